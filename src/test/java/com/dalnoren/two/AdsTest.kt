package com.dalnoren.two

import android.app.Activity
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

/** Ads in the result list: requested with the search's targeting, no fill leaves the list whole (J11). */
@RunWith(RobolectricTestRunner::class)
class AdsTest : AppTest() {

    /** Taps a bottom tab; the clock moves on first, as the tab bar ignores taps within 400 ms of the last. */
    private fun tab(home: Activity, id: Int) {
        runClock(1)
        home.findViewById<View>(id).performClick()
        runClock(1)
    }

    @Test
    fun resultListRequestsItsAdWithTargetingAndKeepsItsListingsOnNoFill() {
        val before = AdLoader.requests().size
        val home = launchLauncher()
        settle { server.requests("Aanbod/ResultList").isNotEmpty() }
        runClock(1)
        // "Accept all" on the consent banner: the consent SDK tells the listeners the app registered.
        val sdk = KoinContextHandler.get().get<CookieConsentRepository>().otPublishersHeadlessSDK!!
        @Suppress("UNCHECKED_CAST")
        val listeners = OTPublishersHeadlessSDK::class.java.getDeclaredField("eventListeners")
            .apply { isAccessible = true }.get(sdk) as List<OTEventListener>
        listeners.forEach { it.onBannerClickedAcceptAll() }
        // Back on the search tab, the changed consent reloads the list, now with its ad.
        tab(home, R.id.action_account)
        tab(home, R.id.action_search)
        runClock { AdLoader.requests().size > before }

        assertTrue(server.requests("Advertentie/Targeting/koop").isNotEmpty())
        val load = AdLoader.requests().last()
        assertEquals("/app/woningaanbod/resultaten", load.adUnitId)
        assertEquals(listOf("woning-advertentie-1", "woning-advertentie-2"), load.customFormatIds)
        assertEquals("[320x50, 320x100]", load.adSizes.toString())
        val targeting = load.request.customTargeting
        assertEquals("koop", targeting.getString("aanbod"))
        assertEquals("android_phone", targeting.getString("platform"))
        assertTrue(load.request.contentUrl.contains("/koop"))

        val list = home.findViewById<RecyclerView>(R.id.recyclerListView)
        assertTrue(list.adapter!!.itemCount > 4)
        assertTrue(visibleTexts(home).count { it.startsWith("€ ") } >= 2)
    }
}
