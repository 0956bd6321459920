/*
 * Starts and caches one Flutter engine per entry point, builds fragments on those cached engines
 * and connects each engine's platform channels to the host activity. initFlutterEngine must run
 * before any other method here, because every lookup goes through FlutterEngineCache by the entry
 * point's rawValue. Navigation calls from Dart are either forwarded to the activity, seen as a
 * NavigationUseCase, or first write their parameters to shared preferences and then open the
 * target screen.
 */
package com.dalnoren.two.flutter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.dalnoren.two.abtesting.FundaABTesting
import com.dalnoren.two.features.mijnfunda.IUserProfileRepository
import com.dalnoren.two.flutter.authorization.AuthPigeon
import com.dalnoren.two.flutter.authorization.AuthPigeonImpl
import com.dalnoren.two.flutter.consent.ConsentPigeon
import com.dalnoren.two.flutter.consent.ConsentPigeonImpl
import com.dalnoren.two.flutter.navigation.NavigationPigeon
import com.dalnoren.two.flutter.navigation.NavigationUseCase
import com.dalnoren.two.flutter.segment.SegmentTrackingPigeon
import com.dalnoren.two.flutter.segment.SegmentTrackingPigeonImpl
import com.dalnoren.two.model.cache.Environment
import com.dalnoren.two.utils.IFeatureFlagProvider
import com.dalnoren.two.utils.extensions.openInExternalViewer
import com.dalnoren.two.utils.mijnfunda.ProfileManager
import com.google.gson.Gson

import io.flutter.FlutterInjector
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugins.GeneratedPluginRegistrant

/**
 * activity must implement NavigationUseCase, since setUpPlugins casts it; profileManager and
 * userProfileRepository are only passed to the auth channel handler.
 */
class FlutterRouter (
    private val activity: Activity,
    private val context: Context,
    private val profileManager: ProfileManager,
    private val userProfileRepository: IUserProfileRepository,
    private val featureFlagProvider: IFeatureFlagProvider
    ) {
    /**
     * Reads from the private "_user_pref" preferences file of context when the router is
     * constructed.
     */
    val abTesting: FundaABTesting =
        FundaABTesting(context.getSharedPreferences("_user_pref", Context.MODE_PRIVATE))


    private val newSearchFlutterEngineChannel: String = "newsearch_save_search_button_enabled"

    companion object {
        /**
         * Engines spawned from one FlutterEngineGroup share resources, so each extra entry point
         * costs less than a standalone engine; every entry point's Dart code starts running here,
         * not on first use.
         */
        fun initFlutterEngine(context: Context) {
            val engineGroup = FlutterEngineGroup(context)

            // One engine per enum constant, so four engines for the four entry points.
            FlutterEntryPoint.values().forEach { entryPoint ->
                val engine = engineGroup.createAndRunEngine(
                    context,
                    DartExecutor.DartEntrypoint(
                        FlutterInjector.instance().flutterLoader().findAppBundlePath(),
                        entryPoint.rawValue
                    )
                )
                // The rawValue key is the same string getFragmentWithEntryPoint and
                // defaultFlutterEngine look up.
                FlutterEngineCache
                    .getInstance()
                    .put(entryPoint.rawValue, engine)
            }
        }
    }

    /**
     * Throws NullPointerException when no engine is cached under id, for example if
     * initFlutterEngine has not run or id is not an entry point's rawValue.
     */
    fun defaultFlutterEngine(id: String): FlutterEngine {
        return FlutterEngineCache.getInstance().get(id)!!
    }

    /**
     * Texture mode draws into a TextureView, so the Flutter view can be layered and animated like
     * other views; the engine must already be cached.
     */
    fun getFragmentWithEntryPoint(route: FlutterEntryPoint): FlutterFragment {
        return FlutterFragment.withCachedEngine(route.rawValue)
            .renderMode(RenderMode.texture)
            .transparencyMode(TransparencyMode.opaque)
            .build()
    }

    fun setUpPlugins(id: String) {
        // We can have different engines for different route entry points
        val flutterEngine = defaultFlutterEngine(id)

        // Throws ClassCastException if the activity does not implement NavigationUseCase.
        val navigationUseCase = activity as NavigationUseCase

        // Plugins

        GeneratedPluginRegistrant.registerWith(flutterEngine)

        // Pigeon APIs

        AuthPigeon.AuthPigeonApi.setUp(flutterEngine.dartExecutor.binaryMessenger, AuthPigeonImpl(activity, profileManager, userProfileRepository))

        // Looks up the same cached engine again, so this handler shares the messenger used above.
        NavigationPigeon.NavigationPigeonApi.setUp(defaultFlutterEngine(id).dartExecutor.binaryMessenger, object : NavigationPigeon.NavigationPigeonApi {
            override fun showModuleFullScreen() {
                navigationUseCase.hideToolBarAndNavigationBar()
            }

            override fun showModuleEmbedded() {
                navigationUseCase.showToolBarAndNavigationBar()
            }

            // The modules are tabs of the home screen, which stays: closing one ends its full
            // screen and brings back the bars.
            override fun closeModule() {
                navigationUseCase.showToolBarAndNavigationBar()
            }

            override fun callPhone(phoneNumber: String?) {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
                activity.startActivity(intent)
            }

            override fun showDetailPage(link: String?) {
                navigationUseCase.showDetailPage(link)
            }

            override fun showOfficePages(officeId: Long?) {
                navigationUseCase.showOfficePages(officeId)
            }

            override fun openUrlInExternalBrowser(url: String?) {
                activity.openInExternalViewer(activity, Uri.parse(url))
            }

            // The parameters are written before the route loads; apply() updates the in-memory
            // preferences at once, so a reader in this process sees them. City "Utrecht" with a
            // null neighbourhood is stored as a JSON object with city "Utrecht" and neighbourhood
            // "".
            override fun openLocalInsights(city: String?, neighbourhood: String?) {
                val editor = activity.getSharedPreferences("local_insights_parameters", Context.MODE_PRIVATE).edit()

                val localInsightsParameters = HashMap<String, String>()
                localInsightsParameters["city"] = city ?: ""
                localInsightsParameters["neighbourhood"] = neighbourhood ?: ""

                val json = Gson().toJson(localInsightsParameters)

                editor.putString("local_insights_parameters", json)
                editor.apply()

                FundaFlutterActivity.loadRoute(activity, FlutterRoute.LOCAL_INSIGHTS)

            }

            override fun showObjectDetailPage(listingId: String?) {
                // A null or empty id returns without storing anything or navigating.
                if (listingId == null || listingId.isEmpty()) {return}

                // For "Koop/x/42", objectUrl becomes "42", the text after the last slash; an id
                // with neither prefix, such as "abc", is used unchanged.
                val objectIsFromOtherFunda = listingId.startsWith("Huur/") || listingId.startsWith("Koop/")
                val objectUrl = when (objectIsFromOtherFunda) {
                    true -> listingId.split('/').last()
                    else -> listingId
                }

                // "Koop/x/42" becomes the API prefix followed by
                // "Aanbod/Detail/Koop/x/42/GekliktAppResultaatlijst*42"; other ids pass through as
                // they are.
                val listingDetailParameter = when (objectIsFromOtherFunda) {
                    true -> "${Environment.curEnvironment.webAPIUrlPrefix}Aanbod/Detail/${listingId}/GekliktAppResultaatlijst*$objectUrl"
                    else -> objectUrl
                }

                val editor = activity.getSharedPreferences("listing_detail_page_parameters", Context.MODE_PRIVATE).edit()

                // Gson encodes a String as a quoted, escaped JSON string, so the stored value
                // carries the quotes while showListingDetailPage receives the raw text.
                val json = Gson().toJson(listingDetailParameter)

                editor.putString("listing_detail_page_parameters", json)
                editor.apply()

                navigationUseCase.showListingDetailPage(listingDetailParameter)

            }
        })

        // The tracking and consent handlers take nothing from this router, unlike the auth and
        // navigation handlers.
        SegmentTrackingPigeon.SegmentPigeonApi.setUp(flutterEngine.dartExecutor.binaryMessenger, SegmentTrackingPigeonImpl())

        ConsentPigeon.ConsentPigeonApi.setUp(flutterEngine.dartExecutor.binaryMessenger, ConsentPigeonImpl())

    }
}
