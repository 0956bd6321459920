/*
 * Holds the home screen's state in a LiveData for the screen to observe. fetchViewModel,
 * loginLater and onLoggedIn (only when the intent carries the login extra) all publish
 * HomeScreenLoaded. showOTBanner asks the consent repository's SDK whether a banner is due; if so,
 * it publishes the consent state before returning to loaded. It registers the repository's event
 * listener in either case.
 */
package com.dalnoren.two.view.home

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalnoren.two.features.cookiepolicy.repository.CookieConsentRepository
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration

class HomeScreenViewModel(
    private val cookieConsentRepository: CookieConsentRepository
) : ViewModel() {

    private val homeScreenViewState: MutableLiveData<HomeScreenViewState> = MutableLiveData()

    fun fetchViewModel() {
        homeScreenViewState.value = HomeScreenViewState.HomeScreenLoaded
    }

    fun loginLater() {
        homeScreenViewState.value = HomeScreenViewState.HomeScreenLoaded
    }

    fun onLoggedIn(intent: Intent) {
        if (intent.hasExtra("login_flow_request_code")) {
            homeScreenViewState.value = HomeScreenViewState.HomeScreenLoaded
        }
    }

    fun showOTBanner(otConfiguration: OTConfiguration) {
        // A null SDK counts as no banner, because the safe call yields null and null is not equal
        // to true.
        if (cookieConsentRepository.otPublishersHeadlessSDK
                ?.shouldShowBanner() == true
        ) {
            // An observer that is active now receives the consent state and then the loaded state,
            // in that order. One that becomes active later only gets the last value,
            // HomeScreenLoaded.
            homeScreenViewState.value = HomeScreenViewState.ShowOneTrustCookieConsent(otConfiguration)
            homeScreenViewState.value = HomeScreenViewState.HomeScreenLoaded
        }
        cookieConsentRepository.addEventListener()
    }

    fun getHomeScreenViewState(): MutableLiveData<HomeScreenViewState> {
        return homeScreenViewState
    }
}
