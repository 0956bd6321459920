/*
 * Holds a list of rich texts and a visibility flag.
 */
package com.dalnoren.two.viewmodel.objectdetail;

import com.dalnoren.two.model.object.RichText;

import java.util.List;

public class DetailNieuwBouwViewModel {
    public List<RichText> nieuwBouwMention;
    public boolean isVisible;
}
