/*
 * Contract for starting the OneTrust headless SDK, reacting to its consent events, and persisting
 * the app's CookieConsent record.
 */
package com.dalnoren.two.features.cookiepolicy.repository

import android.content.Context
import com.dalnoren.two.features.cookiepolicy.models.CookieConsent
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import kotlin.Pair

interface CookieConsentRepository {

    /**
     * In the disk implementation, this is null until initialiseOneTrust succeeds, and
     * addEventListener does nothing before then.
     */
    var otPublishersHeadlessSDK: OTPublishersHeadlessSDK?

    fun initialiseOneTrust(
        context: Context,
        onComplete: (Pair<OTPublishersHeadlessSDK, OTConfiguration>) -> Unit,
        onError: (Throwable) -> Unit,
    )

    fun addEventListener()

    fun getOTConfiguration(context: Context): OTConfiguration

    fun storeCookieConsentToDisk(consent: CookieConsent)

    fun getCookieConsent(): CookieConsent
}
