/*
 * Checks what the cookie consent changes. The first list request carries a "hide_ads" UserConsent
 * header, and the SDK shows its banner. An accept-all choice, made on the banner or from the
 * cookie policy row, is stored in the "consent" preferences. After the switch back to the search
 * tab, the next list request carries "show_ads". consentSdk and storedConsent read the SDK from
 * Koin and the stored consent string.
 */
package com.dalnoren.two

import android.app.Activity
import android.os.Looper
import android.view.View
import com.dalnoren.two.features.cookiepolicy.repository.CookieConsentRepository
import com.dalnoren.two.features.termsandconditions.TermsAndConditionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The cookie consent banner, the cookie policy row, and what consent changes. */
@RunWith(RobolectricTestRunner::class)
class ConsentTest : AppTest() {

    /**
     * The !! fails the test when the repository has not created the SDK yet.
     */
    private fun consentSdk() = KoinContextHandler.get().get<CookieConsentRepository>().otPublishersHeadlessSDK!!

    /**
     * storedConsent is null when no choice has been stored yet.
     */
    private fun storedConsent() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("consent", 0).getString("consent", null)

    /** Taps a bottom tab; the clock moves on first, as the tab bar ignores taps within 400 ms of the last. */
    private fun tab(home: Activity, id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        home.findViewById<View>(id).performClick()
        // This tab helper also settles for a second after the tap.
        settle(seconds = 1)
    }

    @Test
    fun acceptingTheBannerLetsRequestsAskForAds() {
        val home = launchLauncher()
        settle { server.requests("Aanbod/ResultList").isNotEmpty() }
        assertEquals("hide_ads", server.requests("Aanbod/ResultList").last().header("UserConsent"))
        // Before any choice is made, the SDK shows its banner UI.
        assertEquals("banner", consentSdk().shownUI)

        consentSdk().userChoosesAll(true)
        // The choice is in storage right after the call returns.
        assertTrue(storedConsent()!!.contains("\"adsEnabled\":true"))
        // The log is cleared, so the checks below see only the requests made after consent.
        server.clearRequests()
        // Back on the search tab, the changed consent reloads the list.
        tab(home, R.id.action_account)
        tab(home, R.id.action_search)
        settle { server.requests("Aanbod/ResultList").isNotEmpty() }
        assertEquals("show_ads", server.requests("Aanbod/ResultList").last().header("UserConsent"))
    }

    @Test
    fun cookiePolicyRowOpensThePreferenceCenterWhoseChoiceReloadsTheList() {
        val home = launchLauncher()
        settle { server.requests("Aanbod/ResultList").isNotEmpty() }
        tab(home, R.id.action_account)
        settle { visibleTexts(home).contains("Voorwaarden en beleid") }
        clickText(home, "Voorwaarden en beleid")
        val legal = follow<TermsAndConditionsActivity>(home)
        // The rows of the legal screen load after it opens, so the test waits for the cookie row.
        settle { visibleTexts(legal).contains("Cookiebeleid") }

        clickText(legal, "Cookiebeleid")
        // The cookie policy row opens the preference center instead of the banner.
        assertEquals("preferenceCenter", consentSdk().shownUI)
        consentSdk().userChoosesAll(true)
        // The legal screen is closed before the home's search tab is tapped.
        legal.finish()
        server.clearRequests()
        tab(home, R.id.action_search)
        settle { server.requests("Aanbod/ResultList").isNotEmpty() }

        // After this choice the stored consent has personalisation enabled, as well as the
        // show_ads header.
        assertTrue(storedConsent()!!.contains("\"personalisationEnabled\":true"))
        assertEquals("show_ads", server.requests("Aanbod/ResultList").last().header("UserConsent"))
    }
}
