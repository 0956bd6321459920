/*
 * Robolectric tests of the app's start-up, where each test launches activities through the AppTest
 * helpers (launchHome, launchLauncher, launcher) and waits with settle. Each then checks one or
 * more of: the test API server's request log, the texts the screen shows, the fragments and
 * started intents, or the receivers registered on the application. Two tests step the
 * ActivityController through recreate, pause and resume to mimic a rotation and a return from
 * another screen. apiRequestsCarryAClientTokenFetchedFirst clears the request log first, so its
 * request indices refer to its own launch only.
 */
package com.dalnoren.two

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import androidx.fragment.app.FragmentActivity
import com.dalnoren.two.auth.AuthActivity
import com.dalnoren.two.utils.Cache
import com.dalnoren.two.utils.Connectivity
import com.dalnoren.two.view.home.HomeActivity
import com.dalnoren.two.view.shared.whats_new.WhatsNewDialog
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start with its tabs and Back, its start-up work and the API client token. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun homeScreenShowsTheListingsTheServerFound() {
        val activity = launchHome()

        val texts = visibleTexts(activity)
        // The count must be plain digits: "12 resultaten in koop" matches, but "1.234 resultaten
        // in koop" would fail. On failure, the message lists every visible text.
        assertTrue(texts.toString(), texts.any { it.matches(Regex("\\d+ resultaten in koop")) })
        // A price text such as "€ 350.000 k.k." passes: it needs the euro sign followed by a
        // space, and the "k.k." suffix.
        assertTrue(texts.toString(), texts.any { it.startsWith("€ ") && it.endsWith("k.k.") })
        assertTrue(server.requests("Aanbod/ResultList").isNotEmpty())
    }

    @Test
    fun startUpWorkStoresDefinitionsAndReadsStatusAndFlags() {
        launchLauncher()
        settle {
            // The condition covers the flags, the status messages and the cached filter
            // definition, so all three have arrived before the assertions below run.
            server.requests("RemoteConfig/FeatureFlags").isNotEmpty() && server.requests("Alert/GetStatusMessages").isNotEmpty() &&
                Cache.getFilterDefinition(RuntimeEnvironment.getApplication()) != null
        }

        assertTrue(server.requests("FilterDefinitions/GetFilterDefinitions").isNotEmpty())
        assertNotNull(Cache.getFilterDefinition(RuntimeEnvironment.getApplication()))
        assertTrue(server.requests("Alert/GetStatusMessages").isNotEmpty())
        assertTrue(server.requests("RemoteConfig/FeatureFlags").isNotEmpty())
    }

    @Test
    fun theSecondStartShowsWhatsNewAndARotationKeepsTheAppRunning() {
        val context = RuntimeEnvironment.getApplication()
        // commit writes the preference synchronously before the launcher is set up, so the first
        // activity already sees the flag as false.
        context.getSharedPreferences("_user_pref", Context.MODE_PRIVATE).edit().putBoolean("user_first_app_open", false).commit()
        // The cast throws ClassCastException if the launched activity is not a FragmentActivity;
        // filterIsInstance keeps only What's New dialogs among the support fragments.
        fun whatsNew(activity: Activity) = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<WhatsNewDialog>()
        val controller = launcher().setup()
        settle(seconds = 1)
        assertEquals(1, whatsNew(controller.get()).size)

        // recreate destroys the activity and builds a new one, as a rotation does. The dialog must
        // not be shown again by the new instance.
        val home = controller.recreate().get()
        settle(seconds = 1)

        assertTrue(whatsNew(home).isEmpty())
    }

    @Test
    fun apiRequestsCarryAClientTokenFetchedFirst() {
        server.clearRequests()
        launchLauncher()
        settle { server.requests("Aanbod/ResultList").isNotEmpty() }

        val all = server.requests()
        val token = all.indexOfFirst { it.path.endsWith("accounts/connect/token") }
        val list = all.indexOfFirst { it.path.contains("Aanbod/ResultList") }
        // The token request must be found and come before the result list: indices 2 and 5 pass.
        // If the list request is missing, its index is -1, the range is empty and the check fails.
        assertTrue(all.toString(), token in 0 until list)
        // orEmpty turns a missing header into a failed match rather than an exception. The header
        // must look like "Bearer abc.d-e.f_g": three parts made of word characters or dashes.
        assertTrue(all[list].header("Authorization").orEmpty().matches(Regex("Bearer [\\w-]+\\.[\\w-]+\\.[\\w-]+")))
    }

    @Test
    fun mijnHuisTabReloadsItsOwnFlutterScreen() {
        val activity = launchLauncher()
        val reloads = mutableListOf<String>()
        for (entryPoint in listOf("waardecheck", "listing_detail_page")) {
            // The !! throws if no engine is cached under that entry point, so the launch must have
            // created both engines. Each handler records which engine was asked to reload.
            FlutterEngineCache.getInstance().get(entryPoint)!!.dartExecutor.binaryMessenger
                .setMessageHandler("dev.flutter.pigeon.NavigationHostApi.reloadFlutterFragment") { _, _ -> reloads.add(entryPoint) }
        }
        settle(seconds = 1)

        activity.findViewById<android.view.View>(R.id.action_mijn_huis).performClick()
        settle { reloads.isNotEmpty() }

        assertTrue(reloads.toString(), "waardecheck" in reloads)
        // A user who isn't logged in isn't sent to end a session, and the home screen isn't started again.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), started.none { it == AuthActivity::class.java.name || it == HomeActivity::class.java.name })
    }

    @Test
    fun homeWithMijnHuisOpenListensForConnectivityOnlyWhileResumed() {
        val controller = launcher().setup()
        settle(seconds = 1)
        controller.get().findViewById<android.view.View>(R.id.action_mijn_huis).performClick()
        settle(seconds = 1)
        // Back from another screen: Android resumes the activity, then makes it the top one.
        controller.pause().resume().topActivityResumed(true)
        settle(seconds = 1)

        // After this pause, no receiver declared inside Connectivity may remain registered for
        // CONNECTIVITY_ACTION.
        controller.pause()

        val listening = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
            .filter { it.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION) && it.broadcastReceiver.javaClass.enclosingClass == Connectivity::class.java }
        assertTrue(listening.map { it.broadcastReceiver }.toString(), listening.isEmpty())
    }

    @Test
    fun backOnTheSearchTabLeavesTheApp() {
        val activity = launchLauncher()
        assertFalse(activity.isFinishing)

        // Back is called directly on the launcher activity, so it acts on the first tab shown at
        // start.
        activity.onBackPressed()

        assertTrue(activity.isFinishing)
    }
}
