/*
 * Builds the coloured label banners on a result entry: nieuwbouw, promo and top-positie labels.
 * Each populate method inflates a RelativeLayout shell and a LinearLayout container. It fills the
 * container with views that Utils builds from the matching view model's lines or images, tints a
 * triangle drawable with the label colour, and uses that colour as the shell background. It then
 * adds the shell to a ViewGroup of the ResultListUIContainer and makes that ViewGroup visible. The
 * onMap flag chooses between the container's top and bottom triangles and adds left padding to
 * promo labels.
 */
package com.dalnoren.two.view.resultlist

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.dalnoren.two.R
import com.dalnoren.two.utils.view.Utils
import com.dalnoren.two.viewmodel.ResultListObjectViewModel

/**
 * onMap is fixed per instance, so one helper serves either the map layout or the list layout.
 */
class ResultListAdapterLabelHelper(
    private val context: Context,
    private val onMap: Boolean,
) {

    /**
     * Returns a tinted copy of the triangle drawable. mutate() gives it its own state, so the
     * colour filter does not tint other uses of the same resource. DARKEN keeps the darker of the
     * label colour and the drawable for each pixel. color must be a string Color.parseColor
     * accepts, such as "#FF6600".
     */
    private fun darkenTriangle(color: String?): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.triangle)?.mutate()?.apply {
            colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                Color.parseColor(color),
                BlendModeCompat.DARKEN
            )
        }

    fun populateOnderdeelVanNieuwbouwLabel(
        customLabelPosition: Int,
        resultObject: ResultListObjectViewModel,
        uiContainer: ResultListUIContainer
    ) {
        val nieuwbouwViewModel = resultObject.nieuwBouwLabelViewModel
        // Inflated against nieuwbouwLabel with attach set to false, so only the parent's layout
        // params apply; the shell is attached later by addView.
        val relativeLayout =
            LayoutInflater.from(context)
                .inflate(R.layout.result_nieuw_label, uiContainer.nieuwbouwLabel, false) as RelativeLayout
        val labelViewGroup = relativeLayout.findViewById<ViewGroup>(R.id.nLabel)
        val nieuwLabelContainer =
            LayoutInflater.from(context).inflate(R.layout.promolabel_container, labelViewGroup, false) as LinearLayout
        val triangle = if (onMap) uiContainer.topTriangle else uiContainer.bottomTriangle

        // Nothing is shown when the nieuwbouw view model is null; the inflated views are dropped.
        nieuwbouwViewModel?.run {
            nieuwList.forEach { nieuwLabelContainer.addView(Utils.populateRTL(it, context)) }
            relativeLayout.addView(nieuwLabelContainer)
            // Inside run, Color alone is the view model's colour string, so the
            // android.graphics.Color call below is written out in full.
            val darkenTriangle = darkenTriangle(Color)
            // At position 0 the container's own triangle is tinted. At any other position the
            // triangle is looked up inside promoLabel's views, using the same onMap choice of top
            // or bottom.
            if (customLabelPosition == 0) {
                triangle.visibility = View.VISIBLE
                triangle.background = darkenTriangle
            } else {
                val triangleId = if (onMap) R.id.topTriangle else R.id.bottomTriangle
                uiContainer.promoLabel.findViewById<View>(triangleId).also {
                    it.visibility = View.VISIBLE
                    it.background = darkenTriangle
                }
            }
            relativeLayout.setBackgroundColor(android.graphics.Color.parseColor(Color))
            uiContainer.run {
                nieuwbouwLabel.visibility = View.VISIBLE
                nieuwbouwLabel.addView(relativeLayout)
            }
        }
    }

    fun populatePromoLabel(
        resultObject: ResultListObjectViewModel,
        uiContainer: ResultListUIContainer
    ) {
        val promoLabelViewModel = resultObject.promoLabelViewModel
        val relativeLayout =
            LayoutInflater.from(context).inflate(R.layout.result_promo_label, uiContainer.promoLabel, false) as RelativeLayout
        val labelViewGroup = relativeLayout.findViewById<ViewGroup>(R.id.pLabel)
        val promoLabelContainer =
            LayoutInflater.from(context).inflate(R.layout.promolabel_container, labelViewGroup, false) as LinearLayout
        val triangle = if (onMap) uiContainer.topTriangle else uiContainer.bottomTriangle
        // The promo view model's colour string, used both for the triangle tint and for the shell
        // background.
        var backgroundColor = promoLabelViewModel?.Color

        //Load promolabel images
        promoLabelViewModel?.Images?.also {
            if (onMap) {
                // A left padding of 24 raw pixels, not a dimension resource, applied only in the
                // map layout.
                promoLabelContainer.setPadding(24, 0, 0, 0)
            }
            promoLabelContainer.addView(Utils.loadPromolabelImages(it, context))
        }

        //Load RichTextLine on promolabel
        promoLabelViewModel?.promoList?.forEach {
            val richTextLine = Utils.populateRTL(it, context)
            // Each rich text line gets top padding of default_spacing_0_25, which
            // getDimensionPixelSize rounds to whole pixels.
            richTextLine.setPaddingRelative(
                0,
                context.resources.getDimensionPixelSize(R.dimen.default_spacing_0_25),
                0,
                0
            )
            promoLabelContainer.addView(richTextLine)
        }

        //Load promolabel container
        relativeLayout.addView(promoLabelContainer)

        //Creating triangle
        val darkenTriangle = darkenTriangle(backgroundColor)
        // The promo label always tints the container triangle that onMap selects and never looks
        // inside promoLabel.
        triangle.visibility = View.VISIBLE
        triangle.background = darkenTriangle

        //Load other promolabel properties
        relativeLayout.setBackgroundColor(Color.parseColor(backgroundColor))
        uiContainer.run {
            promoLabel.visibility = View.VISIBLE
            promoLabel.addView(relativeLayout)
        }
    }

    fun populateTopPositieLabel(resultObject: ResultListObjectViewModel, uiContainer: ResultListUIContainer) {
        val topPositieLabelViewModel = resultObject.topPositieLabelViewModel

        val relativeLayout = LayoutInflater.from(context)
            .inflate(R.layout.result_promo_label, uiContainer.topPositieLabel, false) as RelativeLayout

        val labelViewGroup = relativeLayout.findViewById<ViewGroup>(R.id.pLabel)
        val topPositieLabelContainer = LayoutInflater.from(context)
            .inflate(R.layout.promolabel_container, labelViewGroup, false) as LinearLayout

        topPositieLabelViewModel?.run {
            // As in the nieuwbouw method, Color here is the top-positie view model's colour
            // string, not android.graphics.Color.
            var backgroundColor = Color

            topPositieList.forEach {
                val richTextLine = Utils.populateRTL(it, context)
                topPositieLabelContainer.addView(richTextLine)
            }


            relativeLayout.addView(topPositieLabelContainer)

            //Creating triangle
            val darkenTriangle = darkenTriangle(backgroundColor)
            // The bottom triangle is used whatever the value of onMap.
            uiContainer.bottomTriangle.visibility = View.VISIBLE
            uiContainer.bottomTriangle.background = darkenTriangle


            relativeLayout.setBackgroundColor(android.graphics.Color.parseColor(backgroundColor))
            uiContainer.run {
                topPositieLabel.visibility = View.VISIBLE
                //Hide makelaar branche for top positie
                makelaarBranche.visibility = View.INVISIBLE
                topPositieLabel.addView(relativeLayout)
            }
        }
    }

}
