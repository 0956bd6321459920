/*
 * Data binding adapters that fill and style the views of a compact result row. The adapters add
 * rich text rows to a container and size a side image to that container's height. They build a
 * stack of coloured label blocks (topPositie, promo, nieuwBouw) and tint a triangle icon to match
 * the first of them. They also set an alternating row background, show or hide an icon, and pass a
 * saved flag. The only state kept between binds is the layout listener, stored in the container's
 * tag under R.id.object_info_container. Each adapter clears earlier rows or labels before adding
 * new ones, so recycled views can be bound again.
 */
package com.dalnoren.two.features.compactresultlist

import android.graphics.Color
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.BindingAdapter
import com.dalnoren.two.R
import com.dalnoren.two.model.`object`.RichTextLine
import com.dalnoren.two.utils.extensions.loadImage
import com.dalnoren.two.utils.view.SaveHouseImageView
import com.dalnoren.two.utils.view.Utils
import com.dalnoren.two.viewmodel.ResultListObjectViewModel

/**
 * Left and right padding, in dp, of each label block; getBuildPromoContainer converts it to
 * pixels.
 */
private const val DP15 = 15f

/**
 * Top padding, in dp, of each label block.
 */
private const val DP10 = 10f

/**
 * Bottom padding, in dp, of each label block.
 */
private const val DP12 = 12f

/**
 * With the default requireAll of BindingAdapter, data binding calls this only when the layout sets
 * all three attributes.
 */
@BindingAdapter("richTextList", "imageView", "imageUrlObject")
fun LinearLayout.addRichTextLines(
    richTextList: List<RichTextLine>?,
    imageView: ImageView,
    imageUrl: String?
) {

    // Match the image height to the full height of the text block, margins included. The listener
    // of an earlier bind is removed first, so only this item's image is loaded.
    (getTag(R.id.object_info_container) as? View.OnLayoutChangeListener)?.let { removeOnLayoutChangeListener(it) }
    // Each time the listener fires, the height is recomputed from the current layout, for example
    // 200 px tall with top margin 8 and bottom margin 12 gives an image height of 220.
    addOnLayoutChangeListener(View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
        val height =
            this.height + layoutParams.bottomMargin + layoutParams.topMargin
        imageView.layoutParams.height = height
        imageView.loadImage(imageUrl, height)
    }.also { setTag(R.id.object_info_container, it) })

    // Rows from an earlier bind are removed first. A null list adds no rows; rows are added in
    // list order.
    removeAllViews()
    richTextList?.let {

        it.forEach { richTextLine ->
            val populateFlexView =
                Utils.populateFlexView(this, richTextLine, context)
            addView(populateFlexView)
        }
    }
}

/**
 * A null view model returns at once and leaves the container, its labels and the triangle as they
 * were.
 */
@BindingAdapter("setBottomLabel", "bottomTriangle")
fun LinearLayout.setBottomLabelObject(viewModel: ResultListObjectViewModel?, iconTriangle: View) {
    viewModel ?: return
    // With none of the three labels present, both the container and the triangle are hidden.
    if (viewModel.topPositieLabelViewModel == null &&
        viewModel.promoLabelViewModel == null &&
        viewModel.nieuwBouwLabelViewModel == null
    ) {
        visibility = GONE
        iconTriangle.visibility = GONE
        return
    }
    visibility = VISIBLE
    // Labels from an earlier bind are removed first, so a rebind shows each label once.
    removeAllViews()
    // The labels stack in this fixed order, which is also the order setupTriangle uses to pick its
    // colour.
    addTopPositieLabel(this, viewModel)
    addPromoLabel(this, viewModel)
    addNiewbouwLabel(this, viewModel)
    setupTriangle(this, viewModel, iconTriangle)
}

/**
 * Rows bound with alternating isEven values get alternating background colours.
 */
@BindingAdapter("isEven")
fun ConstraintLayout.setupBackgroundColor(isEven: Boolean) {
    setBackgroundColor(
        ContextCompat.getColor(
            context,
            if (isEven) {
                R.color.compact_list_even_background_color
            } else {
                R.color.compact_list_uneven_background_color
            }
        )
    )
}

/**
 * Each label adds its own vertical block to the container, fills it with lines, then colours it;
 * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
 */
private fun addTopPositieLabel(container: LinearLayout, item: ResultListObjectViewModel) {
    item.topPositieLabelViewModel?.let {
        val promoLabelLinearLayout = getBuildPromoContainer(container)
        container.addView(promoLabelLinearLayout)

        it.topPositieList?.let { items ->
            items.forEach { line ->
                val lineLayout = Utils.populateRTL(line, container.context)
                promoLabelLinearLayout.addView(lineLayout)
            }
        }
        promoLabelLinearLayout.setBackgroundColor(Color.parseColor(it.Color))
    }
}

private fun addPromoLabel(container: LinearLayout, item: ResultListObjectViewModel) {
    item.promoLabelViewModel?.let {
        val promoLabelLinearLayout = getBuildPromoContainer(container)
        container.addView(promoLabelLinearLayout)
        // Promo images are added to the block before the text lines, so they appear above them.
        it.Images?.let { images ->
            promoLabelLinearLayout.addView(Utils.loadPromolabelImages(images, container.context))
        }
        it.promoList?.let { items ->
            items.forEach { line ->
                val lineLayout = Utils.populateRTL(line, container.context)
                // Only promo lines get this top padding, which spaces them apart within the block.
                lineLayout.setPaddingRelative(0, container.context.resources.getDimensionPixelSize(R.dimen.default_spacing_0_25), 0, 0)
                promoLabelLinearLayout.addView(lineLayout)
            }
        }
        promoLabelLinearLayout.setBackgroundColor(Color.parseColor(it.Color))
    }
}

private fun addNiewbouwLabel(container: LinearLayout, item: ResultListObjectViewModel) {
    item.nieuwBouwLabelViewModel?.let {
        val promoLabelLinearLayout = getBuildPromoContainer(container)
        container.addView(promoLabelLinearLayout)
        it.nieuwList?.let { items ->
            items.forEach { line ->
                val lineLayout = Utils.populateRTL(line, container.context)
                promoLabelLinearLayout.addView(lineLayout)
            }
        }
        promoLabelLinearLayout.setBackgroundColor(Color.parseColor(it.Color))
    }
}

/**
 * Returns a new, empty, full-width block that wraps its height, padded 15, 10, 15 and 12 dp on the
 * left, top, right and bottom; the caller adds it to the container.
 */
private fun getBuildPromoContainer(container: LinearLayout): LinearLayout {
    return LinearLayout(container.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setPadding(
            Utils.convertDpToPixel(DP15, container.context),
            Utils.convertDpToPixel(DP10, container.context),
            Utils.convertDpToPixel(DP15, container.context),
            Utils.convertDpToPixel(DP12, container.context)
        )
    }
}

/**
 * A null resource id hides the view; any non-null id shows it with that drawable.
 */
@BindingAdapter("makelaarIcon")
fun ImageView.setMakelaarIcon(@DrawableRes resId: Int?) {
    resId?.let {
        visibility = VISIBLE
        setImageResource(resId)
    } ?: run {
        visibility = GONE
    }
}

@BindingAdapter("state_saved")
fun SaveHouseImageView.setSaveState(isSaved: Boolean) {
    this.isSaved = isSaved
}

/**
 * Example: with no topPositie label and a promo colour of "#FF0000", the triangle is tinted red;
 * if no label has a colour, the triangle is left as it was.
 */
private fun setupTriangle(container: LinearLayout, item: ResultListObjectViewModel, iconTriangle: View) {

    // The triangle takes the colour of the first label that is shown
    val labelBackgroundColor =
        listOf(item.topPositieLabelViewModel?.Color, item.promoLabelViewModel?.Color, item.nieuwBouwLabelViewModel?.Color).filterNotNull()
            .firstOrNull()

    labelBackgroundColor?.let {
        iconTriangle.visibility = VISIBLE
        // mutate() stops the colour filter from reaching other views that use the same triangle
        // drawable; if the drawable cannot be loaded, the triangle stays visible with its old
        // background.
        val drawable = ContextCompat.getDrawable(container.context, R.drawable.triangle)?.mutate() ?: return

        // DARKEN keeps the darker of the label colour and each drawable pixel.
        drawable.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                Color.parseColor(labelBackgroundColor),
                BlendModeCompat.DARKEN
            )
        iconTriangle.background = drawable
    }

}
