package com.dalnoren.two.accounttab

import android.content.Context
import com.dalnoren.two.R
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.model.cookiepolicy.LegalModels
import com.dalnoren.two.viewmodel.ServiceSectionViewModel
import java.util.Calendar

/**
 * Builds the section lists for the account screen and maps legal option types to icons and screen
 * names.
 */
object AccountFragmentMapper {
    private fun getHeaderSection(title: String): ServiceSectionViewModel.Section {
        val section: ServiceSectionViewModel.Section = ServiceSectionViewModel.Section()
        section.setType(ServiceSectionViewModel.Type.HEADER)
        section.setTitle(title)
        return section
    }

    private fun getAskNewQuestionVM(context: Context): ServiceSectionViewModel.Section {
        val section: ServiceSectionViewModel.Section = ServiceSectionViewModel.Section()
        section.setType(ServiceSectionViewModel.Type.BUTTON)
        section.setIcon(R.drawable.icon_write)
        section.setTitle(context.getString(R.string.ask_a_new_question))
        section.setLink("ask_a_new_question")
        section.setButtonType(ServiceSectionViewModel.ButtonType.ASK_A_QUESTION)
        return section
    }

    private fun getFAQVM(context: Context): ServiceSectionViewModel.Section {
        val section: ServiceSectionViewModel.Section = ServiceSectionViewModel.Section()
        section.setType(ServiceSectionViewModel.Type.BUTTON)
        section.setIcon(R.drawable.icon_faq)
        section.setTitle(context.getString(R.string.frequently_asked_questions))
        section.setLink("faq_zendesk")
        section.setButtonType(ServiceSectionViewModel.ButtonType.FAQ)
        return section
    }

    private fun getTermsAndConditionsVM(context: Context): ServiceSectionViewModel.Section {
        val section: ServiceSectionViewModel.Section = ServiceSectionViewModel.Section()
        section.setType(ServiceSectionViewModel.Type.BUTTON)
        section.setIcon(R.drawable.list_icon)
        section.setTitle(context.getString(R.string.voorwaarden_en_beleid))
        section.setLink("terms_and_conditions")
        section.setButtonType(ServiceSectionViewModel.ButtonType.TERMS_AND_CONDITIONS)
        return section
    }

    /**
     * Unlike the other buttons, this one sets no link, so only its button type tells it apart.
     */
    private fun getAccountSettingsVM(context: Context): ServiceSectionViewModel.Section {
        val section: ServiceSectionViewModel.Section = ServiceSectionViewModel.Section()
        section.setType(ServiceSectionViewModel.Type.BUTTON)
        section.setIcon(R.drawable.ic_account_settings)
        section.setTitle(context.getString(R.string.notification_settings_screen_title))
        section.setButtonType(ServiceSectionViewModel.ButtonType.ACCOUNT_SETTINGS)
        return section
    }

    /**
     * Fixed order: account settings or login, service header, FAQ, ask a question, terms, then
     * logout. Logged in gives six sections and logged out gives five.
     */
    fun getSections(context: Context, isLoggedIn: Boolean): ServiceSectionViewModel {
        val viewModel: ServiceSectionViewModel = ServiceSectionViewModel()

        if (isLoggedIn) {
            viewModel.getSections()
                .add(getAccountSettingsVM(context))
        } else {
            // The login section carries only its type, with no title, icon or link.
            viewModel.getSections().add(ServiceSectionViewModel.Section().apply {
                setType(ServiceSectionViewModel.Type.LOGIN)
            })
        }
        viewModel.getSections().add(getHeaderSection(context.getString(R.string.section_service)))
        viewModel.getSections().add(getFAQVM(context))
        viewModel.getSections().add(getAskNewQuestionVM(context))
        viewModel.getSections().add(getTermsAndConditionsVM(context))

        if (isLoggedIn) {
            viewModel.getSections().add(ServiceSectionViewModel.Section().apply {
                setType(ServiceSectionViewModel.Type.LOGOUT)
            })
        }
        return viewModel
    }

    /**
     * Types 0 to 2 get icons. Any other type returns 0, which is not a valid resource id.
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
     * One section per legal model, in input order; an empty input gives an empty list. Type 0 is
     * both the cookie policy section and the cookie policy screen.
     */
    fun getLegalLinks(legalModels: LegalModels): ServiceSectionViewModel {
        return ServiceSectionViewModel().apply {
            legalModels.getLegalModels().forEach { legalModel ->
                getSections().add(ServiceSectionViewModel.Section().apply {
                    setLink(legalModel.getLink())
                    setTitle(legalModel.getTitle())
                    setIcon(getLegalOptionIcon(legalModel.getType()))
                    setScreenName(mapScreenNameForType(legalModel.getType()))
                    setCookiePolicySection(legalModel.getType() == 0)
                })
            }
        }
    }

    /**
     * Unknown types map to UNKNOWN instead of failing.
     */
    internal fun mapScreenNameForType(legalType: Int): SegmentScreenName {
        return when (legalType) {
            0 -> SegmentScreenName.COOKIE_POLICY_SCREEN
            1 -> SegmentScreenName.PRIVACY_POLICY_SCREEN
            2 -> SegmentScreenName.TERMS_SCREEN
            else -> SegmentScreenName.UNKNOWN
        }
    }

    fun getGenericCopyrightString(context: Context): String {
        return context.getString(R.string.version) + " 4.6883 (6883)\n© " + Calendar.getInstance().get(
            Calendar.YEAR
        ) + " " + context.getString(R.string.company_name) + "\n" + context.getString(R.string.all_rights_reserved)

    }
}
