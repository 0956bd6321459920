/*
 * Seeds the test server with a saved search for one user through a PUT call and stores that user's
 * profile. It then follows the account tab to the notification settings and checks the e-mail
 * settings link. It also checks the push settings intent, built from the saved search fetched for
 * that user. Finally it checks that the push settings screen shows Uit once notifications are
 * turned off in the system and the screen resumes.
 */
package com.dalnoren.two

import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.dalnoren.two.features.notificationsettings.EXTRA_SAVED_SEARCH_MODEL
import com.dalnoren.two.features.notificationsettings.NotificationSettingsActivity
import com.dalnoren.two.features.notificationsettings.PushNotificationSettingsActivity
import com.dalnoren.two.view.contact.ContactFormActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Notification settings and push notification settings, from the account tab. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest : AppTest() {

    @Test
    fun accountTabLeadsToPushSettingsThatFollowTheSystemSetting() {
        // The same id goes out as the UserID header when the saved search is seeded and must come
        // back on the app's SavedSearch request, which ties the two together.
        val sub = "5b1c3a40-0000-4000-8000-000000000033"
        call("PUT", server.url() + "/api/v2/MijnFunda/SetSavedSearch", "{\"SearchUrl\":\"/koop/amsterdam/\"}",
            mapOf("UserID" to sub, "Content-Type" to "application/json"))
        storeProfile(sub, "koper@example.org")
        val home = launchLauncher()
        settle(seconds = 2)
        home.findViewById<View>(R.id.action_account).performClick()
        settle { visibleTexts(home).contains("Meldingen") }

        clickText(home, "Meldingen")
        val settings = follow<NotificationSettingsActivity>(home)

        clickText(settings, "E-mailinstellingen")
        val emailIntent = shadowOf(settings).nextStartedActivity
        assertEquals(ContactFormActivity::class.java.name, emailIntent.component!!.className)
        // The contact form must get the same form-url extra the settings screen was started with.
        assertEquals(settings.intent.getStringExtra("form-url"), emailIntent.getStringExtra("form-url"))

        clickText(settings, "Pushmeldingen")
        var pushIntent: Intent? = null
        // The check stores the intent it takes, since nextStartedActivity hands each started
        // intent over only once.
        settle { shadowOf(settings).nextStartedActivity?.also { pushIntent = it } != null }
        assertEquals(sub, server.requests("MijnFunda/SavedSearch").last().header("UserID"))
        assertEquals("/koop/amsterdam/", pushIntent!!.getStringExtra(EXTRA_SAVED_SEARCH_MODEL))

        // The controller is kept so the screen can be paused and resumed later.
        val controller = Robolectric.buildActivity(PushNotificationSettingsActivity::class.java, pushIntent).setup()
        val push = controller.get()
        val texts = visibleTexts(push)
        assertTrue(texts.toString(), texts.containsAll(listOf("Aan", "Nieuwe woningen in je bewaarde zoekopdracht", "Naar instellingen")))

        // The user turns the app's notifications off in the system settings the button opens.
        clickText(push, "Naar instellingen")
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(push).nextStartedActivity.action)
        shadowOf(push.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // Pausing and resuming makes the screen read the system setting again, which is why Uit
        // appears afterwards.
        controller.pause().resume()
        settle(seconds = 1)
        assertTrue(visibleTexts(push).toString(), visibleTexts(push).contains("Uit"))
    }
}
