/*
 * Runs the app's OpenID sign-in, session refresh, forced logout and logout end to end under
 * Robolectric, with the fake server answering the sign-in endpoints over real HTTP. launch starts
 * the app's launcher activity with a browser installed, and signIn opens the account tab and taps
 * the login entry. playBrowser then plays each screen of the round trip by hand and hands every
 * result back to the screen that started it. The tests check the stored profile read through
 * profile(), the requests the server recorded and the texts on screen. The saved-listings test
 * also reads the saved-houses repository from Koin.
 */
package com.dalnoren.two

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.Signature
import android.net.Uri
import android.util.Base64
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.two.features.savedobjects.ISavedHousesRepository
import com.google.gson.JsonParser
import org.koin.core.KoinComponent
import java.io.File
import java.time.Duration
import java.util.UUID
import androidx.appcompat.app.AlertDialog
import com.dalnoren.two.model.cache.UserProfile
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** Log in with OpenID from the account tab, the session check, forced logout and log out. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {

    @Test
    fun loginFromTheAccountTabStoresTheProfileAndShowsTheSignedInTab() {
        // Each test keeps the launcher's controller, so playBrowser can pause, stop and resume the
        // same home activity.
        val controller = launch()
        val home = controller.get()
        signIn(controller)

        assertEquals("testgebruiker@example.nl", profile().emailaddress)
        assertTrue(visibleTexts(home).toString(), visibleTexts(home).containsAll(listOf("Meldingen", "Uitloggen")))
        // A sign-in must fetch the user info and the ids of the user's saved listings.
        assertTrue(server.requests("connect/userinfo").isNotEmpty())
        assertTrue(server.requests("MijnFunda/GetSavedObjectGlobalIds").isNotEmpty())
    }

    @Test
    fun logoutEndsTheSessionAndClearsTheProfile() {
        val controller = launch()
        val home = controller.get()
        signIn(controller)

        // Tapping "Uitloggen" asks for confirmation, and the newest dialog's positive button
        // confirms it.
        clickText(home, "Uitloggen")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle(seconds = 1)
        // Logout also goes through the sign-in screens, to end the session there.
        playBrowser(controller)

        assertNull(profile().emailaddress)
        // The end-session request must carry the id token as a hint.
        assertTrue(server.requests("connect/endsession").last().query().contains("id_token_hint="))
        assertTrue(visibleTexts(home).toString(), visibleTexts(home).contains("Inloggen"))
    }

    @Test
    fun anExpiredTokenIsRefreshedOnResumeAndAFailedRefreshLogsOut() {
        val controller = launch()
        val home = controller.get()
        signIn(controller)

        // An hour later the access token has expired: coming back to the app refreshes it.
        storeProfile(profile().apply { accessToken = expiredJwt() })
        // pause().resume() stands for leaving the app and coming back, and the resume starts the
        // refresh.
        controller.pause().resume()
        // expiredJwt ends in ".x", so a token without that ending means the refresh replaced it.
        settle { profile().accessToken.let { it != null && !it.endsWith(".x") } }
        assertTrue(server.requests("connect/token").last().body().contains("grant_type=refresh_token"))
        assertEquals("testgebruiker@example.nl", profile().emailaddress)

        // A refresh token the server no longer knows: the session ends and the user is told.
        storeProfile(profile().apply { accessToken = expiredJwt(); refreshToken = "verlopen" })
        // This time the refresh fails and the app starts the sign-in screens to end the session;
        // the wait is for that start.
        controller.pause().resume()
        settle { shadowOf(home).peekNextStartedActivityForResult() != null }
        playBrowser(controller)

        assertNull(profile().emailaddress)
        // The user is told through a dialog that is still showing after the profile is cleared.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
    }

    @Test
    fun savedListingsAreSyncedAtLoginListedOnTheSavedTabAndUnsavedBySwiping() {
        // The user saved two listings earlier, on the website.
        val user = UUID.nameUUIDFromBytes("testgebruiker@example.nl".toByteArray()).toString()
        // The first two listings from the stub file are saved before login, each by a direct HTTP
        // call with the user's id in the UserID header. That id is a name-based UUID of the email,
        // so it comes out the same on every run.
        val listings = JsonParser.parseString(File("stubs/apiserver/listings.json").readText()).asJsonObject.getAsJsonArray("listings")
        val saved = listings.take(2).map { it.asJsonObject }
        for (l in saved) {
            val c = URL(server.url() + "/api/v2/MijnFunda/SaveObject/koop/" + l["globalId"].asLong).openConnection() as HttpURLConnection
            c.setRequestProperty("UserID", user)
            assertEquals(200, c.responseCode)
        }
        val controller = launch()
        val home = controller.get()
        signIn(controller)
        // An anonymous KoinComponent reaches the app's Koin container to get the saved-houses
        // repository. After login the repository must hold exactly the two saved ids.
        val repository = object : KoinComponent {}.getKoin().get<ISavedHousesRepository>()
        assertEquals(saved.map { it["globalId"].asLong }.toSet(), repository.getAllSavedGlobalIds().blockingFirst().map { it.globalId }.toSet())

        home.findViewById<View>(R.id.action_bewaard).performClick()
        // Waits for the second saved listing's street to appear on the saved tab.
        settle { visibleTexts(home).any { it.contains(saved[1]["street"].asString) } }
        // The list must be showing; otherwise the test fails with "no saved list".
        val list = home.findViewById<RecyclerView>(R.id.recyclerView).let { if (it.isShown) it else null }
            ?: throw AssertionError("no saved list")
        // Swipes away the first row. The asserts below expect saved[0] to remain, so the swiped
        // row is the one holding saved[1].
        swipeLeft(list, list.getChildAt(0))
        settle { server.requests("MijnFunda/UnsaveObject").isNotEmpty() }
        settle(seconds = 2)
        assertEquals(setOf(saved[0]["globalId"].asLong), server.savedListings(user))
        // Server and repository must agree after the unsave, and the tab must show one result.
        assertEquals(server.savedListings(user), repository.getAllSavedGlobalIds().blockingFirst().map { it.globalId }.toSet())
        assertTrue(visibleTexts(home).toString(), visibleTexts(home).contains("1 resultaat"))

        // The "Nieuw" tab lists new listings, loaded by a different request.
        clickText(home, "Nieuw")
        settle { server.requests("Aanbod/Mijn/New").isNotEmpty() }
        settle(seconds = 2)
        val texts = visibleTexts(home)
        assertTrue(texts.toString(), texts.contains("Nieuwe woningen") && texts.any { it.matches(Regex("\\d+ resultaten")) })
        // The list shows the new listings, not the saved one left after the swipe.
        assertTrue((0 until list.childCount).none { i -> texts(list.getChildAt(i)).any { it.startsWith(saved[0]["street"].asString) } })
    }

    /**
     * Swipes a row to the left with touch events: down at 90% of the row's width, then ten moves
     * of 8% each, 16 ms apart, then up at 176 ms. With a row 1000 px wide the swipe starts at x =
     * 900 and ends at x = 100, at mid-height.
     */
    private fun swipeLeft(list: RecyclerView, row: View) {
        val x = row.width * 0.9f
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x - i * row.width * 0.08f, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x - row.width * 0.8f, y, 0))
        // Idling the main looper for a second lets what the swipe posted to it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun launch(): ActivityController<Activity> {
        // The browser is added before the app starts, so it is there when sign-in looks for one.
        installBrowser()
        val context = RuntimeEnvironment.getApplication()
        // The launcher intent names the launcher activity, which is built by class name and set up
        // through create, start and resume.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        settle(seconds = 2)
        return controller
    }

    /**
     * The profile is stored as JSON under the key "_user_pref" in the private preferences file of
     * the same name.
     */
    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("_user_pref", Context.MODE_PRIVATE)

    /**
     * With nothing stored, "{}" is parsed, giving a profile with no email address; the logout
     * checks rely on that.
     */
    private fun profile(): UserProfile = Gson().fromJson(prefs().getString("_user_pref", "{}"), UserProfile::class.java)

    /**
     * commit() writes synchronously, so the next resume reads the changed profile.
     */
    private fun storeProfile(profile: UserProfile) = prefs().edit().putString("_user_pref", Gson().toJson(profile)).commit()

    /**
     * Builds an unsigned token shaped like a JWT: a header, a payload whose exp is one minute in
     * the past, and ".x" as the last part. The header and payload are each base64url-encoded
     * without padding or line breaks. With currentTimeMillis at 5,000,000, exp is 4940.
     */
    private fun expiredJwt(): String {
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return part("{\"alg\":\"none\"}") + "." + part("{\"exp\":" + (System.currentTimeMillis() / 1000 - 60) + "}") + ".x"
    }

    /**
     * Opens the account tab, taps "Inloggen" and plays the sign-in round trip.
     */
    private fun signIn(controller: ActivityController<Activity>) {
        val home = controller.get()
        home.findViewById<View>(R.id.action_account).performClick()
        settle(seconds = 1)
        clickText(home, "Inloggen")
        playBrowser(controller)
    }

    /**
     * Runs the AuthActivity that home started, playing the browser: the page the sign-in server
     * answers redirects back to the app, whose redirect activity hands it on to AppAuth. Home is
     * paused under the translucent sign-in screens and stopped while the browser covers it.
     */
    private fun playBrowser(controller: ActivityController<Activity>) {
        val home = controller.get()
        // Home started AuthActivity for a result, and that activity is built by hand while home is
        // paused.
        val authIntent = shadowOf(home).nextStartedActivityForResult.intent
        controller.pause()
        val auth = build(authIntent).get()
        // The activity that AuthActivity starts for a result, kept as management, is the one that
        // opens the browser intent read below.
        val managementIntent = shadowOf(auth).nextStartedActivityForResult.intent
        val management = build(managementIntent)
        val browserIntent = shadowOf(management.get()).nextStartedActivity
        controller.stop()

        // The browser is played by requesting its URL directly. Because redirects are not
        // followed, the Location header of the answer is the redirect to the app.
        val connection = URL(browserIntent.data.toString()).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val redirect = Uri.parse(connection.getHeaderField("Location"))
        // Limiting the view intent to this package makes resolveActivity find the app's own
        // redirect activity rather than another app that handles view intents.
        val view = Intent(Intent.ACTION_VIEW, redirect).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(home.packageName)
        val receiver = home.packageManager.resolveActivity(view, 0)!!.activityInfo.name
        val redirectActivity = build(Intent(view).setClassName(home, receiver)).get()

        // The redirect activity passes the answer on by starting an intent. That intent is
        // delivered to the management activity as a new intent, after which the activity resumes.
        management.newIntent(shadowOf(redirectActivity).nextStartedActivity).resume()
        controller.restart().start()
        // The results travel back in order: first from management to AuthActivity, then, once
        // AuthActivity finishes within 10 seconds of settling, from AuthActivity to home.
        shadowOf(auth).receiveResult(managementIntent, shadowOf(management.get()).resultCode, shadowOf(management.get()).resultIntent)
        settle(seconds = 10) { auth.isFinishing }
        shadowOf(home).receiveResult(authIntent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        controller.resume()
        settle(seconds = 2)
        // The browser and redirect activities' starts stay listed: the next start looked for is the app's own.
        shadowOf(home).clearNextStartedActivities()
    }

    /**
     * Builds and sets up the activity that the intent names by class name.
     */
    @Suppress("UNCHECKED_CAST")
    private fun build(intent: Intent) = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()

    /** A web browser, as a device has one, so AppAuth finds where to open the sign-in page. */
    private fun installBrowser() {
        // Registers the browser for http and https view intents, with the browsable and default
        // categories a browser declares.
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http"); addDataScheme("https")
        })
        // The browser's package info also gets a signature array.
        @Suppress("DEPRECATION")
        pm.getInternalMutablePackageInfo(browser.packageName).signatures = arrayOf(Signature("01020304"))
    }
}
