/*
 * Checks the ad loads that the result list and the detail page make, as AdLoader.requests()
 * records them. Each test first accepts consent by calling the consent SDK's own registered
 * listeners, as the banner's accept-all button would. The result-list test then switches tabs, so
 * the list reloads with the new consent. The detail test opens a priced row through the Flutter
 * listing page. Both tests count the loads recorded before they act, so that they look only at the
 * loads that follow.
 */
package com.dalnoren.two

import android.app.Activity
import android.os.Looper
import android.view.View
import com.dalnoren.two.features.cookiepolicy.repository.CookieConsentRepository
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdLoader
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.KoinContextHandler
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Ads in the result list and on the detail page: requested with their targeting; no fill leaves the page whole. */
@RunWith(RobolectricTestRunner::class)
class AdsTest : AppTest() {

    /** Taps a bottom tab; the clock moves on first, as the tab bar ignores taps within 400 ms of the last. */
    private fun tab(home: Activity, id: Int) {
        // The half-second idle clears the tab bar's 400 ms guard, so two tab calls in a row both
        // register.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        home.findViewById<View>(id).performClick()
    }

    /** "Accept all" on the consent banner: the consent SDK tells the listeners the app registered. */
    private fun acceptAllOnTheConsentBanner() {
        // The repository comes from the app's Koin graph, which AppTest stops after each test.
        val consent = KoinContextHandler.get().get<CookieConsentRepository>()
        // The wait needs both the first list request and an SDK instance, because the field read
        // below needs the instance.
        settle(clock = true) { server.requests("Aanbod/ResultList").isNotEmpty() && consent.otPublishersHeadlessSDK != null }
        // The SDK keeps the listeners in its private eventListeners field, so they are read by
        // reflection.
        @Suppress("UNCHECKED_CAST")
        val listeners = OTPublishersHeadlessSDK::class.java.getDeclaredField("eventListeners")
            .apply { isAccessible = true }.get(consent.otPublishersHeadlessSDK) as List<OTEventListener>
        listeners.forEach { it.onBannerClickedAcceptAll() }
    }

    @Test
    fun resultListRequestsItsAdWithTargetingAndKeepsItsListingsOnNoFill() {
        // Loads recorded earlier are counted, so the wait below ends only on a load made after
        // this point.
        val before = AdLoader.requests().size
        val home = launchLauncher()
        acceptAllOnTheConsentBanner()
        // Back on the search tab, the changed consent reloads the list, now with its ad.
        tab(home, R.id.action_account)
        tab(home, R.id.action_search)
        // The clock has to move here, so that the delayed work of the reload runs.
        settle(clock = true) { AdLoader.requests().size > before }

        // The list's ad targeting is fetched from the server under the koop path.
        assertTrue(server.requests("Advertentie/Targeting/koop").isNotEmpty())
        // last() is the newest load, the one that the reloaded list made.
        val load = AdLoader.requests().last()
        assertEquals("/app/woningaanbod/resultaten", load.adUnitId)
        assertEquals(listOf("woning-advertentie-1", "woning-advertentie-2"), load.customFormatIds)
        // The sizes are compared through toString, so both their order and their format matter.
        assertEquals("[320x50, 320x100]", load.adSizes.toString())
        val targeting = load.request.customTargeting
        assertEquals("koop", targeting.getString("aanbod"))
        assertEquals("android_phone", targeting.getString("platform"))
        assertTrue(load.request.contentUrl.contains("/koop"))

        val list = home.findViewById<RecyclerView>(R.id.recyclerListView)
        // The list still holds its listings and shows prices after the ad request.
        assertTrue(list.adapter!!.itemCount > 4)
        assertTrue(visibleTexts(home).any { it.startsWith("€ ") })
    }

    @Test
    fun detailPageRequestsItsBannerAdWithTheListingsTargeting() {
        val home = launchLauncher()
        acceptAllOnTheConsentBanner()
        // A priced row has to be shown before rowShowing can pick one.
        settle(clock = true) { visibleTexts(home).any { it.startsWith("€ ") } }
        val before = AdLoader.requests().size
        // openListing taps the row, follows the Flutter listing page and its request for the
        // native detail page.
        openListing(home, rowShowing(home.findViewById(R.id.recyclerListView), "€ "))
        // drop(before) leaves out the loads of the result list.
        settle(clock = true) { AdLoader.requests().drop(before).any { it.adUnitId == "/app/woningaanbod/detail" } }

        val load = AdLoader.requests().drop(before).first { it.adUnitId == "/app/woningaanbod/detail" }
        assertEquals(listOf("sponsorblok"), load.customFormatIds)
        assertEquals("koop", load.request.customTargeting.getString("aanbod"))
        assertTrue(server.requests("Advertentie/Targeting/koop/").isNotEmpty())
    }
}
