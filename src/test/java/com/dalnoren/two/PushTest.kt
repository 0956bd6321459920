/*
 * Drives the app's push-notification paths under Robolectric: the primer dialog that home shows,
 * messages handed straight to the messaging service's onMessageReceived, and the device token the
 * service receives through onNewToken. Each test starts from AppTest's launch, sign-in and
 * fake-server helpers. It then reads what the app did from Robolectric shadows, such as started
 * activities and posted notifications, and from the requests the server recorded. The token test
 * sets up a stored session, a working network and the new token before it launches home. It hands
 * the sign-in screen's RESULT_OK back before it waits for the delete request.
 */
package com.dalnoren.two

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dalnoren.two.auth.AuthActivity
import com.dalnoren.two.features.deeplink.DeepLinkResolutionActivity
import com.dalnoren.two.flutter.FundaFlutterActivity
import com.dalnoren.two.features.pushnotification.FundaFirebaseMessagingService
import com.dalnoren.two.features.pushnotificationprimer.PushNotificationPrimerDialog
import com.dalnoren.two.view.home.HomeActivity
import com.google.firebase.messaging.RemoteMessage
import com.iterable.iterableapi.IterableTrampolineActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The push primer, push messages and the device token at the server. */
@RunWith(RobolectricTestRunner::class)
class PushTest : AppTest() {

    /**
     * Finds the primer by the fragment tag "javaClass". The nullable cast gives null when no
     * fragment has that tag, which is how the tests tell that the primer is gone.
     */
    private fun primer(home: Activity) = (home as FragmentActivity).supportFragmentManager.findFragmentByTag("javaClass") as DialogFragment?

    @Test
    fun primerShowsOnceAndOpensTheSystemNotificationSettings() {
        val home = launchLauncher()
        settle(seconds = 1)
        // The !! makes the test fail here if home showed no primer after launch.
        val dialog = primer(home)!!
        // Robolectric leaves a dialog's window GONE, so the Lottie animation and the fade-in of the
        // buttons it starts do not play here; the buttons answer taps all the same.
        assertTrue(dialog.requireView().findViewById<View>(R.id.primerTitle).isShown)

        // Tapping the settings button must both open the system notification settings for this
        // package and dismiss the primer, as the next four lines check.
        dialog.requireView().findViewById<View>(R.id.primerSettingsButton).performClick()
        settle(seconds = 1)
        val started = shadowOf(home).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.action)
        assertEquals(home.packageName, started.getStringExtra("android.provider.extra.APP_PACKAGE"))
        assertNull(primer(home))

        // A fresh home activity stands for the next app start: once the primer has been answered,
        // it must not show a second time.
        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle(seconds = 1)
        assertNull(primer(again))
    }

    @Test
    fun aRotationShowsThePrimerOnceAndItsButtonsStillCount() {
        // recreate() on the controller destroys and rebuilds home the way a configuration change
        // such as a rotation does, and the fragment manager restores the primer fragment.
        val controller = launcher().setup()
        settle(seconds = 1)

        val home = controller.recreate().get() as FragmentActivity
        settle(seconds = 1)
        // Counting by type rather than by tag also catches a second primer added beside the
        // restored one; exactly one must be there.
        val primers = home.supportFragmentManager.fragments.filterIsInstance<PushNotificationPrimerDialog>()
        assertEquals(1, primers.size)
        // The OK tap is made on the instance that survived recreation, so the answer must still be
        // recorded from it: the home built below shows no primer.
        primers[0].requireView().findViewById<View>(R.id.primerOkButton).performClick()
        settle(seconds = 1)

        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle(seconds = 1)
        assertNull(primer(again))
    }

    @Test
    fun messageInTheForegroundIsPostedOnTheNewHousesChannel() {
        // Posting notifications needs this runtime permission on newer platform levels; without
        // the grant the service could post nothing to count.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val service = Robolectric.buildService(FundaFirebaseMessagingService::class.java).create().get()
        // The bundle uses the keys a Firebase message carries, with the title and body under the
        // "gcm.notification." prefix, so RemoteMessage reads it as a message with a notification
        // part.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("google.message_id", "0:1")
            putString("gcm.n.e", "1")
            putLong("google.sent_time", 1700000000000L)
            putString("gcm.notification.title", "Nieuw in Amsterdam")
            putString("gcm.notification.body", "Er staat een nieuwe woning in je zoekopdracht")
        }))

        // Exactly one notification is expected, on the channel "naf", with the title and body
        // taken over unchanged from the message.
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, notifications.size)
        assertEquals("naf", notifications[0].channelId)
        assertEquals("Nieuw in Amsterdam", shadowOf(notifications[0]).contentTitle)
        assertEquals("Er staat een nieuwe woning in je zoekopdracht", shadowOf(notifications[0]).contentText)
    }

    @Test
    fun tapOnAnIterableMessageOpensTheListingItLinksTo() {
        val link = "https://www.homes.example/koop/amsterdam/appartement-6402111-lindengracht-112-2/"
        val service = Robolectric.buildService(FundaFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("google.message_id", "0:2")
            // This message has no notification part: the "itbl" entry holds JSON whose
            // defaultAction type is the listing link, and the title and body come as plain data
            // keys.
            putString("itbl", "{\"messageId\":\"m2\",\"defaultAction\":{\"type\":\"$link\"}}")
            putString("title", "Nieuw in Amsterdam")
            putString("body", "Lindengracht 112-2")
        }))
        // single() fails the test if the service posted no notification or more than one.
        val notification = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()

        // The notification's content intent is replayed by starting the Iterable trampoline
        // activity with the intent it wraps. Whatever the trampoline starts next is recorded on
        // the application's shadow, not on an activity's.
        Robolectric.buildActivity(IterableTrampolineActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup()
        val resolve = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val resolver = Robolectric.buildActivity(DeepLinkResolutionActivity::class.java, resolve).setup().get()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the condition stores it in next as
        // soon as one appears; otherwise the intent seen by the check would be lost.
        settle { shadowOf(resolver).nextStartedActivity?.also { next = it } != null }
        assertEquals(FundaFlutterActivity::class.java.name, next!!.component!!.className)
        // The resolver must have asked the server for the deep-link action exactly once, sending
        // the listing number taken from the link.
        assertTrue(server.requests("Navigation/GetDeepLinkAction").single().body().contains("6402111"))
    }

    @Test
    fun newTokenIsUploadedWhenTheSessionRenewsAndDeletedAtLogout() {
        // A user who signed in earlier; the access token has run out since, the refresh token holds.
        val sub = signIn("koper@example.org")
        // Reads the profile JSON that sign-in stored, swaps only its access token and writes it
        // back with commit(). commit() writes synchronously, so the app reads the changed profile
        // when it starts.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("_user_pref", 0)
        val profile = JsonParser.parseString(prefs.getString("_user_pref", null)).asJsonObject
        profile.addProperty("access_token", "eyJhbGciOiJub25lIn0.eyJleHAiOjF9.x")
        prefs.edit().putString("_user_pref", profile.toString()).commit()

        // The phone is on a working network.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The INTERNET and VALIDATED capabilities on the active network make it report a working
        // connection.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // The token reaches the service before home is launched; the upload is then looked for
        // among the server's requests.
        Robolectric.buildService(FundaFirebaseMessagingService::class.java).create().get().onNewToken("device-token-1")
        val home = launchLauncher()
        settle { server.requests("PushNotification/UpdateMobileDeviceToken").isNotEmpty() }
        // single() checks the token is sent once, as JSON with the token and TokenType 1, with the
        // signed-in user's id from signIn in the UserID header.
        val put = server.requests("PushNotification/UpdateMobileDeviceToken").single()
        assertEquals("{\"Token\":\"device-token-1\",\"TokenType\":1}", put.body())
        assertEquals(sub, put.header("UserID"))

        // Log out from the account tab; the sign-in server ends the session and hands back.
        home.findViewById<View>(R.id.action_account).performClick()
        settle(seconds = 1)
        // Logging out asks for confirmation; the positive button of the newest dialog confirms it.
        home.findViewById<View>(R.id.logoutButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle(seconds = 1)
        // The logout starts AuthActivity to end the session. That activity is not run here; its
        // RESULT_OK is handed back to home directly.
        val endSession = shadowOf(home).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, endSession.component!!.className)
        shadowOf(home).receiveResult(endSession, Activity.RESULT_OK, null)
        // Settles with a 15-second allowance until the delete request appears. The request must
        // name the same token at the end of its path and be answered with 204.
        settle(seconds = 15) { server.requests("PushNotification/DeleteMobileDeviceToken").isNotEmpty() }
        val delete = server.requests("PushNotification/DeleteMobileDeviceToken").single()
        assertTrue(delete.path().endsWith("/device-token-1"))
        assertEquals(204, delete.status())
    }
}
