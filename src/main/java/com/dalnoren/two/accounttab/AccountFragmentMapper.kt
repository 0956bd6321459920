/*
 * Builds ServiceSectionViewModel lists for the account screen. getSections orders rows by login
 * state, and getLegalLinks turns each legal model into a row whose icon, screen name and cookie
 * flag come from its integer type. getGenericCopyrightString assembles the footer text. Each
 * private builder returns a new Section with its type, icon, title, link and button type filled
 * in, so no instance is shared between lists.
 */
package com.dalnoren.two.accounttab

import android.content.Context
import com.dalnoren.two.R
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.model.cookiepolicy.LegalModels
import com.dalnoren.two.viewmodel.ServiceSectionViewModel
import java.util.Calendar

object AccountFragmentMapper {
    private fun getHeaderSection(title: String): ServiceSectionViewModel.Section {
        val section: ServiceSectionViewModel.Section = ServiceSectionViewModel.Section()
        section.type = ServiceSectionViewModel.Type.HEADER
        section.title = title
        return section
    }

    private fun getAskNewQuestionVM(context: Context): ServiceSectionViewModel.Section {
        val section: ServiceSectionViewModel.Section = ServiceSectionViewModel.Section()
        section.type = ServiceSectionViewModel.Type.BUTTON
        section.icon = R.drawable.icon_write
        section.title = context.getString(R.string.ask_a_new_question)
        section.link = "ask_a_new_question"
        section.buttonType = ServiceSectionViewModel.ButtonType.ASK_A_QUESTION
        return section
    }

    private fun getFAQVM(context: Context): ServiceSectionViewModel.Section {
        val section: ServiceSectionViewModel.Section = ServiceSectionViewModel.Section()
        section.type = ServiceSectionViewModel.Type.BUTTON
        section.icon = R.drawable.icon_faq
        section.title = context.getString(R.string.frequently_asked_questions)
        section.link = "faq_zendesk"
        section.buttonType = ServiceSectionViewModel.ButtonType.FAQ
        return section
    }

    private fun getTermsAndConditionsVM(context: Context): ServiceSectionViewModel.Section {
        val section: ServiceSectionViewModel.Section = ServiceSectionViewModel.Section()
        section.type = ServiceSectionViewModel.Type.BUTTON
        section.icon = R.drawable.list_icon
        section.title = context.getString(R.string.voorwaarden_en_beleid)
        section.link = "terms_and_conditions"
        section.buttonType = ServiceSectionViewModel.ButtonType.TERMS_AND_CONDITIONS
        return section
    }

    /**
     * Unlike the other button builders it sets no link, so buttonType alone identifies this row.
     */
    private fun getAccountSettingsVM(context: Context): ServiceSectionViewModel.Section {
        val section: ServiceSectionViewModel.Section = ServiceSectionViewModel.Section()
        section.type = ServiceSectionViewModel.Type.BUTTON
        section.icon = R.drawable.ic_account_settings
        section.title = context.getString(R.string.notification_settings_screen_title)
        section.buttonType = ServiceSectionViewModel.ButtonType.ACCOUNT_SETTINGS
        return section
    }

    /**
     * The result depends on login state. Logged in, it yields six sections: account settings,
     * header, FAQ, ask a question, terms and logout. Logged out, it yields five: login, header,
     * FAQ, ask a question and terms.
     */
    fun getSections(context: Context, isLoggedIn: Boolean): ServiceSectionViewModel {
        val viewModel: ServiceSectionViewModel = ServiceSectionViewModel()

        if (isLoggedIn) {
            viewModel.sections
                .add(getAccountSettingsVM(context))
        } else {
            viewModel.sections.add(ServiceSectionViewModel.Section().apply {
                type = ServiceSectionViewModel.Type.LOGIN
            })
        }
        viewModel.sections.add(getHeaderSection(context.getString(R.string.section_service)))
        viewModel.sections.add(getFAQVM(context))
        viewModel.sections.add(getAskNewQuestionVM(context))
        viewModel.sections.add(getTermsAndConditionsVM(context))

        if (isLoggedIn) {
            viewModel.sections.add(ServiceSectionViewModel.Section().apply {
                type = ServiceSectionViewModel.Type.LOGOUT
            })
        }
        return viewModel
    }

    /**
     * Type 0 gives the check icon, 1 the user icon and 2 the list icon. Any other value returns 0,
     * which is not a valid drawable resource id.
     */
    fun getLegalOptionIcon(legalOptionType: Int): Int {
        return when (legalOptionType) {
            0 -> R.drawable.check_icon
            1 -> R.drawable.user_icon
            2 -> R.drawable.list_icon
            else -> 0
        }
    }

    /**
     * Adds one section per legal model, in input order; an empty list gives a view model with no
     * sections. For example, a model of type 1 gets the user icon, PRIVACY_POLICY_SCREEN and
     * isCookiePolicySection false.
     */
    fun getLegalLinks(legalModels: LegalModels): ServiceSectionViewModel {
        return ServiceSectionViewModel().apply {
            legalModels.legalModels.forEach { legalModel ->
                sections.add(ServiceSectionViewModel.Section().apply {
                    link = legalModel.link
                    title = legalModel.title
                    icon = getLegalOptionIcon(legalModel.type)
                    screenName = mapScreenNameForType(legalModel.type)
                    // Only type 0 is flagged, matching the cookie policy screen name chosen above.
                    isCookiePolicySection = legalModel.type == 0
                })
            }
        }
    }

    /**
     * Internal, so visible across the module; types other than 0, 1 and 2 map to UNKNOWN.
     */
    internal fun mapScreenNameForType(legalType: Int): SegmentScreenName {
        return when (legalType) {
            0 -> SegmentScreenName.COOKIE_POLICY_SCREEN
            1 -> SegmentScreenName.PRIVACY_POLICY_SCREEN
            2 -> SegmentScreenName.TERMS_SCREEN
            else -> SegmentScreenName.UNKNOWN
        }
    }

    /**
     * Three lines joined by newlines: the version label with its fixed text, then © with the
     * current year and the company name, then the rights notice. The year comes from Calendar in
     * the device's default time zone, read at call time.
     */
    fun getGenericCopyrightString(context: Context): String {
        return context.getString(R.string.version) + " 4.6883 (6883)\n© " + Calendar.getInstance().get(
            Calendar.YEAR
        ) + " " + context.getString(R.string.company_name) + "\n" + context.getString(R.string.all_rights_reserved)

    }
}
