/*
 * Runs the account tab end to end against the test server. It launches the app, waits for the
 * status-message request and its delayed answer, opens the tab and checks its rows and the status
 * text. It then follows the FAQ row into the help centre and the question row into a mail intent.
 * The AppTest helpers settle, visibleTexts, follow and clickText do the looper work and the view
 * lookups.
 */
package com.dalnoren.two

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zendesk.support.guide.HelpCenterActivity

/** The account tab: service options, status board, FAQ and ask a question. */
@RunWith(RobolectricTestRunner::class)
class AccountTest : AppTest() {

    @Test
    fun accountTabShowsServiceOptionsAndStatusAndOpensFaqAndMail() {
        val activity = launchLauncher()
        // settle runs the main looper until the status request has reached the server, for at most
        // five seconds.
        settle { server.requests("Alert/GetStatusMessages").isNotEmpty() }
        // The status check answers after a one-second delay on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.action_account).performClick()
        settle(seconds = 1)

        // visibleTexts keeps only shown, non-blank TextViews, so rows of a hidden tab would not
        // count.
        val texts = visibleTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Inloggen", "Service", "Veelgestelde vragen", "Stel een vraag", "Voorwaarden en beleid")))
        // The status message is matched by its start only.
        assertTrue(texts.toString(), texts.any { it.startsWith("Gepland onderhoud") })

        clickRow(activity, "Veelgestelde vragen")
        // The help centre lists the "android" articles, without a contact-us button.
        assertEquals(listOf("android"), visibleTexts(follow<HelpCenterActivity>(activity)))

        // A mail app, as a device has one.
        val mail = ComponentName("org.example.mail", "org.example.mail.Compose")
        // Robolectric's package manager resolves no mailto activity by default, so one is
        // registered with a SENDTO filter and the question row's intent can resolve.
        shadowOf(activity.packageManager).addActivityIfNotPresent(mail)
        shadowOf(activity.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto")
        })
        clickRow(activity, "Stel een vraag")
        // follow already took the FAQ start off the recorded starts, so the next one is the mail
        // intent.
        val mailIntent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mailIntent.action)
        assertEquals("mailto", mailIntent.data!!.scheme)
        // The mailto URI is percent-encoded, so it is decoded before the text is searched.
        assertTrue(mailIntent.data.toString(), Uri.decode(mailIntent.data.toString()).contains("Appversie: 4.6883"))
    }

    /**
     * clickText throws when no shown view has exactly this title; the second of settling lets the
     * resulting start be recorded.
     */
    private fun clickRow(activity: Activity, title: String) {
        clickText(activity, title)
        settle(seconds = 1)
    }
}
