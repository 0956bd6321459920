/*
 * Reports to the Flutter side whether ads are enabled in the stored cookie consent, answering
 * through the API's isLoggedIn method. The repository is resolved from Koin on first use.
 */
package com.dalnoren.two.flutter.consent

import com.dalnoren.two.features.cookiepolicy.repository.CookieConsentRepository
import kotlin.LazyThreadSafetyMode
import org.koin.core.KoinComponent

class ConsentPigeonImpl() : ConsentPigeon.ConsentPigeonApi, KoinComponent {

    private val cookieConsentRepository: CookieConsentRepository by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<CookieConsentRepository>()
    }

    override fun isLoggedIn(): Boolean = cookieConsentRepository.getCookieConsent().adsEnabled
}
