package com.dalnoren.two

import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import apiserver.ApiServer
import com.dalnoren.two.auth.AuthConstants
import com.dalnoren.two.features.objectdetail.ObjectDetailActivity
import com.dalnoren.two.flutter.FundaFlutterActivity
import com.dalnoren.two.flutter.listingdetail.ListingDetailPigeon
import com.dalnoren.two.flutter.navigation.NavigationPigeon
import com.dalnoren.two.utils.Cache
import com.dalnoren.two.view.resultlist.ResultListFragment
import com.dalnoren.two.view.search.SearchFilterActivity
import com.google.gson.JsonParser
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MessageCodec
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** Sends one request to the server stand-in as another client of it would; answers status, Location and body. */
internal fun call(method: String, url: String, body: String? = null, headers: Map<String, String> = emptyMap()): Triple<Int, String?, String> {
    val c = URL(url).openConnection() as HttpURLConnection
    c.instanceFollowRedirects = false
    c.requestMethod = method
    headers.forEach { (k, v) -> c.setRequestProperty(k, v) }
    if (body != null) {
        c.doOutput = true
        c.outputStream.use { it.write(body.toByteArray()) }
    }
    val status = c.responseCode
    val text = (if (status < 400) c.inputStream else c.errorStream)?.bufferedReader()?.readText().orEmpty()
    return Triple(status, c.getHeaderField("Location"), text)
}

/** Stores a signed-in user's profile where the app's sign-in keeps it (prefs `_user_pref`). */
internal fun storeProfile(sub: String, email: String, accessToken: String? = null, refreshToken: String? = null) {
    val tokens = (accessToken?.let { ",\"access_token\":\"$it\"" } ?: "") + (refreshToken?.let { ",\"refresh_token\":\"$it\"" } ?: "")
    RuntimeEnvironment.getApplication().getSharedPreferences("_user_pref", Context.MODE_PRIVATE).edit().putString(
        "_user_pref",
        "{\"sub\":\"$sub\",\"http://schemas.xmlsoap.org/ws/2005/05/identity/claims/emailaddress\":\"$email\"$tokens}"
    ).commit()
}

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
    protected fun launchLauncher(): Activity = launcher().setup().get()

    /** The launcher activity that the manifest names, built with the intent Android starts it with, not yet created. */
    protected fun launcher(): ActivityController<Activity> {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(launcher, launch)
    }

    /**
     * Launches the app and waits until its home screen shows the result list that the start-up leaves
     * there. A first start runs the start-up twice, as the screen loads and again when the consent SDK
     * has started (HomeScreenViewModel.showOTBanner); each run loads the list into a new
     * ResultListFragment, and a tap on the first one is lost when the second replaces it.
     */
    protected fun launchHome(clock: Boolean = false): Activity {
        val lists = mutableSetOf<Fragment>()
        val controller = launcher()
        (controller.get() as FragmentActivity).supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f is ResultListFragment) lists += f
            }
        }, false)
        val home = controller.setup().get()
        settle(clock = clock) { lists.size == 2 && visibleTexts(home).any { it.startsWith("€ ") } }
        return home
    }

    /**
     * Runs the main looper until the app's background work has answered, for at most [seconds]. With
     * [clock] the looper's clock moves on as well, so layout passes, animations and delayed posts run.
     */
    protected fun settle(seconds: Int = 5, clock: Boolean = false, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            if (clock) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) else shadowOf(Looper.getMainLooper()).idle()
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

    /** The next activity of class [cls] that [from] started, skipping the others it started before; null when none. */
    protected fun startedOf(from: Activity, cls: Class<out Activity>): Intent? =
        generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }

    /** Clicks the shown view that shows [text] (its link, if it is one), or its nearest parent that takes the click, as a user taps it. */
    protected fun clickText(activity: Activity, text: String) {
        var view: View = allViews(activity.window.decorView).firstOrNull { it is TextView && it.text.toString() == text && it.isShown }
            ?: throw AssertionError("no view shows \"$text\" in " + visibleTexts(activity))
        ((view as TextView).text as? Spanned)?.getSpans(0, text.length, ClickableSpan::class.java)?.firstOrNull()?.let { return it.onClick(view) }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /** The view and all views under it. */
    protected fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    /** The texts of the text views in [view], shown or not, in layout order. */
    protected fun texts(view: View): List<String> = allViews(view).filterIsInstance<TextView>().map { it.text.toString() }

    /** The row of [list] that shows a text starting with [prefix]. */
    protected fun rowShowing(list: RecyclerView, prefix: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { row -> texts(row).any { it.startsWith(prefix) } }

    /**
     * What the Dart side does: sends [args] on a pigeon channel of the engine cached under [engine];
     * returns, once the app has answered, the reply's result, or its error when the app answers with one.
     */
    protected fun dartSends(engine: String, channel: String, codec: MessageCodec<Any>, vararg args: Any?): Any? {
        var reply: Map<*, *>? = null
        val messenger = FlutterEngineCache.getInstance().get(engine)!!.dartExecutor.binaryMessenger
        BasicMessageChannel(messenger, channel, codec).send(arrayListOf(*args)) { reply = it as Map<*, *> }
        settle { reply != null }
        return reply?.let { it["result"] ?: it["error"] }
    }

    /**
     * A tap on a result [row] of [home]: the listing opens in the Flutter listing page, which reads the
     * listing it shows and asks the app for the native detail page of that listing, which opens.
     */
    protected fun openListing(home: Activity, row: View): ObjectDetailActivity {
        row.performClick()
        return listingPageOpensDetail(home, home)
    }

    /** The Flutter listing page that [from] opened reads its listing and asks [home] for that listing's native detail page, which opens. */
    protected fun listingPageOpensDetail(from: Activity, home: Activity): ObjectDetailActivity {
        follow<FundaFlutterActivity>(from)
        val parameters = dartSends("/listing_detail_page", "dev.flutter.pigeon.ListingDetailPigeonApi.getListingDetailParameters",
            ListingDetailPigeon.ListingDetailPigeonApi.getCodec()) as ListingDetailPigeon.ListingDetailParameters
        return flutterOpensDetail(home, parameters.listingId!!.substringBefore('*'))
    }

    /** What a Flutter page does to show a listing: asks [home] for the native detail page of [link], which opens. */
    protected fun flutterOpensDetail(home: Activity, link: String): ObjectDetailActivity {
        dartSends("listing_detail_page", "dev.flutter.pigeon.NavigationPigeonApi.showDetailPage",
            NavigationPigeon.NavigationPigeonApi.getCodec(), link)
        val detail = follow<ObjectDetailActivity>(home)
        assertEquals(link, detail.intent.getStringExtra("detail:_objectUrl"))
        return detail
    }

    /** The result counts that the filter screen asks for: result-list requests for no listings (pageSize=0). */
    protected fun counts() = server.requests("Aanbod/ResultList").filter { it.query.endsWith("pageSize=0") }

    /** A tap on the search bar of [home]'s result list: the filter screen, as the app starts it for a result. */
    protected fun openFilters(home: Activity): SearchFilterActivity {
        (home as FragmentActivity).supportFragmentManager.findFragmentByTag("OLD_SEARCH_FRAGMENT")!!.requireView()
            .findViewById<View>(R.id.searchBar).performClick()
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(2, started.requestCode)
        return Robolectric.buildActivity(SearchFilterActivity::class.java, started.intent).setup().get()
    }

    /**
     * Signs in at the sign-in server and stores the user as the app's sign-in does: the token response
     * (code grant) and the userinfo claims in the "_user_pref" profile. Returns the user's id.
     */
    protected fun signIn(email: String): String {
        val env = AuthConstants.env
        val redirect = Uri.encode(env.REDIRECT_URI)
        val authorize = URL(env.AUTHORIZATION_ENDPOINT_URI + "?response_type=code&client_id=" + env.CLIENT_ID +
            "&redirect_uri=" + redirect + "&scope=" + Uri.encode(env.AUTHORIZATION_SCOPE) + "&login_hint=" + Uri.encode(email))
            .openConnection() as HttpURLConnection
        authorize.instanceFollowRedirects = false
        val code = Uri.parse(authorize.getHeaderField("Location")).getQueryParameter("code")
        val token = URL(env.TOKEN_ENDPOINT_URI).openConnection() as HttpURLConnection
        token.doOutput = true
        token.outputStream.use { it.write("grant_type=authorization_code&code=$code&client_id=${env.CLIENT_ID}&redirect_uri=$redirect".toByteArray()) }
        val tokens = JsonParser.parseString(token.inputStream.reader().readText()).asJsonObject
        val userInfo = URL(env.USER_INFO_ENDPOINT_URI).openConnection() as HttpURLConnection
        userInfo.setRequestProperty("Authorization", "Bearer " + tokens["access_token"].asString)
        val profile = JsonParser.parseString(userInfo.inputStream.reader().readText()).asJsonObject
        listOf("access_token", "refresh_token", "id_token").forEach { profile.add(it, tokens[it]) }
        RuntimeEnvironment.getApplication().getSharedPreferences("_user_pref", Context.MODE_PRIVATE).edit()
            .putString("_user_pref", profile.toString()).commit()
        return profile["sub"].asString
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
