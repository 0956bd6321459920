/*
 * Binding adapters for an object detail screen. They give a rich-text lines view its lines, and
 * fill a LinearLayout with one inflated parent row per view model. They also clip a text view to a
 * collapsed height that one tap expands, and make a row report its link when clicked. Each is an
 * extension function, so binding code passes the target view as the receiver.
 */
package com.dalnoren.two.viewmodel.objectdetail

import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil

import com.dalnoren.two.R
import com.dalnoren.two.databinding.WoningtypeParentBinding
import com.dalnoren.two.model.`object`.RichTextLine
import com.dalnoren.two.utils.view.FundaTextView
import com.dalnoren.two.utils.view.Utils
import com.dalnoren.two.view.objectdetail.RichTextLinesView
import com.dalnoren.two.viewmodel.objectdetail.handlers.WoningTypesHandler
import com.dalnoren.two.viewmodel.objectdetail.listeners.OnExpandListener
import com.dalnoren.two.viewmodel.objectdetail.listeners.OnWoningTypeChildClickListener

import android.view.View

@BindingAdapter("kenmerken")
fun RichTextLinesView.setRichTextLine(richTextLines: List<RichTextLine>) {
    setRichTextLines(richTextLines)
}

/**
 * Data binding uses this adapter only when all three attributes are set in the layout.
 */
@BindingAdapter("woningObjects", "woningTypeChildClickListener", "woningTypeParentExpandListener")
fun LinearLayout.setWoningObjects(childList: List<WoningTypeParentViewModel>, woningTypeChildClickListener: OnWoningTypeChildClickListener,
                                  woningTypeParentExpandListener: OnExpandListener) {
    val inflater = LayoutInflater.from(context)
    // Existing children are kept, so each call appends one more row per item after them.
    childList.forEach {
        DataBindingUtil.inflate<WoningtypeParentBinding>(inflater, R.layout.woningtype_parent, this, true).apply {
            viewModel = it
            this.woningTypeChildClickListener = woningTypeChildClickListener
            this.woningTypeParentExpandListener = woningTypeParentExpandListener
            // Each row gets its own new handler instance.
            this.woningTypesHandler = WoningTypesHandler()
        }
    }
}

@BindingAdapter("expandListener", "viewModel", "containerView", "expandButtonView", "gradientView")
fun FundaTextView.setupCollapsedView(
        callbackListener: OnExpandListener?,
        viewModel: NieuwbouwOmgevingViewModel,
        parentContainer: View,
        expandButton: View,
        gradient: View) {
    // When collapsed is false, the height and click behaviour are left as they are.
    if (viewModel.collapsed) {
        layoutParams.height = Utils.convertDpToPixel(viewModel.collapsedHeight.toFloat(), context)
        // Expands once on the first tap, then disables further clicks
        parentContainer.setOnClickListener {
            parentContainer.setOnClickListener(null)
            parentContainer.isClickable = false
            // Animates from the current collapsed height, using the container's width at the
            // moment of the tap.
            Utils.changeHeightWithAnimation(this, layoutParams.height, parentContainer.width)
            Utils.collapseViewWithAnimation(expandButton, gradient)
            // The event from the view model is sent only when a listener was bound.
            callbackListener?.onExpand(viewModel.expandAnalyticsEvent)
        }
    }
}

@BindingAdapter("woningTypeChildClickListener", "link")
fun LinearLayout.setupWoningTypeChildClickListener(woningTypeChildClickListener: OnWoningTypeChildClickListener?, link: String) {
    // The link is captured at bind time; with a null listener the row still becomes clickable, but
    // a tap does nothing.
    setOnClickListener {
        woningTypeChildClickListener?.onItemClicked(link)
    }
}
