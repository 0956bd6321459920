/*
 * Wires the personal-notes entry points on the object detail screen. bindToolbar sets up only the
 * toolbar notes button; bind also inflates a summary preview into contentView. Both use a click
 * listener that sends logged-out users to the login flow and otherwise opens PersonalNoteDialog
 * for the listing. Analytics read the activity's gtmPayload at the moment of each click or
 * expansion.
 */
package com.dalnoren.two.features.personalnotes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.dalnoren.two.R
import com.dalnoren.two.analytics.FundaAnalytics
import com.dalnoren.two.analytics.Tracker
import com.dalnoren.two.auth.AuthActivity
import com.dalnoren.two.databinding.PreviewPersonalNoteBinding
import com.dalnoren.two.features.objectdetail.ObjectDetailActivity
import com.dalnoren.two.utils.mijnfunda.LoginFlowRequestCode
import com.dalnoren.two.utils.mijnfunda.ProfileManager
import kotlin.LazyThreadSafetyMode
import org.koin.core.KoinComponent
import org.koin.core.get

class PreviewPersonalNoteBinder(
    private val noteSectionModel: PersonalNoteSectionModel,
    private val notesButton: ImageView,
    private val globalId: Long,
    private val objectDetailActivity: ObjectDetailActivity,
    private val contentView: ViewGroup
) : PreviewPersonalNoteAnalyticsCallback, KoinComponent {

    private val supportFragmentManager: FragmentManager = objectDetailActivity.supportFragmentManager

    private val profileManager: ProfileManager by lazy(LazyThreadSafetyMode.NONE) {
        get<ProfileManager>()
    }


    /**
     * The inflated preview is attached to contentView at once. The binding gets the mapped preview
     * model, the click listener for adding more, and this binder as the analytics callback for
     * expansions.
     */
    private fun initSummaryPreview(noteBtnClickListener: NoteBtnClickListener) {
        val previewPersonalNoteBinding: PreviewPersonalNoteBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(objectDetailActivity),
                R.layout.preview_personal_note, contentView, true
            )
        previewPersonalNoteBinding.previewNoteModel =
            PersonalNoteMapper.mapSectionToPreviewNoteViewModel(noteSectionModel)
        previewPersonalNoteBinding.addMoreListener = noteBtnClickListener
        previewPersonalNoteBinding.analyticsCallbackPreview = this
    }

    private fun initToolBarIcon(noteBtnClickListener: NoteBtnClickListener) {

        notesButton.apply {
            visibility = View.VISIBLE
            setOnClickListener(noteBtnClickListener)
        }
    }

    /**
     * Each call creates a fresh listener and gives that same instance to both the toolbar button
     * and the preview.
     */
    fun bind() {
        val noteBtnClickListener = NoteBtnClickListener()
        initToolBarIcon(noteBtnClickListener)
        initSummaryPreview(noteBtnClickListener)
    }

    /**
     * Shows only the toolbar button; no preview is inflated.
     */
    fun bindToolbar() {
        val noteBtnClickListener = NoteBtnClickListener()
        initToolBarIcon(noteBtnClickListener)
    }

    override fun onPreviewExpanded() {
        FundaAnalytics.getInstance().params(objectDetailActivity.gtmPayload)
            .track(
                Tracker.GOOGLE_ANALYTICS.withEventName(
                    "read-more-notes"
                )
            )
    }

    /**
     * This is an inner class so it can use the binder's profile manager, section model and
     * activity. The dialog's view model is mapped fresh from noteSectionModel on every click.
     */
    inner class NoteBtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {

            // The profile manager is resolved from Koin on the first click.
            val isLoggedIn = profileManager.isLoggedIn()

            if (!isLoggedIn) {
                // Request code 1 starts the login flow for personal notes
                AuthActivity.initLoginFlow(v.context, LoginFlowRequestCode.PERSONAL_NOTES)
                return
            }

            // Opens the dialog under the tag personalnotedialog, then records a screen view for
            // the notes screen.
            PersonalNoteDialog.newInstance(
                globalId,
                PersonalNoteMapper.mapSectionToNoteViewModel(noteSectionModel),
                objectDetailActivity.gtmPayload
            )
                .show(supportFragmentManager, "personalnotedialog")

            FundaAnalytics.getInstance().params(objectDetailActivity.gtmPayload).track(
                Tracker.GOOGLE_ANALYTICS.withScreenName(
                    objectDetailActivity.getString(
                        R.string.analytics_screen_object_notes
                    )
                )
            )
        }
    }


}
