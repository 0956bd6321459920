package com.dalnoren.two

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dalnoren.two.features.objectdetail.ObjectDetailActivity
import com.dalnoren.two.flutter.FlutterEntryPoint
import com.dalnoren.two.flutter.FundaFlutterActivity
import com.dalnoren.two.flutter.authorization.AuthPigeon
import com.dalnoren.two.flutter.listingdetail.ListingDetailPigeon
import com.dalnoren.two.flutter.navigation.NavigationPigeon
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MessageCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Flutter screens and their pigeon bridges (J42): the test sends what the Dart side would send. */
@RunWith(RobolectricTestRunner::class)
class FlutterBridgeTest : AppTest() {

    /** Sends a pigeon message from the Dart side of [engine] and returns the app's reply. */
    private fun fromDart(engine: String, api: String, codec: MessageCodec<Any>, vararg args: Any?): Map<*, *>? {
        var answer: Any? = null
        val messenger = FlutterEngineCache.getInstance().get(engine)!!.dartExecutor.binaryMessenger
        BasicMessageChannel(messenger, "dev.flutter.pigeon.$api", codec).send(arrayListOf(*args)) { answer = it }
        settle { answer != null }
        return answer as Map<*, *>?
    }

    private fun started(activity: Activity, cls: Class<*>): Intent {
        while (true) {
            val intent = shadowOf(activity).nextStartedActivity ?: throw AssertionError("${cls.simpleName} not started")
            if (intent.component?.className == cls.name) return intent
        }
    }

    private fun openMijnHuis(): Activity {
        val home = launchLauncher()
        settle(seconds = 2)
        home.findViewById<View>(R.id.action_mijn_huis).performClick()
        settle(seconds = 1)
        return home
    }

    @Test
    fun detailLinkFromTheFlutterTabOpensTheListing() {
        val home = openMijnHuis()
        val link = server.url() + "/api/v2/Aanbod/Detail/Koop/6402111/"

        val reply = fromDart(FlutterEntryPoint.WAARDECHECK.rawValue, "NavigationPigeonApi.showDetailPage",
            NavigationPigeon.NavigationPigeonApiCodec.INSTANCE, link)

        assertEquals(null, reply!!["error"])
        assertEquals(link, started(home, ObjectDetailActivity::class.java).getStringExtra("detail:_objectUrl"))
    }

    @Test
    fun listingPageInFlutterReadsTheListingItWasOpenedFor() {
        val home = openMijnHuis()
        fromDart(FlutterEntryPoint.WAARDECHECK.rawValue, "NavigationPigeonApi.showObjectDetailPage",
            NavigationPigeon.NavigationPigeonApiCodec.INSTANCE, "6402111")

        val page = Robolectric.buildActivity(FundaFlutterActivity::class.java, started(home, FundaFlutterActivity::class.java)).setup().get()
        assertTrue(page.supportFragmentManager.fragments.isNotEmpty())
        val reply = fromDart("/listing_detail_page", "ListingDetailPigeonApi.getListingDetailParameters",
            ListingDetailPigeon.ListingDetailPigeonApiCodec.INSTANCE)

        assertEquals("6402111", (reply!!["result"] as ListingDetailPigeon.ListingDetailParameters).listingId)
    }

    @Test
    fun tokenRefreshAnswersFlutterOnceTheServerHasAnswered() {
        // A signed-in user whose refresh token the sign-in server no longer knows.
        RuntimeEnvironment.getApplication().getSharedPreferences("_user_pref", 0).edit()
            .putString("_user_pref", "{\"sub\":\"00000000-0000-0000-0000-000000000001\",\"refresh_token\":\"verlopen\"}").commit()
        launchLauncher()
        settle(seconds = 2)

        val reply = fromDart(FlutterEntryPoint.WAARDECHECK.rawValue, "AuthPigeonApi.refreshUserToken",
            AuthPigeon.AuthPigeonApiCodec.INSTANCE)

        assertTrue(reply.toString(), (reply!!["error"] as Map<*, *>)["message"].toString().endsWith("failure to receive user info"))
        assertTrue(server.requests("connect/token").any { it.body().contains("grant_type=refresh_token") })
    }
}
