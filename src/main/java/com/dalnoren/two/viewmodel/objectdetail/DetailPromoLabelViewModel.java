/*
 * Holds a title, a description text and an int background color.
 */
package com.dalnoren.two.viewmodel.objectdetail;

public class DetailPromoLabelViewModel {
    public String promoTitle;
    public String descriptionText;
    public int backgroundColor;
}
