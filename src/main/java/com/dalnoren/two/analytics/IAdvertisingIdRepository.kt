/*
 * Declares fetching an advertising id under a cookie consent, and reporting whether it was sent.
 */
package com.dalnoren.two.analytics

import com.dalnoren.two.features.cookiepolicy.models.CookieConsent

interface IAdvertisingIdRepository {
    fun getAdvertisingId(analyticsParameter: AnalyticsParameter, consent: CookieConsent)
    fun advertisingIdSent(): Boolean
}
