/*
 * Tests Flutter screens through their pigeon channels. dartSends takes a channel under a
 * FlutterEntryPoint or route, a pigeon message name and that API's codec, makes the call the Dart
 * side would make and returns the reply from the Kotlin side. Each test first launches the
 * launcher activity, and openMijnHuis then taps the mijn huis action. The tests check that a
 * listing request opens FundaFlutterActivity for that listing, that full-screen and close messages
 * hide and then restore the toolbar and bottom navigation, and that a failed token refresh reaches
 * the server before Flutter gets an error.
 */
package com.dalnoren.two

import android.app.Activity
import android.view.View
import com.dalnoren.two.flutter.FlutterEntryPoint
import com.dalnoren.two.flutter.FundaFlutterActivity
import com.dalnoren.two.flutter.authorization.AuthPigeon
import com.dalnoren.two.flutter.listingdetail.ListingDetailPigeon
import com.dalnoren.two.flutter.navigation.NavigationPigeon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Flutter screens and their pigeon bridges: the test sends what the Dart side would send. */
@RunWith(RobolectricTestRunner::class)
class FlutterBridgeTest : AppTest() {

    /**
     * Returns the home activity itself, because the tests look up its bars and the activities it
     * starts.
     */
    private fun openMijnHuis(): Activity {
        val home = launchLauncher()
        settle(seconds = 2)
        home.findViewById<View>(R.id.action_mijn_huis).performClick()
        settle(seconds = 1)
        return home
    }

    @Test
    fun listingPageInFlutterReadsTheListingItWasOpenedFor() {
        val home = openMijnHuis()
        dartSends(FlutterEntryPoint.WAARDECHECK.rawValue, "dev.flutter.pigeon.NavigationPigeonApi.showObjectDetailPage",
            NavigationPigeon.NavigationPigeonApiCodec.INSTANCE, "Koop/6402111")

        // FundaFlutterActivity is built from the intent that home started, so the page gets the
        // extras of the showObjectDetailPage call; the !! fails the test if nothing was started.
        val page = Robolectric.buildActivity(FundaFlutterActivity::class.java, startedOf(home, FundaFlutterActivity::class.java)!!).setup().get()
        assertTrue(page.supportFragmentManager.fragments.isNotEmpty())
        val parameters = dartSends("/listing_detail_page", "dev.flutter.pigeon.ListingDetailPigeonApi.getListingDetailParameters",
            ListingDetailPigeon.ListingDetailPigeonApiCodec.INSTANCE)

        // The listingId in the reply is a full detail URL on the test server built from the
        // Koop/6402111 argument, not the argument as sent.
        assertEquals(server.url() + "/api/v2/Aanbod/Detail/Koop/6402111/GekliktAppResultaatlijst*6402111",
            (parameters as ListingDetailPigeon.ListingDetailParameters).listingId)
    }

    @Test
    fun aModuleThatGoesFullScreenAndClosesBringsBackTheBars() {
        val home = openMijnHuis()
        // The views are looked up once, before the full-screen call, so the same instances are
        // checked for being hidden and then shown again.
        val bars = listOf(R.id.home_screen_toolbar, R.id.bottom_navigation).map { home.findViewById<View>(it) }
        dartSends(FlutterEntryPoint.WAARDECHECK.rawValue, "dev.flutter.pigeon.NavigationPigeonApi.showModuleFullScreen",
            NavigationPigeon.NavigationPigeonApiCodec.INSTANCE)
        assertTrue(bars.none { it.isShown })

        dartSends(FlutterEntryPoint.WAARDECHECK.rawValue, "dev.flutter.pigeon.NavigationPigeonApi.closeModule",
            NavigationPigeon.NavigationPigeonApiCodec.INSTANCE)

        assertTrue(bars.all { it.isShown })
    }

    @Test
    fun tokenRefreshAnswersFlutterOnceTheServerHasAnswered() {
        // A signed-in user whose refresh token the sign-in server no longer knows.
        RuntimeEnvironment.getApplication().getSharedPreferences("_user_pref", 0).edit()
            .putString("_user_pref", "{\"sub\":\"00000000-0000-0000-0000-000000000001\",\"refresh_token\":\"verlopen\"}").commit()
        launchLauncher()
        settle(seconds = 2)

        // The reply to the refresh is a map, not a token, and its message field carries the
        // failure text.
        val error = dartSends(FlutterEntryPoint.WAARDECHECK.rawValue, "dev.flutter.pigeon.AuthPigeonApi.refreshUserToken",
            AuthPigeon.AuthPigeonApiCodec.INSTANCE) as Map<*, *>

        assertTrue(error.toString(), error["message"].toString().endsWith("failure to receive user info"))
        // A connect/token request with grant_type=refresh_token must have reached the server, so
        // the error came after a round trip and did not replace it.
        assertTrue(server.requests("connect/token").any { it.body().contains("grant_type=refresh_token") })
    }
}
