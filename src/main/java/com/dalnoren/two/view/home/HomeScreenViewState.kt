/*
 * The home screen is either simply loaded or asked to show the cookie consent banner with its
 * configuration.
 */
package com.dalnoren.two.view.home

import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration

sealed class HomeScreenViewState {
    object HomeScreenLoaded : HomeScreenViewState()
    data class ShowOneTrustCookieConsent(val otConfiguration: OTConfiguration) : HomeScreenViewState()
}
