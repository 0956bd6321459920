package com.dalnoren.two

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.two.features.objectdetail.ObjectDetailActivity
import com.dalnoren.two.flutter.FundaFlutterActivity
import com.dalnoren.two.flutter.listingdetail.ListingDetailPigeon
import com.dalnoren.two.flutter.navigation.NavigationPigeon
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MessageCodec
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A listing's detail page (J12): opened from the home screen, its sections, expanding them. */
@RunWith(RobolectricTestRunner::class)
class DetailPageTest : AppTest() {

    /** What the Dart side does: sends [args] on a pigeon channel of the engine cached under [engine]; returns the reply's result. */
    private fun dartSends(engine: String, channel: String, codec: MessageCodec<Any>, vararg args: Any?): Any? {
        var result: Any? = null
        val messenger = FlutterEngineCache.getInstance().get(engine)!!.dartExecutor.binaryMessenger
        BasicMessageChannel(messenger, channel, codec).send(arrayListOf(*args)) { result = (it as Map<*, *>)["result"] }
        return result
    }

    private fun rowShowing(list: RecyclerView, prefix: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { row -> texts(row).any { it.startsWith(prefix) } }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aListingFromTheResultListOpensOnItsDetailPageWithItsSections() {
        val home = launchLauncher()
        settle { visibleTexts(home).any { it.startsWith("€ ") } }
        val row = rowShowing(home.findViewById(R.id.recyclerListView), "€ ")
        val address = texts(row).first { it.isNotBlank() }
        row.performClick()

        // The listing opens in the Flutter listing page, which reads the listing it shows ...
        val flutterIntent = shadowOf(home).nextStartedActivity
        assertEquals(FundaFlutterActivity::class.java.name, flutterIntent.component!!.className)
        Robolectric.buildActivity(FundaFlutterActivity::class.java, flutterIntent).setup()
        val parameters = dartSends("/listing_detail_page", "dev.flutter.pigeon.ListingDetailPigeonApi.getListingDetailParameters",
            ListingDetailPigeon.ListingDetailPigeonApi.getCodec()) as ListingDetailPigeon.ListingDetailParameters
        val link = parameters.listingId!!.substringBefore('*')
        // ... and asks the app for the native detail page of that listing.
        dartSends("listing_detail_page", "dev.flutter.pigeon.NavigationPigeonApi.showDetailPage",
            NavigationPigeon.NavigationPigeonApi.getCodec(), link)

        val detailIntent = shadowOf(home).nextStartedActivity
        assertEquals(ObjectDetailActivity::class.java.name, detailIntent.component!!.className)
        val detail: Activity = Robolectric.buildActivity(ObjectDetailActivity::class.java, detailIntent).setup().get()
        settle { server.requests("Stat/Detail").isNotEmpty() && visibleTexts(detail).contains(address) }

        val shown = visibleTexts(detail)
        assertTrue(shown.toString(), shown.contains(address))
        assertTrue(shown.toString(), shown.any { it.startsWith("€ ") })
        assertTrue(shown.toString(), shown.containsAll(listOf("Overdracht", "Interesse in deze woning")))
        assertTrue(server.requests(link.substringAfter("/api/v2/")).isNotEmpty())

        // The features section starts collapsed; a tap expands it to its full height and logs the read.
        val contentView = detail.findViewById<ViewGroup>(R.id.contentView)
        val features = (0 until contentView.childCount).map { contentView.getChildAt(it) }.first { texts(it).contains("Overdracht") }
        assertEquals(detail.resources.getDimension(R.dimen.kenmerken_collapsed_height).toInt(), features.layoutParams.height)
        features.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, features.layoutParams.height)
        settle { server.requests("Stat/LogInteraction").any { it.body().contains("Object.Kenmerken") } }
        assertTrue(server.requests("Stat/LogInteraction").any { it.body().contains("Object.Kenmerken") })
    }
}
