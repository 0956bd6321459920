/*
 * Turns a ServiceSectionViewModel into calls on AccountViewInterface. bindViewModel walks the
 * sections in list order and sends each to the listener method for its type. onStart records the
 * about screen view.
 */
package com.dalnoren.two.accounttab

import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.viewmodel.ServiceSectionViewModel

class AccountPresenter(private val listener: AccountViewInterface) {

    private val segmentAnalyticsPresenter: SegmentAnalyticsPresenter by lazy { SegmentAnalyticsPresenter() }

    fun onStart() {
        segmentAnalyticsPresenter.trackScreen(SegmentScreenName.ABOUT_SCREEN)
    }

    /**
     * Section order is kept; LOGIN and LOGOUT pass no data, and any other type is skipped.
     */
    fun bindViewModel(serviceViewModel: ServiceSectionViewModel) {
        for (section in serviceViewModel.sections) {
            when (section.type) {
                ServiceSectionViewModel.Type.HEADER -> listener.populateHeader(section)
                ServiceSectionViewModel.Type.BUTTON -> listener.populateButton(section)
                ServiceSectionViewModel.Type.LOGIN -> listener.showLoginButton()
                ServiceSectionViewModel.Type.LOGOUT -> listener.showLogoutButton()
                else -> {}
            }
        }
    }
}
