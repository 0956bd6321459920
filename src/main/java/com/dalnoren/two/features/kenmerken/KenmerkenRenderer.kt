/*
 * Builds the characteristics listing by appending views, one after another, to a caller-supplied
 * ViewGroup from KenmerkViewModel data. Each render method adds its children at the end of the
 * group, so the order of calls decides the order on screen. renderSubKenmerken builds on the
 * others: an optional header, a separator, then indented label/value pairs with separators between
 * them. renderEnergieLabel instead inflates XML layouts and needs an Activity context and a
 * non-null energieLabelViewModel.
 */
package com.dalnoren.two.features.kenmerken

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dalnoren.two.R
import com.dalnoren.two.features.kenmerken.viewmodel.KenmerkViewModel
import com.dalnoren.two.utils.FundaRichTextView
import com.dalnoren.two.utils.extensions.AppCompatTextViewType
import com.dalnoren.two.utils.extensions.setTextViewType
import com.dalnoren.two.utils.view.Utils
import com.dalnoren.two.view.objectdetail.EnergyLabelShape

@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
object KenmerkenRenderer {
    fun renderEnergieLabel(
        context: Context, kenmerkViewModel: KenmerkViewModel, linearLayout: ViewGroup
    ) {
        // Title row with an info icon that opens the energy label link.
        val energieLabelTitle = (context as Activity).layoutInflater.inflate(
            R.layout.energielabel_title, linearLayout, false
        ) as ViewGroup
        val title = energieLabelTitle.findViewById<TextView>(R.id.title)
        title.text = kenmerkViewModel.firstLine
        val infoIcon = energieLabelTitle.findViewById<ImageView>(R.id.infoIcon)
        // The link is read and parsed on each tap rather than captured at render time.
        infoIcon.setOnClickListener {
            Utils.openInExternalViewer(
                context, Uri.parse(kenmerkViewModel.energieLabelViewModel!!.link)
            )
        }
        linearLayout.addView(energieLabelTitle)

        // The colored label badge (label + index).
        val energieLabel = kenmerkViewModel.energieLabelViewModel!!
        // When this is false, only the title row is shown.
        if (energieLabel.showEnergieLabel) {
            val energieLabelSpec = context.layoutInflater.inflate(
                R.layout.energielabel_view, linearLayout, false
            ) as ViewGroup
            val viewGroup: ViewGroup = energieLabelSpec.findViewById(R.id.energieLabelViewGroup)
            // EnergyLabelShape supplies the badge outline, and the paint color below fills it.
            val shape = ShapeDrawable(EnergyLabelShape())
            // labelBackgroundColor must be a format Color.parseColor accepts, such as "#RRGGBB".
            // Otherwise it throws IllegalArgumentException and the badge is never added.
            shape.paint.color = Color.parseColor(
                kenmerkViewModel.energieLabelViewModel!!.labelBackgroundColor
            )
            viewGroup.background = shape

            val energieLabelView = viewGroup.findViewById<FundaRichTextView>(R.id.energieLabel)
            val energieLabelIndexView = viewGroup.findViewById<FundaRichTextView>(R.id.energieLabelIndex)
            energieLabelView.setRichText(kenmerkViewModel.energieLabelViewModel!!.energieLabel)
            energieLabelIndexView.setRichText(kenmerkViewModel.energieLabelViewModel!!.energieLabelIndex)

            linearLayout.addView(energieLabelSpec)
        }
    }

    fun renderLabelValue(
        context: Context, indented: Boolean, kenmerkViewModel: KenmerkViewModel, linearLayout: ViewGroup
    ) {
        // Each line is optional: a null firstLine or secondLine adds no view, so a model with both
        // null adds nothing.
        kenmerkViewModel.firstLine?.let {
            // indented picks the SUB_ styles, which renderSubKenmerken uses for nested entries.
            val type = if (indented) AppCompatTextViewType.SUB_LABEL else AppCompatTextViewType.LABEL
            AppCompatTextView(context).apply {
                setTextViewType(type)
                text = it
                linearLayout.addView(this)
            }
        }

        kenmerkViewModel.secondLine?.let {
            val type = if (indented) AppCompatTextViewType.SUB_VALUE else AppCompatTextViewType.VALUE
            AppCompatTextView(context).apply {
                setTextViewType(type)
                // secondLine is parsed as HTML markup, while firstLine is shown as plain text.
                text = Html.fromHtml(it)
                linearLayout.addView(this)
            }
        }
    }

    fun renderSeparator(context: Context, linearLayout: ViewGroup) {
        val separator = View(context).apply {
            setBackgroundColor(
                ContextCompat.getColor(context, R.color.funda_natural_blue)
            )
        }
        // The height of 2 is in raw pixels, not dp.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            2
        )

        // layoutParams bottom margin
        layoutParams.setMargins(
            0, 0, 0,
            context.resources.getDimension(R.dimen.kenmerken_header_separator).toInt()
        )

        linearLayout.addView(separator, layoutParams)
    }

    fun renderSubKenmerken(
        context: Context, kenmerkViewModel: KenmerkViewModel, linearLayout: ViewGroup
    ) {
        kenmerkViewModel.subGroupHeader?.let {
            val subGroupHeaderTextView = AppCompatTextView(context).apply {
                setTextViewType(AppCompatTextViewType.SUBGROUP_TITLE)
                text = it
            }
            linearLayout.addView(subGroupHeaderTextView)
        }
        // This separator is added even when subGroupHeader is null, so it always comes before the
        // first child.
        renderSeparator(context, linearLayout)

        // Children are rendered indented, with separators only between consecutive entries: three
        // children give two inner separators. A null or empty list adds nothing more.
        kenmerkViewModel.subKenmerkViewModels?.let { subKenmerken ->
            subKenmerken.forEachIndexed { index, kenmerk ->
                renderLabelValue(context, true, kenmerk, linearLayout)
                if (index != subKenmerken.lastIndex) renderSeparator(
                    context, linearLayout
                )
            }
        }
    }
}
