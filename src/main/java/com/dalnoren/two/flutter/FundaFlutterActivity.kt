/*
 * Opens one Flutter screen, chosen by a route name in the launching intent, and connects it to
 * native data and actions. onCreate reads the route and gets that route's engine from routeEngine,
 * which reuses a cached engine or starts and caches a new one. It then registers the four pigeon
 * APIs on the engine's messenger and attaches a FlutterFragment that finds the same engine by the
 * same cache key. The activity itself serves as the local-insights use case, so the Dart side can
 * close it, open the dialer or open a link. loadRoute builds the intent that onCreate reads.
 */
package com.dalnoren.two.flutter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.flutter.listingdetail.IListingDetailRepository
import com.dalnoren.two.flutter.listingdetail.ListingDetailPigeon
import com.dalnoren.two.flutter.listingdetail.ListingDetailPigeonImpl
import com.dalnoren.two.flutter.localinsights.ILocalInsightsRepository
import com.dalnoren.two.flutter.localinsights.LocalInsightsModuleUseCase
import com.dalnoren.two.flutter.localinsights.LocalInsightsPigeon
import com.dalnoren.two.flutter.localinsights.LocalInsightsPigeonImpl
import com.dalnoren.two.flutter.officepages.IOfficePagesRepository
import com.dalnoren.two.flutter.officepages.OfficePagesPigeon
import com.dalnoren.two.flutter.officepages.OfficePagesPigeonImpl
import com.dalnoren.two.flutter.segment.SegmentTrackingPigeon
import com.dalnoren.two.flutter.segment.SegmentTrackingPigeonImpl

import io.flutter.FlutterInjector
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.dart.DartExecutor

import org.koin.android.ext.android.inject

/**
 * Shows one Flutter route full screen. The route runs on its own engine, cached under the route's
 * rawValue, on which the pigeon APIs that the route's module reads are set up.
 */
class FundaFlutterActivity : AppCompatActivity(), LocalInsightsModuleUseCase {

    private val localInsightsRepository: ILocalInsightsRepository by inject()
    private val listingDetailRepository: IListingDetailRepository by inject()
    private val officePagesRepository: IOfficePagesRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // valueOf needs the exact constant name that loadRoute stores, and it throws
        // IllegalArgumentException for any other string. A missing extra falls back to the listing
        // detail page.
        val route = FlutterRoute.valueOf(intent.getStringExtra(EXTRA_ROUTE) ?: FlutterRoute.LISTING_DETAIL_PAGE.name)
        // This runs before the fragment is built because withCachedEngine only stores the key, and
        // the fragment looks the engine up in FlutterEngineCache when it attaches.
        val messenger = routeEngine(route).dartExecutor.binaryMessenger

        // setUp replaces any handler already on these channels, so a reused cached engine ends up
        // talking to the repositories and callbacks of the newest activity instance.
        ListingDetailPigeon.ListingDetailPigeonApi.setUp(messenger, ListingDetailPigeonImpl(listingDetailRepository))
        OfficePagesPigeon.OfficePagesPigeonApi.setUp(messenger, OfficePagesPigeonImpl(officePagesRepository))
        LocalInsightsPigeon.LocalInsightsPigeonApi.setUp(
            messenger,
            LocalInsightsPigeonImpl(localInsightsRepository, SegmentAnalyticsPresenter(), this)
        )
        SegmentTrackingPigeon.SegmentPigeonApi.setUp(messenger, SegmentTrackingPigeonImpl())

        // After recreation the fragment manager restores the fragment by itself, and adding it
        // again would stack a second one. The handlers above are still registered on every create.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    android.R.id.content,
                    FlutterFragment.withCachedEngine(route.rawValue)
                        .renderMode(RenderMode.texture)
                        .transparencyMode(TransparencyMode.opaque)
                        .build()
                )
                .commit()
        }
    }

    /**
     * The engine cached under the route's rawValue, started on first use.
     */
    private fun routeEngine(route: FlutterRoute): FlutterEngine {
        // On a cache hit the same running engine is reused, so Dart state stays from earlier
        // launches of this route.
        FlutterEngineCache.getInstance().get(route.rawValue)?.let { return it }
        // Each new engine runs the app bundle's "main" entrypoint with rawValue as its initial
        // route, in a group created just for it.
        val engine = FlutterEngineGroup(this).createAndRunEngine(
            this,
            DartExecutor.DartEntrypoint(FlutterInjector.instance().flutterLoader().findAppBundlePath(), "main"),
            route.rawValue
        )
        // Nothing here removes the engine from the cache, so it stays alive after this activity
        // finishes.
        FlutterEngineCache.getInstance().put(route.rawValue, engine)
        return engine
    }

    override fun closeLocalInsightsModule() {
        finish()
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. It does not place the call.
     */
    override fun callPhone(number: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    /**
     * startActivity throws ActivityNotFoundException when no installed app handles the URI.
     */
    override fun openWebLink(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    companion object {
        private const val EXTRA_ROUTE = "flutter_route"

        fun loadRoute(context: Context, route: FlutterRoute) {
            // The constant's name is stored, not rawValue, because onCreate resolves it with
            // valueOf.
            val intent = Intent(context, FundaFlutterActivity::class.java).putExtra(EXTRA_ROUTE, route.name)
            // Starting an activity from a context that is not an Activity, such as the application
            // context, requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
