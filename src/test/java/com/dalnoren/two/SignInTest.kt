package com.dalnoren.two

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.Signature
import android.net.Uri
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Log in with OpenID from the account tab (J30), the session check (J31) and log out (J31). */
@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {

    @Test
    fun loginFromTheAccountTabStoresTheProfileAndShowsTheSignedInTab() {
        installBrowser()
        val home = launchLauncher()
        settle(seconds = 2)
        signIn(home)

        val profile = RuntimeEnvironment.getApplication().getSharedPreferences("_user_pref", Context.MODE_PRIVATE).getString("_user_pref", null)
        println("PROFILE " + profile)
        assertTrue(profile!!.contains("testgebruiker@example.nl"))
        val texts = visibleTexts(home)
        println("SIGNEDIN " + texts)
        assertTrue(texts.toString(), texts.contains("Uitloggen"))
        assertTrue(server.requests("connect/userinfo").isNotEmpty())
    }

    /** Plays the user and the browser through the sign-in that the account tab's login button starts. */
    private fun signIn(home: Activity) {
        home.findViewById<View>(R.id.action_account).performClick()
        settle(seconds = 1)
        clickShown(home, "Inloggen")
        val authIntent = shadowOf(home).nextStartedActivityForResult.intent
        val auth = Robolectric.buildActivity(Class.forName(authIntent.component!!.className) as Class<Activity>, authIntent).setup().get()

        val managementIntent = shadowOf(auth).nextStartedActivityForResult.intent
        val management = Robolectric.buildActivity(Class.forName(managementIntent.component!!.className) as Class<Activity>, managementIntent).setup()
        val browserIntent = shadowOf(management.get()).nextStartedActivity
        println("BROWSER " + browserIntent)

        val connection = URL(browserIntent.data.toString()).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val redirect = Uri.parse(connection.getHeaderField("Location"))
        println("REDIRECT " + connection.responseCode + " " + redirect)

        val view = Intent(Intent.ACTION_VIEW, redirect).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(home.packageName)
        val receiver = home.packageManager.resolveActivity(view, 0)!!.activityInfo.name
        val redirectActivity = Robolectric.buildActivity(Class.forName(receiver) as Class<Activity>, view).setup().get()
        val response = shadowOf(redirectActivity).nextStartedActivity
        management.newIntent(response).resume()
        val managementShadow = shadowOf(management.get())
        shadowOf(auth).receiveResult(managementIntent, managementShadow.resultCode, managementShadow.resultIntent)
        settle(seconds = 10) { auth.isFinishing }
        shadowOf(home).receiveResult(authIntent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        settle(seconds = 2)
    }

    /** A web browser, as a device has one, so AppAuth finds where to open the sign-in page. */
    private fun installBrowser() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http"); addDataScheme("https")
        })
        @Suppress("DEPRECATION")
        pm.getInternalMutablePackageInfo(browser.packageName).signatures = arrayOf(Signature("01020304"))
    }
}
