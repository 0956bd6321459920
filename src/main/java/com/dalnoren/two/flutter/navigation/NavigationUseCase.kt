/*
 * Declares navigation actions: toggling toolbar and navigation bar visibility, and opening detail,
 * listing or office pages.
 */
package com.dalnoren.two.flutter.navigation

interface NavigationUseCase {

    fun hideToolBar()

    fun showToolBarAndNavigationBar()

    fun hideToolBarAndNavigationBar()

    fun showDetailPage(link: String?)

    fun showListingDetailPage(listingId: String?)

    fun showOfficePages(officeId: Long?)

}
