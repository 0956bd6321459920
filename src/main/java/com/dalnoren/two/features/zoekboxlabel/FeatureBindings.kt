/*
 * Data binding adapter that sets an ImageView's image from a drawable resource id through
 * app:srcVector.
 */
package com.dalnoren.two.features.zoekboxlabel

import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

@BindingAdapter("app:srcVector")
fun ImageView.setSrcVector(@DrawableRes drawable: Int) {
    this.setImageResource(drawable)
}
