package com.dalnoren.two.utils.extensions

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import com.dalnoren.two.R
import com.dalnoren.two.model.`object`.RichTextLine
import com.dalnoren.two.utils.view.Utils
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

/**
 * requireAll = true means data binding calls this only when all three attributes are set, so the
 * shadowRadius default of 0 is never used from XML.
 */
@BindingAdapter(requireAll = true, value = ["richTextList", "richTextColor", "richTextShadowRadius"])
fun LinearLayout.addRichTextLinesWithColorAndShadow(
    richTextList: List<RichTextLine>?,
    richTextColor: Int?,
    shadowRadius: Int = 0
) {
    // Lines from an earlier bind are removed first, so a rebind shows each line once. A null list
    // leaves the layout empty.
    removeAllViews()
    richTextList?.forEach {
        this.addView(
            Utils.populateRTLWithFontColor(
                it,
                context,
                fontColor = richTextColor ?: R.color.black,
                shadowRadius = shadowRadius
            )
        )
    }
}

/**
 * Call [action] on a view that's laid out. If the view has already been laid out and no layout
 * is requested, the action runs straight away; otherwise it runs after the next layout pass.
 */
fun View.doOnLayout(action: (view: View) -> Unit) {
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) action(this)
    else addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
            oldRight: Int, oldBottom: Int
        ) {
            // The listener removes itself before running action, so action runs once even if it
            // triggers another layout.
            v.removeOnLayoutChangeListener(this)
            action(v)
        }
    })
}

/**
 * Call [action] on a view after its next layout pass
 */
fun View.doOnNextLayout(action: (view: View) -> Unit) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            view.removeOnLayoutChangeListener(this)
            action(view)
        }
    })
}

/**
 * Convert Dimen(dp) unit to pixel
 */

fun Int.dpToPx(displayMetrics: DisplayMetrics?) =
    displayMetrics?.let { (this * it.density).toInt() } ?: this

fun ImageView.loadImage(imageUrl: String?, pHeight: Int) {
    // A null or empty URL skips loading entirely, so the view keeps whatever image it already
    // shows.
    if (imageUrl.isNullOrEmpty().not()) {
        // The target width is the view's width at call time, which is 0 before the view is laid
        // out.
        Picasso.get()
            .load(imageUrl)
            .placeholder(R.drawable.promo_label_no_image)
            .error(R.drawable.result_list_no_image)
            .resize(width, pHeight)
            .centerCrop()
            .into(this)
    }
}

@BindingAdapter(requireAll = false, value = ["imageUrl", "centerCrop"])
fun ImageView.loadImage(imageUrl: String?, centerCrop: Boolean?) {
    if (imageUrl.isNullOrEmpty().not()) {
        Picasso.get()
            .load(imageUrl)
            .placeholder(R.drawable.promo_label_no_image)
            .fit()
            .apply {
                // fit() alone scales the image to fit inside the view. Crop happens only for true;
                // a null flag behaves like false.
                if (centerCrop == true) {
                    centerCrop()
                }
            }
            .into(this)
    }
}

/**
 * Sets view's top margin to provided [marginTop] value.
 * */
fun View.setMarginTop(marginTop: Int) {
    // This cast throws if the parent's layout params are not MarginLayoutParams. Left, right and
    // bottom margins are reset to 0.
    val menuLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
    menuLayoutParams.setMargins(0, marginTop, 0, 0)
    this.layoutParams = menuLayoutParams
}
