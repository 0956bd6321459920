/*
 * Callbacks that AccountPresenter.bindViewModel invokes, one per section type, to build the
 * account rows.
 */
package com.dalnoren.two.accounttab

import com.dalnoren.two.viewmodel.ServiceSectionViewModel

interface AccountViewInterface {
    fun populateHeader(section: ServiceSectionViewModel.Section)
    fun populateButton(section: ServiceSectionViewModel.Section)
    fun showLoginButton()
    fun showLogoutButton()
}
