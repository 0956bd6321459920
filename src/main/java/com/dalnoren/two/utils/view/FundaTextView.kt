/*
 * Adds the same 9dp funda_blue cross, 8dp from the text, at the right end of a FundaTextView. If
 * the icon can't be loaded, nothing changes.
 */
package com.dalnoren.two.utils.view

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.dalnoren.two.R

fun FundaTextView.addCross() {
    val drawableCloseIcon = ContextCompat.getDrawable(context, R.drawable.icon_cross)
    drawableCloseIcon?.let {
        val wrappedDrawable = DrawableCompat.wrap(drawableCloseIcon)
        // Mutating before tinting keeps the tint on this drawable instance only.
        DrawableCompat.setTint(
            wrappedDrawable.mutate(),
            ContextCompat.getColor(context, R.color.funda_blue)
        )
        val dpToPx = Utils.convertDpToPixel(9f, context)
        wrappedDrawable.setBounds(0, 0, dpToPx, Utils.convertDpToPixel(9f, context))
        // Any compound drawables already on the other sides are replaced with none.
        setCompoundDrawables(null, null, wrappedDrawable, null)
        compoundDrawablePadding = Utils.convertDpToPixel(8F, context)
    }
}
