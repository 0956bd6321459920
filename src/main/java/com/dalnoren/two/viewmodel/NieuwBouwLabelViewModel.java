/*
 * A result list item that carries rich text lines and a color string.
 */
package com.dalnoren.two.viewmodel;

import com.dalnoren.two.model.object.RichTextLine;

import java.util.List;

public class NieuwBouwLabelViewModel extends ResultListBaseModel {
    public List<RichTextLine> nieuwList;
    public String Color;
}
