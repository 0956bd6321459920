/*
 * Drives the contact form screen against the AppTest server in three ways: as the question form
 * started from a listing's detail page, as the e-mail settings form reached through the account
 * tab, and as that settings form built directly from its form URL. Each test checks both what the
 * screen shows and what the server recorded, such as form submissions, the UserID header, request
 * method, path and response status. The type helper fills an EditText found by its hint, so the
 * tests rely on the hints the form renders.
 */
package com.dalnoren.two

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import com.dalnoren.two.features.notificationsettings.NotificationSettingsActivity
import com.dalnoren.two.features.objectdetail.ObjectDetailActivity
import com.dalnoren.two.model.cache.Environment
import com.dalnoren.two.view.contact.ContactFormActivity
import com.dalnoren.two.view.home.HomeActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Contacting the broker from a listing's detail page through the contact form, and the same form screen for e-mail settings. */
@RunWith(RobolectricTestRunner::class)
class ContactFormTest : AppTest() {

    @Test
    fun aQuestionIsCheckedBeforeItIsSentAndThenReachesTheBroker() {
        val home = launchLauncher() as HomeActivity
        home.showDetailPage(Environment.curEnvironment.webAPIUrlPrefix + "Aanbod/Detail/Koop/6402111/")
        val detail = follow<ObjectDetailActivity>(home)
        settle { visibleTexts(detail).contains("Stel een vraag") }
        clickText(detail, "Stel een vraag")
        // Peeking leaves the started intent in the queue for follow; this copy is kept as the
        // request to answer with the form's result at the end.
        val request = shadowOf(detail).peekNextStartedActivity()
        val form = follow<ContactFormActivity>(detail)
        settle { visibleTexts(form).contains("Verstuur") }

        type(form, "Voor- en achternaam", "Anna de Vries")
        type(form, "naam@voorbeeld.nl", "anna@example.nl")
        clickText(form, "Verstuur")
        settle(1)
        // Name and e-mail alone are not enough because the question is required. The error text
        // shows, nothing is posted and the form stays open.
        assertTrue(visibleTexts(form).contains("Je vraag is niet correct"))
        assertTrue(server.formSubmissions().isEmpty() && !form.isFinishing)

        type(form, "Wat wil je weten over deze woning?", "Is er een tuin?")
        clickText(form, "Verstuur")
        settle { form.isFinishing }
        // single() also proves that only the second tap posted a submission.
        val sent = JsonParser.parseString(server.formSubmissions().single()).asJsonObject
        // The posted JSON fields Naam, Email, Vraag and Formulier must hold the typed values in
        // that order, with the form kind fixed as reageer.
        assertEquals(listOf("Anna de Vries", "anna@example.nl", "Is er een tuin?", "reageer"),
            listOf("Naam", "Email", "Vraag", "Formulier").map { sent[it].asString })
        // The detail page shows the form's success message in its alert bar, which fades in and out again.
        shadowOf(detail).receiveResult(request, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        settle { detail.findViewById<ViewGroup>(R.id.alertContainer).findViewWithTag<View>("alertContainerTag") != null }
        assertTrue(detail.findViewById<ViewGroup>(R.id.alertContainer).findViewWithTag<View>("alertContainerTag") != null)
    }

    @Test
    fun eMailSettingsAreTheSameFormScreenAndASwitchIsStoredForTheUser() {
        // Fixed subject id stored with the profile; the settings request must carry it back as the
        // UserID header.
        val sub = "5b1c3a40-0000-4000-8000-000000000016"
        storeProfile(sub, "koper@example.org")
        val home = launchLauncher()
        home.findViewById<View>(R.id.action_account).performClick()
        settle { visibleTexts(home).contains("Meldingen") }
        clickText(home, "Meldingen")
        val settings = follow<NotificationSettingsActivity>(home)
        clickText(settings, "E-mailinstellingen")
        val form = follow<ContactFormActivity>(settings)
        settle { allViews(form.window.decorView).any { it is CompoundButton } }
        assertEquals(sub, server.requests("MijnFunda/GetEmailNotificationSettings").last().header("UserID"))

        // Takes the first switch that is on, so the tap below turns a setting off.
        val switch = allViews(form.window.decorView).filterIsInstance<CompoundButton>().first { it.isChecked }
        switch.performClick()
        settle { server.requests("MijnFunda/EmailNotification/").isNotEmpty() }
        val put = server.requests("MijnFunda/EmailNotification/").single()
        assertEquals(listOf("PUT", sub), listOf(put.method(), put.header("UserID")))
        // Turning off is sent as a PUT whose path ends in /Uit. The path is the assertion message,
        // so a failure shows it.
        assertTrue(put.path, put.path.endsWith("/Uit"))
        assertTrue(!switch.isChecked)
    }

    @Test
    fun aSwitchTheServerRefusesIsSetBack() {
        launchLauncher()
        val url = Environment.curEnvironment.webAPIUrlPrefix + "MijnFunda/GetEmailNotificationSettings"
        // No profile is stored here, so the form runs signed out; it is built straight from the
        // settings URL instead of through the account tab.
        val form = Robolectric.buildActivity(ContactFormActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ContactFormActivity::class.java).putExtra(ContactFormActivity.EXTRA_FORM_URL, url)).setup().get()
        settle { allViews(form.window.decorView).any { it is CompoundButton } }
        val switch = allViews(form.window.decorView).filterIsInstance<CompoundButton>().first { it.isChecked }
        // Signed out, the change is refused (401), and the switch goes back to what the server holds.
        switch.performClick()
        settle { server.requests("MijnFunda/EmailNotification/").isNotEmpty() }
        // One more settle after the PUT gives the refused answer time to reach the switch before
        // its state is checked.
        settle(1)
        assertEquals(401, server.requests("MijnFunda/EmailNotification/").single().status())
        assertTrue(switch.isChecked)
    }

    /**
     * Throws NoSuchElementException when no EditText on screen has exactly this hint.
     */
    private fun type(activity: Activity, hint: String, text: String) =
        allViews(activity.window.decorView).filterIsInstance<EditText>().first { it.hint?.toString() == hint }.setText(text)

}
