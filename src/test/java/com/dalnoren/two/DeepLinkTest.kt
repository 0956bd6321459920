/*
 * Checks where deep links and push links land. open resolves each intent against the manifest,
 * requires DeepLinkResolutionActivity to receive it, runs that activity and returns the intent it
 * starts. The tests then assert the target class and, where needed, build the target to check the
 * selected home tab or the detail load. They also check what the server was asked, such as the
 * Link posted to Navigation/GetDeepLinkAction and the listing parameters held for Flutter.
 */
package com.dalnoren.two

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.dalnoren.two.features.deeplink.DeepLinkResolutionActivity
import com.dalnoren.two.features.objectdetail.ObjectDetailActivity
import com.dalnoren.two.flutter.FundaFlutterActivity
import com.dalnoren.two.flutter.listingdetail.IListingDetailRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Deep links and push links: the screen each one resolves to. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest : AppTest() {

    /** Delivers [intent] to the activity the manifest routes it to, as Android does, and answers the screen that one starts. */
    private fun open(intent: Intent): Intent {
        val context = RuntimeEnvironment.getApplication()
        // Fails the test with a null-pointer error when no manifest entry accepts the intent.
        val target = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(DeepLinkResolutionActivity::class.java.name, target.name)
        val resolver: Activity = Robolectric.buildActivity(DeepLinkResolutionActivity::class.java, intent).setup().get()
        var next: Intent? = null
        // The started intent is captured inside the condition because nextStartedActivity takes it
        // off the queue; reading it a second time would give null.
        settle { shadowOf(resolver).nextStartedActivity?.also { next = it } != null }
        // The resolver must finish itself once it has handed off to the next screen.
        assertTrue(resolver.isFinishing)
        return next!!
    }

    @Test
    fun appLinkOpensHomeOnTheTabItNames() {
        val next = open(Intent(Intent.ACTION_VIEW, Uri.parse("funda://app/account")))
        assertEquals("com.dalnoren.two.view.home.HomeActivity", next.component!!.className)
        // The class named in the started intent is loaded and built, so the tab check runs on the
        // activity the link really starts.
        val home = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        settle(seconds = 2)
        assertEquals(R.id.action_account, home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
    }

    @Test
    fun pushLinkToAListingOpensItsDetailPage() {
        val link = "https://www.homes.example/koop/amsterdam/appartement-6402111-lindengracht-112-2/"
        val next = open(Intent(PUSH_ACTION).putExtra("url", link))
        // The request body is JSON text; the regex extracts only the Link value so the pushed URL
        // is compared exactly as sent.
        assertEquals(link, server.requests("Navigation/GetDeepLinkAction").single().body().let { Regex("\"Link\":\"([^\"]+)\"").find(it)!!.groupValues[1] })
        assertEquals(FundaFlutterActivity::class.java.name, next.component!!.className)
        // The listing id handed to Flutter is read from the Koin-held repository, not from the
        // intent.
        val parameters = object : KoinComponent {}.get<IListingDetailRepository>().getListingDetailParameters()
        assertEquals(server.url() + "/api/v2/Aanbod/Detail/Koop/6402111/*6402111*DEEP_LINK", parameters.listingId)
    }

    @Test
    fun savedSearchLinkOpensTheListingDetailFromTheServer() {
        // The path's case does not matter, as for the other app links.
        assertEquals(ObjectDetailActivity::class.java.name, open(Intent(Intent.ACTION_VIEW, Uri.parse("funda://app/SavedSearch/6402111"))).component!!.className)
        val next = open(Intent(Intent.ACTION_VIEW, Uri.parse("funda://app/savedsearch/6402111")))
        assertEquals(ObjectDetailActivity::class.java.name, next.component!!.className)
        // With a default of false, a missing extra fails the check, so the detail page must be
        // told it was opened from a link.
        assertTrue(next.getBooleanExtra("is_deep_link", false))
        Robolectric.buildActivity(ObjectDetailActivity::class.java, next).setup()
        settle { server.requests("Aanbod/Detail/Koop/6402111").isNotEmpty() }
        // first() because the page may load the detail more than once; only the first answer's
        // status is checked.
        assertEquals(200, server.requests("Aanbod/Detail/Koop/6402111").first().status())
    }

    private companion object {
        const val PUSH_ACTION = "com.dalnoren.two.PUSH_NOTIFICATION"
    }
}
