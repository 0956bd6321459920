/*
 * Shows a what's-new pop-up from a WhatsNewModel, binding its optional title, description, GIF
 * image and two buttons to their views and hiding any view whose value is null. onCreateView
 * inflates the layout only when a model is present, so onViewCreated, which the fragment calls
 * only for a non-null view, can rely on one. A lazily built SegmentAnalyticsPresenter records the
 * screen view and primary clicks. Each button and the close icon dismiss the dialog after doing
 * their work.
 */
package com.dalnoren.two.view.shared.whats_new

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.dalnoren.two.R
import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.analytics.segment.constants.SegmentGenericEventName
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.view.shared.whats_new.models.WhatsNewModel

/**
 * A dialog that the fragment manager restores, after a rotation, has no model, as the model's
 * callbacks cannot be saved; it closes at once.
 */
class WhatsNewDialog(private val whatsNewModel: WhatsNewModel? = null) : DialogFragment() {

    /**
     * Built on first use, so a dialog dismissed in onCreateView never creates it.
     */
    private val segmentAnalyticsPresenter: SegmentAnalyticsPresenter by lazy {
        SegmentAnalyticsPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (whatsNewModel == null) {
            // Returning null leaves the fragment with no view, so onViewCreated is not called for
            // a restored dialog.
            dismiss()
            return null
        }
        return inflater.inflate(R.layout.dialog_whats_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a dialog with a model has a view.
        val whatsNewModel = whatsNewModel!!
        segmentAnalyticsPresenter.trackScreen(
            SegmentScreenName.POP_UP, mapOf(
                "navigation_trigger" to "waardecheck",
                "page_type" to "homepage",
                "site_section" to "homepage"
            )
        )
        // Each field below follows one pattern: a non-null value is shown, and a null one sets the
        // view to GONE so it takes no space.
        view.findViewById<TextView>(R.id.modalTitle).apply {
            whatsNewModel.title?.let {
                setText(it)
            } ?: run {
                visibility = View.GONE
            }
        }
        view.findViewById<TextView>(R.id.modalDescription).apply {
            whatsNewModel.description?.let {
                setText(it)
            } ?: run {
                visibility = View.GONE
            }
        }
        view.findViewById<ImageView>(R.id.modalHeaderImage).apply {
            // Glide, tied to this fragment's lifecycle, decodes the drawable as a GIF and scales
            // it with fitCenter into the header image.
            whatsNewModel.imgResId?.let { imgResId ->
                Glide.with(this@WhatsNewDialog)
                    .asGif()
                    .load(imgResId)
                    .fitCenter()
                    .into(this)
            } ?: run {
                visibility = View.GONE
            }
        }
        view.findViewById<Button>(R.id.modalPrimaryButton).apply {
            whatsNewModel.primaryButtons?.let { primaryButtonModel ->
                setText(primaryButtonModel.title)
                setOnClickListener {
                    // The click is tracked before the model's callback runs.
                    segmentAnalyticsPresenter.trackEvent(
                        SegmentGenericEventName.WAARDECHECK_ENTRY_CLICKED, mapOf(
                            "navigation_trigger" to "pop_up",
                            "page_type" to "homepage",
                            "site_section" to "homepage"

                        )
                    )
                    primaryButtonModel.callback()
                    // Dismissal comes after the callback, so the callback runs while the dialog is
                    // still attached.
                    dismiss()
                }
            } ?: run {
                visibility = View.GONE
            }
        }
        view.findViewById<Button>(R.id.modalSecondaryButton).apply {
            whatsNewModel.secondaryButtons?.let { secondaryButtonModel ->
                setText(secondaryButtonModel.title)
                setOnClickListener {
                    // Same order as the primary button, but with no analytics event.
                    secondaryButtonModel.callback()
                    dismiss()
                }
            } ?: run {
                visibility = View.GONE
            }
        }
        view.findViewById<ImageView>(R.id.modalClose).setOnClickListener {
            dismiss()
        }
        // Makes the window full width, with content height and a rounded background; dialog? skips
        // this when no dialog exists.
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.rounded_corners, null))
            // A null value keeps the dialog's default; false stops back presses and outside taps
            // from closing it, which leaves only the buttons and the close icon.
            whatsNewModel.isDismissible?.let {
                setCancelable(it)
            }
        }

    }
}
