/*
 * Holds the rich text and the resource ids for an alert. The color fields are color resources and
 * icon is a drawable resource.
 */
package com.dalnoren.two.viewmodel;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.dalnoren.two.model.object.RichText;

public class AlertViewModel {
    @ColorRes
    public int color;
    public RichText richText;
    @DrawableRes
    public int icon;
    @ColorRes
    public int iconColor;
    @ColorRes
    public int textColor;
}
