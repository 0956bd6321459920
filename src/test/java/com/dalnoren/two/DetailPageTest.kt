package com.dalnoren.two

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.two.auth.AuthConstants
import com.dalnoren.two.dao.HouseEntityDao
import com.dalnoren.two.features.objectdetail.ObjectDetailActivity
import com.dalnoren.two.flutter.FundaFlutterActivity
import com.dalnoren.two.flutter.listingdetail.ListingDetailPigeon
import com.dalnoren.two.flutter.navigation.NavigationPigeon
import com.dalnoren.two.utils.view.SaveHouseImageView
import com.google.gson.JsonParser
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MessageCodec
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

    /**
     * Stores a signed-in user as the app's sign-in does: the token response (code grant at the sign-in
     * server) and the userinfo claims in the "_user_pref" profile. Returns the user's id.
     */
    private fun signIn(email: String): String {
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

    private class Opened(val home: Activity, val detail: ObjectDetailActivity, val address: String, val link: String)

    /** Home screen, a tap on the first listing, and the Flutter listing page asking for its native detail page. */
    private fun openDetailPage(): Opened {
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
        val detail = Robolectric.buildActivity(ObjectDetailActivity::class.java, detailIntent).setup().get()
        settle { server.requests("Stat/Detail").isNotEmpty() && visibleTexts(detail).contains(address) }
        return Opened(home, detail, address, link)
    }

    private fun savedInRoom(): List<Long> =
        KoinContextHandler.get().get<HouseEntityDao>().getAllSavedHousesFlowable().blockingFirst().map { it.globalId }

    @Test
    fun aListingFromTheResultListOpensOnItsDetailPageWithItsSections() {
        server.clearRequests()
        val (detail, address, link) = openDetailPage().let { Triple(it.detail, it.address, it.link) }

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

    @Test
    fun theHeartSavesAndUnsavesTheListingOnTheServerAndInRoom() {
        val user = signIn("koper@mail.example")
        val detail = openDetailPage().detail
        val heart = detail.findViewById<SaveHouseImageView>(R.id.saveButton)
        val id = detail.globalId
        assertTrue(heart.isShown && !heart.isSaved)

        heart.performClick()
        settle { id in server.savedListings(user) && id in savedInRoom() && heart.isSaved }
        assertTrue(server.savedListings(user).contains(id))
        assertEquals(listOf(id), savedInRoom())
        assertTrue(heart.isSaved)

        settle(2) { server.requests("Aanbod/Detail").size >= 2 }
        heart.performClick()
        settle { id !in server.savedListings(user) && savedInRoom().isEmpty() && !heart.isSaved }
        assertTrue(server.savedListings(user).isEmpty())
        assertTrue(savedInRoom().isEmpty())
        assertTrue(!heart.isSaved)
    }
}
