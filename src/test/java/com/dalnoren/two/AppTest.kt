package com.dalnoren.two

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import apiserver.ApiServer
import com.dalnoren.two.utils.Cache
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of the tests that run the app in Robolectric against the API server replacement: the
 * server starts before Robolectric creates the application, and the app's Koin graph is dropped
 * after each test, since each test gets a new application.
 */
abstract class AppTest {

    /**
     * Grants the install-time permissions and starts the content providers that the manifest
     * declares, as Android does for an app's process (Robolectric leaves both to the test).
     */
    @Before
    fun startProviders() {
        forgetTheLastProcess()
        val context = RuntimeEnvironment.getApplication()
        // Install-time permissions, which Android grants with the app.
        shadowOf(context).grantPermissions(
            "android.permission.INTERNET",
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.ACCESS_WIFI_STATE"
        )
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    /**
     * A test starts a new process: the search that [Cache] keeps in static fields starts from disk,
     * WorkManager is set up anew by the startup provider, and the server's request log starts empty.
     */
    private fun forgetTheLastProcess() {
        listOf("searchParameters", "filterDefinition").forEach {
            Cache::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        listOf("sDefaultInstance", "sDelegatedInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        server.clearRequests()
    }

    @After
    fun dropKoin() {
        stopKoin()
    }

    /** Launches the launcher activity that the manifest names, as Android does from the home screen. */
    protected fun launchLauncher(): Activity {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(launcher, launch).setup().get()
    }

    /** Runs the main looper until the app's background work has answered, for at most [seconds]. */
    protected fun settle(seconds: Int = 5, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** The texts that the activity's window shows. */
    protected fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    /** Opens the activity that [from] started, which must be a [T], as Android would. */
    protected inline fun <reified T : Activity> follow(from: Activity): T {
        settle { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** Clicks the shown view that shows [text], or its nearest clickable parent, as a user taps it. */
    protected fun clickText(activity: Activity, text: String) {
        fun find(view: View): View? {
            if (view is TextView && view.text.toString() == text && view.isShown) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        var view: View = find(activity.window.decorView) ?: throw AssertionError("no view shows \"$text\"")
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    companion object {
        lateinit var server: ApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiServer.start(0)
            System.setProperty("api.server", server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
