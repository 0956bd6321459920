/*
 * Provides data binding adapters that tint images, toggle visibility and set text colour, taking
 * the colours as strings parsed by Color.parseColor.
 */
package com.dalnoren.two.features.locationfilter

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.dalnoren.two.utils.view.FundaTextView

@BindingAdapter("imageColor")
fun ImageView.setImageColor(color: String?) {
    color?.let {
        // Unparseable strings make parseColor throw; null leaves the existing filter untouched.
        setColorFilter(Color.parseColor(it), PorterDuff.Mode.SRC_ATOP)
    }
}

@BindingAdapter("visibleOrGone")
fun View.setVisibleOrGone(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

@BindingAdapter("textColor")
fun FundaTextView.textColor(color: String?) {
    // Null falls back to opaque white.
    setTextColor(Color.parseColor(color ?: "#FFFFFF"))
}
