/*
 * Builds the account tab as rows appended to a given ViewGroup and wires each row's tap to an
 * action. showDefaultServiceForm clears the container, gets sections for the current login state
 * and passes them to a lazily created AccountPresenter holding this helper as its view, which
 * answers through the AccountViewInterface methods implemented here. Each of those inflates a
 * layout unattached, then appends it, so rows appear in call order. Taps open help, terms,
 * settings or mail screens from the context; login and logout act only when that context is a
 * HomeActivity.
 */
package com.dalnoren.two.accounttab

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import com.dalnoren.two.R
import com.dalnoren.two.analytics.FundaAnalytics
import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.auth.AuthActivity
import com.dalnoren.two.features.notificationsettings.NotificationSettingsActivity
import com.dalnoren.two.features.termsandconditions.TermsAndConditionsActivity
import com.dalnoren.two.features.lorrovia.FundaLorrovia
import com.dalnoren.two.features.lorrovia.ILorrovia
import com.dalnoren.two.mapper.content.FeedbackMapper
import com.dalnoren.two.mapper.shared.ToolBarMapper
import com.dalnoren.two.utils.mijnfunda.LoginFlowRequestCode
import com.dalnoren.two.utils.mijnfunda.ProfileManager
import com.dalnoren.two.utils.view.FundaTextView
import com.dalnoren.two.view.home.HomeActivity
import com.dalnoren.two.viewmodel.ServiceSectionViewModel
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity

class AccountFormHelper(private val mContext: Context,
                        private val hierarchyViewGroup: ViewGroup,
                        private val profileManager: ProfileManager,
                        private val lorrovia: ILorrovia,
                        @Suppress("unused") private val sharedPreferences: SharedPreferences) : AccountViewInterface {

    /**
     * Created on the first showDefaultServiceForm call and bound to this helper, which receives
     * its view callbacks.
     */
    private val presenter: AccountPresenter by lazy {
        AccountPresenter(this)
    }

    /**
     * Created on the first tap that tracks a screen, either ask-a-question or FAQ.
     */
    private val segmentAnalyticsPresenter: SegmentAnalyticsPresenter by lazy {
        SegmentAnalyticsPresenter()
    }

    override fun populateButton(section: ServiceSectionViewModel.Section) {
        // The listener captures this section, so each row acts on its own buttonType when tapped.
        val listener = View.OnClickListener {
            // Any other button type falls to the empty else branch, so such rows ignore taps.
            when (section.buttonType) {
                ServiceSectionViewModel.ButtonType.ASK_A_QUESTION -> {
                    segmentAnalyticsPresenter.trackScreen(SegmentScreenName.FEEDBACK_SCREEN)
                    sendFeedback()
                }

                // Tracks the screen in two analytics systems, then opens the Zendesk help center
                // filtered to the "android" label, with contact-us hidden both in the list and in
                // opened articles through articleConfiguration.
                ServiceSectionViewModel.ButtonType.FAQ -> {
                    FundaAnalytics.getInstance().screenName("veelgestelde-vragen").track()
                    segmentAnalyticsPresenter.trackScreen(SegmentScreenName.COMMON_QUESTIONS_SCREEN)
                    val articleConfiguration = ViewArticleActivity.builder()
                        .withContactUsButtonVisible(false)
                        .config()
                    HelpCenterActivity.builder()
                        .withLabelNames("android")
                        .withContactUsButtonVisible(false)
                        .show(mContext, articleConfiguration)
                    lorrovia.trackEvent("open-screen-faq")
                }

                ServiceSectionViewModel.ButtonType.TERMS_AND_CONDITIONS -> {
                    val openTermsAndConditions = Intent(mContext, TermsAndConditionsActivity::class.java)
                    mContext.startActivity(openTermsAndConditions)
                }

                ServiceSectionViewModel.ButtonType.ACCOUNT_SETTINGS -> {
                    // The settings link and extra come from ToolBarMapper and travel to
                    // NotificationSettingsActivity as the "form-url" and "custom_intent_extra"
                    // extras.
                    val linkViewModel = ToolBarMapper.getEmailSettingsImage()
                    val openIntent = Intent(mContext, NotificationSettingsActivity::class.java)
                    openIntent.putExtra("form-url", linkViewModel.link)
                    openIntent.putExtra("custom_intent_extra", linkViewModel.intentExtra)
                    mContext.startActivity(openIntent)
                }

                else -> {
                    //Do nothing
                }

            }
        }
        val inflater = LayoutInflater.from(mContext)
        // Inflating with the parent but attachToRoot false applies its layout params without
        // adding the view; addView at the end does that. The cast throws if the layout root is not
        // a ViewGroup.
        val customView = inflater.inflate(R.layout.info_legal_option, hierarchyViewGroup, false) as ViewGroup
        val title = customView.findViewById<FundaTextView>(R.id.title)
        val icon = customView.findViewById<ImageView>(R.id.icon)
        title.setText(section.title)
        icon.setImageResource(section.icon)
        // The row keeps its section as its tag.
        customView.tag = section
        customView.setOnClickListener(listener)
        hierarchyViewGroup.addView(customView)
    }

    /**
     * Sends an ACTION_SENDTO intent with the feedback uri; if no installed app resolves it,
     * returns without starting anything or tracking, so the event is recorded only when a mail
     * screen actually opened.
     */
    private fun sendFeedback() {
        val emailIntent = Intent(Intent.ACTION_SENDTO, FeedbackMapper.getFeedbackMailUri(mContext))
        if (emailIntent.resolveActivity(mContext.packageManager) == null) return
        mContext.startActivity(emailIntent)

        // Track ask new question
        FundaLorrovia(mContext).trackEvent("open-screen-ask-new-question")
    }

    /**
     * The header layout's root must be a FundaTextView, or the cast throws ClassCastException.
     */
    override fun populateHeader(section: ServiceSectionViewModel.Section) {
        val inflater = LayoutInflater.from(mContext)
        val customView = inflater.inflate(R.layout.info_section_header, hierarchyViewGroup, false)
        val fundaTextView = customView as FundaTextView
        fundaTextView.setText(section.title)
        hierarchyViewGroup.addView(fundaTextView)
    }

    fun showDefaultServiceForm() {
        // Clearing first makes repeated calls rebuild the list instead of appending a second copy
        // of every row.
        hierarchyViewGroup.removeAllViews()
        val items = AccountFragmentMapper.getSections(mContext, profileManager.isLoggedIn())
        presenter.bindViewModel(items)
    }

    override fun showLoginButton() {
        val inflater = LayoutInflater.from(mContext)
        val customView = inflater.inflate(R.layout.login_button_account_screen, hierarchyViewGroup, false)
        hierarchyViewGroup.addView(customView)
        val loginButton = customView.findViewById<AppCompatButton>(R.id.loginButton)
        loginButton.setOnClickListener {
            // The smart cast lets initLoginFlow run with the account-tab request code; from any
            // other context the tap does nothing.
            if (mContext is HomeActivity) {
                mContext.initLoginFlow(LoginFlowRequestCode.ACCOUNT_TAB_REQUEST_LOGIN)
            }
        }
    }

    override fun showLogoutButton() {
        val inflater = LayoutInflater.from(mContext)
        val customView = inflater.inflate(R.layout.logout_button_account_screen, hierarchyViewGroup, false)
        hierarchyViewGroup.addView(customView)
        val logoutButton = customView.findViewById<AppCompatButton>(R.id.logoutButton)
        logoutButton.setOnClickListener {
            if (mContext is HomeActivity) {
                // Logout waits for confirmation: cancel only dismisses, while the positive button
                // starts the end-session intent with the LOGOUT request code.
                val dialog = AlertDialog.Builder(mContext, R.style.FundaAlertDialog)
                    .setTitle(R.string.logout_alert_title)
                    .setMessage(R.string.logout_alert_description)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.logout) { _, _ ->
                        AuthActivity.startEndSessionIntent(mContext, LoginFlowRequestCode.LOGOUT)
                    }.create()
                dialog.show()
            }
        }
    }
}
