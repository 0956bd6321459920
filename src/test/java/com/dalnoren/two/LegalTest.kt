/*
 * Follows the account tab to the terms-and-conditions screen and checks that its options come from
 * the server's Legal/LegalOptions response. It then opens the privacy statement in WebViewActivity
 * and calls its WebViewClient by hand to check the progress bar and how links are handled. The
 * second test publishes a new privacy policy on the test server and catches the
 * PrivacyPolicyActivity intent the launcher starts. It then checks that back does not leave that
 * gate, that accepting finishes it, and that handing its result to home sends
 * Privacy/AcceptPolicy. Robolectric does not start activities on its own, so each one is built
 * from the intent that was started, through follow or startedOf.
 */
package com.dalnoren.two

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.dalnoren.two.features.privacy.PrivacyPolicyActivity
import com.dalnoren.two.features.termsandconditions.TermsAndConditionsActivity
import com.dalnoren.two.view.shared.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Terms and policies, the in-app browser and the privacy-policy gate. */
@RunWith(RobolectricTestRunner::class)
class LegalTest : AppTest() {

    @Test
    fun accountTabOpensTheServersLegalOptionsAndAPolicyInTheInAppBrowser() {
        val home = launchLauncher()
        settle(seconds = 2)
        home.findViewById<View>(R.id.action_account).performClick()
        settle { visibleTexts(home).contains("Voorwaarden en beleid") }
        clickText(home, "Voorwaarden en beleid")
        val legal = follow<TermsAndConditionsActivity>(home)
        settle { visibleTexts(legal).contains("Gebruiksvoorwaarden") }
        val texts = visibleTexts(legal)
        assertTrue(texts.toString(), texts.containsAll(listOf("Privacyverklaring", "Gebruiksvoorwaarden")))
        assertTrue(server.requests("Legal/LegalOptions").isNotEmpty())
        // Only the start of the version text is asserted, so the rest of that line may differ.
        assertTrue(texts.toString(), texts.any { it.startsWith("Versie 4.6883") })

        clickText(legal, "Privacyverklaring")
        val browser = follow<WebViewActivity>(legal)
        val webView = browser.findViewById<WebView>(R.id.webView)
        // lastLoadedUrl is the URL last handed to the WebView to load; the privacy option resolves
        // to a path on the test server.
        assertEquals(server.url() + "/content/privacy", shadowOf(webView).lastLoadedUrl)
        assertTrue(visibleTexts(browser).contains("Privacyverklaring"))
        // Robolectric's WebView never reports the page as loaded; the test does, as the engine would.
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        assertEquals(View.GONE, browser.findViewById<View>(R.id.webViewProgressBar).visibility)

        // A link within the page stays in the app; a mail link goes to the mail app.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, server.url() + "/content/voorwaarden")
        assertEquals(server.url() + "/content/voorwaarden", shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "mailto:info@example.org")
        assertEquals(Intent.ACTION_SENDTO, shadowOf(browser).nextStartedActivity.action)
    }

    @Test
    fun changedPrivacyPolicyHoldsTheAppUntilAccepted() {
        server.publishPrivacyPolicy()
        val home = launchLauncher()
        var gate: Intent? = null
        // The check passed to settle stores the intent home started for the gate, so the wait ends
        // once one exists and gate keeps it.
        settle {
            gate = startedOf(home, PrivacyPolicyActivity::class.java)
            gate != null
        }

        val policy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, gate).setup().get()
        assertTrue(visibleTexts(policy).toString(), visibleTexts(policy).contains("We hebben onze privacyverklaring bijgewerkt."))
        // Back must not close the gate, because the policy has to be accepted first.
        policy.onBackPressed()
        assertFalse(policy.isFinishing)
        policy.findViewById<View>(R.id.privacyPolicyAccept).performClick()
        assertTrue(policy.isFinishing)
        // Home learns of the acceptance only through its activity result, so the policy's result
        // code and intent are delivered to it by hand; the accept request follows from that.
        shadowOf(home).receiveResult(gate, shadowOf(policy).resultCode, shadowOf(policy).resultIntent)
        settle { server.requests("Privacy/AcceptPolicy").isNotEmpty() }

        // single() also fails if the acceptance was sent more than once; 204 is the status the
        // server returned for it.
        assertEquals(204, server.requests("Privacy/AcceptPolicy").single().status())
    }
}
