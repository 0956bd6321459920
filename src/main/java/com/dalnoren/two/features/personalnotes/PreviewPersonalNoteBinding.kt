/*
 * Data-binding adapters that fill pros and cons containers with one inflated row per string and
 * set up a personal note preview that may start collapsed. In that case the first tap on the
 * parent view expands it, after which the button switches to the add-note action.
 */
package com.dalnoren.two.features.personalnotes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil

import com.dalnoren.two.R
import com.dalnoren.two.databinding.ProsConsPreviewItemBinding
import com.dalnoren.two.utils.view.Utils

@BindingAdapter("prosList")
fun initProsList(container: ViewGroup, stringList: List<String>?) {
    // A null or empty list hides the whole container; a non-empty list leaves its visibility as it
    // is.
    if (stringList.isNullOrEmpty()) {
        container.isVisible = false
    } else {
        stringList.forEach { text ->
            // 1 marks a pro item
            container.bindItemView(text, 1)
        }
    }
}

@BindingAdapter("consList")
fun initConsList(container: ViewGroup, stringList: List<String>?) {
    if (stringList.isNullOrEmpty()) {
        container.isVisible = false
    } else {
        stringList.forEach { text ->
            // 2 marks a con item
            container.bindItemView(text, 2)
        }
    }
}

/**
 * Each call inflates one row and attaches it to this container, so rows appear after any existing
 * children in list order; type goes to the layout variable, 1 for pros and 2 for cons.
 */
private fun ViewGroup.bindItemView(text: String, type: Int) {
    val binding =
        DataBindingUtil.inflate<ProsConsPreviewItemBinding>(LayoutInflater.from(context), R.layout.pros_cons_preview_item, this, true)
    binding.text = text
    binding.type = type
}

@BindingAdapter("addMoreListener", "gradientView", "parentView", "noteSummary", "noteModel", "analyticsCallbackPreview")
fun setupNotePreview(
    expandBtn: TextView,
    addMoreListener: View.OnClickListener,
    gradientView: View,
    parentView: View,
    noteSummary: View,
    personalNoteViewModel: PreviewPersonalNoteViewModel,
    analyticsCallbackPreview: PreviewPersonalNoteAnalyticsCallback
) {
    with(expandBtn) {
        // When collapsed, the summary is held at collapsedHeight dp and the button shows the
        // expand title until the parent view is tapped.
        if (personalNoteViewModel.isCollapsed) {
            expandBtn.text = personalNoteViewModel.expandBtnTitle
            noteSummary.layoutParams.height = Utils.convertDpToPixel(personalNoteViewModel.collapsedHeight.toFloat(), context)
            parentView.setOnClickListener {
                // The listener removes itself first, so repeated taps cannot rerun the expansion
                // or report onPreviewExpanded twice.
                parentView.setOnClickListener(null)
                parentView.isClickable = false
                Utils.fadeOutAnimation(gradientView)
                Utils.expandView(noteSummary)
                expandBtn.text = personalNoteViewModel.addNoteBtnTitle
                // The add-more action is attached only after expansion; before that, the button
                // has no listener set here.
                expandBtn.setOnClickListener(addMoreListener)
                analyticsCallbackPreview.onPreviewExpanded()
            }
        } else {
            // When not collapsed, no height is forced and the parent view gets no listener.
            expandBtn.text = personalNoteViewModel.addNoteBtnTitle
            expandBtn.setOnClickListener(addMoreListener)
        }
    }
}
