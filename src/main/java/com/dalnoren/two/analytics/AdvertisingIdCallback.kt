/*
 * Receives the result of an advertising ID lookup; both methods get back the analytics parameter
 * and consent passed with the request.
 */
package com.dalnoren.two.analytics

import com.dalnoren.two.features.cookiepolicy.models.CookieConsent

interface AdvertisingIdCallback {

    fun onAdvertisingIdReceived(
        advertisingId: String,
        analyticsParameter: AnalyticsParameter,
        consent: CookieConsent
    )

    fun onAdvertisingIdNotReceived(
        analyticsParameter: AnalyticsParameter,
        consent: CookieConsent
    )
}
