/*
 * A result list item with a color string, rich text lines and a list of image strings.
 */
package com.dalnoren.two.viewmodel;

import com.dalnoren.two.model.object.RichTextLine;

import java.util.List;

public class PromoLabelViewModel extends ResultListBaseModel {
    public String Color;
    public List<RichTextLine> promoList;
    public List<String> Images;
}
