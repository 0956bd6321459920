/*
 * Holds a background color string, rich text lines and a collapse flag.
 */
package com.dalnoren.two.viewmodel.objectdetail;

import com.dalnoren.two.model.object.RichTextLine;

import java.util.List;

public class DetailOpenHuisViewModel {
    public String backgroundColor;
    public List<RichTextLine> lines;
    public boolean collapse;
}
