/*
 * Toolbar image link: a drawable resource and link fixed at construction, plus a click listener
 * and int extra set afterwards.
 */
package com.dalnoren.two.viewmodel.shared;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public class ToolBarImageLinkViewModel {

    public static final int EMAIL_SETTINGS = 1;

    @DrawableRes
    public final int drawableRes;
    public final String link;
    public View.OnClickListener clickListener;
    /**
     * Stays 0 until setIntentExtra is called; clickListener stays null until set.
     */
    public int intentExtra;

    /**
     * drawableRes is unboxed into an int field, so a null Integer throws.
     */
    public ToolBarImageLinkViewModel(@NonNull Integer drawableRes, @NonNull String link) {
        this.drawableRes = drawableRes;
        this.link = link;
    }

    public void setIntentExtra(int intentExtra) {
        this.intentExtra = intentExtra;
    }

    public void setOnClickListener(@NonNull View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
