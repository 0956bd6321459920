/*
 * Shows a screen that lists legal sections and opens whichever one the user taps. onCreate sets
 * the toolbar, inflates the layout and asks LegalPresenter, which is built with this activity, to
 * fetch the options. The LegalInterface overrides below switch between a placeholder and the list
 * of rows. Each row stores its section in its tag, and one shared click listener reads it back.
 * That listener then opens either the OneTrust cookie preference center or an in-app link.
 */
package com.dalnoren.two.features.termsandconditions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dalnoren.two.R
import com.dalnoren.two.accounttab.AccountFragmentMapper
import com.dalnoren.two.analytics.FundaAnalytics
import com.dalnoren.two.features.cookiepolicy.repository.CookieConsentRepository
import com.dalnoren.two.utils.extensions.openInAppLink
import com.dalnoren.two.utils.view.FundaTextView
import com.dalnoren.two.view.shared.base.BaseFundaActivity
import com.dalnoren.two.viewmodel.ServiceSectionViewModel
import org.koin.android.ext.android.inject

class TermsAndConditionsActivity : BaseFundaActivity(), LegalInterface {
    private val presenter by lazy {
        LegalPresenter(this, FundaAnalytics.getInstance())
    }
    private val cookieConsentRepository: CookieConsentRepository by inject()

    /**
     * Both views are null until initLayout runs, so the later safe calls do nothing before then.
     */
    private var legalPlaceholderView: View? = null
    private var legalOptions: ViewGroup? = null

    private fun bindLegalSection(section: ServiceSectionViewModel.Section): ViewGroup {
        // The parent is passed only so the layout params resolve; attachToRoot is false because
        // populateLegalOptions adds the row itself.
        val item = LayoutInflater.from(this)
                .inflate(R.layout.info_legal_option, legalOptions, false) as ViewGroup

        val title = item.findViewById<TextView>(R.id.title)
        val icon = item.findViewById<ImageView>(R.id.icon)

        title.text = section.title
        icon.setImageResource(section.icon)

        // The shared click listener in populateLegalOptions reads this tag back to learn which
        // section was tapped.
        item.tag = section

        return item
    }

    private fun initLayout() {
        // inflate with a non-null root attaches the layout and returns that root, so it and
        // contentView are the same view here.
        layoutInflater.inflate(R.layout.activity_info, contentView).also {
            legalPlaceholderView = contentView.findViewById(R.id.legalPlaceholderView)
            legalOptions = it.findViewById<ViewGroup>(R.id.legalOptions)

            it.findViewById<FundaTextView>(R.id.genericText).text =
                    AccountFragmentMapper.getGenericCopyrightString(this)
        }
    }

    private fun showOneTrustCookiePreferenceScreen() {
        // The preference UI appears only when the SDK instance is non-null, but the event listener
        // is registered on every call.
        cookieConsentRepository.otPublishersHeadlessSDK
                ?.showPreferenceCenterUI(
                        this,
                        cookieConsentRepository.getOTConfiguration(this)
                )
        cookieConsentRepository.addEventListener()
    }

    override fun logAnalyticsScreenView() {
        FundaAnalytics.getInstance()
            .screenName(R.string.analytics_screen_voorwaarden_en_beleid)
            .track()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbar(getString(R.string.info_screen_title), true, false)

        initLayout()

        presenter.fetchLegalOptions()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Closes any open preference UI when the activity pauses.
        cookieConsentRepository.otPublishersHeadlessSDK?.dismissUI(this)
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun populateLegalOptions(infoSectionViewModel: ServiceSectionViewModel) {
        val clickListener = View.OnClickListener {
            // The cast throws if a clicked view has no Section tag, so only rows built by
            // bindLegalSection may use this listener.
            val section = it.tag as ServiceSectionViewModel.Section
            // Every tap is tracked under the section title before choosing between the cookie
            // screen and the link.
            FundaAnalytics.getInstance().screenName(section.title).track()
            if (section.isCookiePolicySection) {
                presenter.trackCookiePolicyScreen()
                showOneTrustCookiePreferenceScreen()
            } else {
                openInAppLink(
                    url = section.link,
                    title = section.title,
                    screen = section.screenName
                )
            }
        }

        // Rows are appended in the order of sections without clearing, so a second call without a
        // loading-state change would duplicate them.
        infoSectionViewModel.sections.forEach {
            val item = bindLegalSection(it)
            item.setOnClickListener(clickListener)
            legalOptions?.addView(item)
        }
    }

    override fun removeLoadingState() {
        legalOptions?.removeAllViews()
        legalPlaceholderView?.visibility = View.GONE
    }

    override fun showLoadingState() {
        legalOptions?.removeAllViews()
        legalPlaceholderView?.visibility = View.VISIBLE
    }
}
