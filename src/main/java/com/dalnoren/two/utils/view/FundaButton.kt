package com.dalnoren.two.utils.view

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.dalnoren.two.R

/**
 * Shows or hides a cross icon at the right end of the button. The icon is 9dp square, tinted
 * funda_blue, and sits 8dp from the text.
 */
fun FundaButton.toggleCross(show: Boolean) {
    if (show) {
        val drawableCloseIcon = ContextCompat.getDrawable(context, R.drawable.icon_cross)!!
        val wrappedDrawable = DrawableCompat.wrap(drawableCloseIcon)!!
        // The drawable is mutated before tinting so the tint stays on this instance instead of
        // spreading to others that share its state.
        DrawableCompat.setTint(wrappedDrawable.mutate(), ContextCompat.getColor(context, R.color.funda_blue))
        val dpToPx = Utils.convertDpToPixel(9f, context)
        // setCompoundDrawables draws with the bounds as given, so the bounds are set by hand to
        // 9dp by 9dp.
        wrappedDrawable.setBounds(0, 0, dpToPx, Utils.convertDpToPixel(9f, context))
        setCompoundDrawables(null, null, wrappedDrawable, null)
        compoundDrawablePadding = Utils.convertDpToPixel(8F, context)
    } else {
        // Hiding clears the compound drawables on all four sides, not only the cross.
        setCompoundDrawables(null, null, null, null)
    }
}
