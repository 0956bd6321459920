/*
 * Covers a listing's native detail page against the test server: opening it from the result list
 * or through Flutter, its sections, the save heart, notes and star ratings, sharing, calling the
 * broker, the contact menu and linked content. openDetailPage and the Opened holder give each test
 * the activity, the address shown in the result row and the detail URL from the intent. A save is
 * checked in two places, the server's saved list for the user and the ids read from Room through
 * the Koin-held HouseEntityDao, and the two must agree. Flutter screens are checked through the
 * pigeon parameters returned by dartSends for their route and channel.
 */
package com.dalnoren.two

import android.graphics.Paint
import android.content.DialogInterface
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.dalnoren.two.databinding.ObjectDetailLocalInsightsEntryBinding
import com.dalnoren.two.flutter.localinsights.LocalInsightsPigeon
import com.dalnoren.two.flutter.officepages.OfficePagesPigeon
import com.dalnoren.two.utils.view.MenuFloatingActionButton
import com.dalnoren.two.view.contact.ContactFormActivity
import com.dalnoren.two.view.shared.WebViewActivity
import android.webkit.WebView
import org.robolectric.shadows.ShadowAlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.dalnoren.two.dao.HouseEntityDao
import com.dalnoren.two.features.objectdetail.ObjectDetailActivity
import com.dalnoren.two.flutter.FundaFlutterActivity
import com.dalnoren.two.utils.view.SaveHouseImageView
import com.google.gson.JsonParser
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A listing's detail page: opened from the home screen, its sections, expanding them. */
@RunWith(RobolectricTestRunner::class)
class DetailPageTest : AppTest() {

    /**
     * Holds the address from the result row and the detail URL from the intent, so tests can match
     * them against what the page shows and what was requested.
     */
    private class Opened(val detail: ObjectDetailActivity, val address: String, val link: String)

    /** Home screen, a tap on the first listing, and the Flutter listing page asking for its native detail page. */
    private fun openDetailPage(): Opened {
        val home = launchHome()
        /**
         * The first row whose texts include the euro price marker counts as a listing row.
         */
        val row = rowShowing(home.findViewById(R.id.recyclerListView), "€ ")
        /**
         * The row's first non-blank text is taken as its address.
         */
        val address = texts(row).first { it.isNotBlank() }
        val detail = openListing(home, row)
        /**
         * The page is ready once it has its segment payload and shows the same address as the row.
         */
        settle { detail.segmentPayload.isNotEmpty() && visibleTexts(detail).contains(address) }
        return Opened(detail, address, detail.intent.getStringExtra("detail:_objectUrl")!!)
    }

    private fun savedInRoom(): List<Long> =
        KoinContextHandler.get().get<HouseEntityDao>().getAllSavedHousesFlowable().blockingFirst().map { it.globalId }

    @Test
    fun aListingFromTheResultListOpensOnItsDetailPageWithItsSections() {
        // Cleared so that the detail-request check below sees only requests from this open.
        server.clearRequests()
        val (detail, address, link) = openDetailPage().let { Triple(it.detail, it.address, it.link) }

        val shown = visibleTexts(detail)
        assertTrue(shown.toString(), shown.contains(address))
        assertTrue(shown.toString(), shown.any { it.startsWith("€ ") })
        assertTrue(shown.toString(), shown.containsAll(listOf("Overdracht", "Interesse in deze woning")))
        // The link's path after /api/v2/ is the request path the server records.
        assertTrue(server.requests(link.substringAfter("/api/v2/")).isNotEmpty())

        // The features section starts collapsed; a tap expands it to its full height and logs the read.
        val contentView = detail.findViewById<ViewGroup>(R.id.contentView)
        val features = (0 until contentView.childCount).map { contentView.getChildAt(it) }.first { texts(it).contains("Overdracht") }
        // The collapsed height is the dimension resource truncated to whole pixels.
        assertEquals(detail.resources.getDimension(R.dimen.kenmerken_collapsed_height).toInt(), features.layoutParams.height)
        features.performClick()
        // Advancing the main looper by one second lets the expand animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, features.layoutParams.height)
        settle { server.requests("Stat/LogInteraction").any { it.body().contains("Object.Kenmerken") } }
        assertTrue(server.requests("Stat/LogInteraction").any { it.body().contains("Object.Kenmerken") })
    }

    @Test
    fun theHeartSavesAndUnsavesTheListingOnTheServerAndInRoom() {
        val user = signIn("hart@mail.example")
        server.clearRequests()
        val detail = openDetailPage().detail
        // The page's start puts the signed-in user's saved listings from the server into Room; a save before that lands is undone in Room.
        settle { server.requests("MijnFunda/GetSavedObjectGlobalIds").isNotEmpty() }
        val heart = detail.findViewById<SaveHouseImageView>(R.id.saveButton)
        val id = detail.globalId
        assertTrue(heart.isShown && !heart.isSaved)

        heart.performClick()
        // The server, Room and the heart's own state must all agree before the checks run.
        settle { id in server.savedListings(user) && id in savedInRoom() && heart.isSaved }
        assertTrue(server.savedListings(user).contains(id))
        // Room must hold exactly this one id.
        assertEquals(listOf(id), savedInRoom())
        assertTrue(heart.isSaved)

        // Waits for a second detail load, which follows the save, before tapping the heart again.
        settle(2) { server.requests("Aanbod/Detail").size >= 2 }
        heart.performClick()
        settle { id !in server.savedListings(user) && savedInRoom().isEmpty() && !heart.isSaved }
        assertTrue(server.savedListings(user).isEmpty())
        assertTrue(savedInRoom().isEmpty())
        assertTrue(!heart.isSaved)
    }

    @Test
    fun theResultListHeartSavesTheListingItShows() {
        val user = signIn("lijst@mail.example")
        val home = launchHome()
        // A local function, so each call looks the row up again instead of keeping a view the list
        // may rebind.
        fun heart() = rowShowing(home.findViewById(R.id.recyclerListView), "€ ").findViewById<SaveHouseImageView>(R.id.saveHouse)
        heart().performClick()

        settle { server.savedListings(user).isNotEmpty() && savedInRoom().isNotEmpty() && heart().isSaved }
        assertEquals(1, server.savedListings(user).size)
        // The server's list and Room must hold the same ids in the same order.
        assertEquals(server.savedListings(user).toList(), savedInRoom())
        assertTrue(heart().isSaved)
    }

    @Test
    fun aListingThatIsGoneShowsTheServerErrorInsteadOfTheSpinner() {
        val home = launchHome()
        // A listing id the server has no listing for, opened the way Flutter opens a detail page.
        val detail = flutterOpensDetail(home, server.url() + "/api/v2/Aanbod/Detail/Koop/1/")
        settle { visibleTexts(detail).contains(detail.getString(R.string.server_error_text)) }

        assertTrue(visibleTexts(detail).toString(), visibleTexts(detail).contains(detail.getString(R.string.server_error_text)))
        // The spinner must be hidden once the error text shows.
        assertTrue(!detail.findViewById<View>(R.id.progressView).isShown)
    }

    @Test
    fun sharingOffersTheListingsWebLinkInAChooser() {
        val opened = openDetailPage()
        opened.detail.findViewById<View>(R.id.shareButton).performClick()

        val chooser = shadowOf(opened.detail).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith(opened.address))
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text must end in a web URL that contains the listing's global id between
        // dashes and ends with a slash.
        assertTrue(text, text.contains(opened.address) && text.contains(Regex(" https?://\\S+-${opened.detail.globalId}-\\S+/$")))
    }

    @Test
    fun theBrokerIsCalledFromItsNumberAndItsOfficePageOpens() {
        val detail = openDetailPage().detail
        val call = detail.findViewById<Button>(R.id.makelaarCallBtn)
        call.performClick()

        val dial = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial URI is the button text, trimmed and with its dashes removed.
        assertEquals("tel:" + call.text.trim().replace("-".toRegex(), ""), dial.data.toString())
        settle { server.requests("Contact/Call/${detail.globalId}").isNotEmpty() }
        // The call is also reported as a PUT to Contact/Call for this listing.
        assertEquals("PUT", server.requests("Contact/Call/${detail.globalId}").single().method())

        (call.parent as View).findViewById<View>(R.id.firstLine).performClick()
        follow<FundaFlutterActivity>(detail)
        val parameters = dartSends("/office_page", "dev.flutter.pigeon.OfficePagesPigeonApi.getOfficePagesParameters",
            OfficePagesPigeon.OfficePagesPigeonApi.getCodec()) as OfficePagesPigeon.OfficePagesParameters
        // The page's segment payload holds exactly one broker, whose id must equal the makelaarId
        // sent to Flutter.
        val broker = (detail.segmentPayload["brokers"] as List<*>).single() as Map<*, *>
        assertEquals(broker["broker_id"], parameters.makelaarId.toString())
    }

    @Test
    fun aPersonalNoteWithAChecklistIsSavedAndTheFirstNoteSavesTheListing() {
        val user = signIn("notitie@mail.example")
        val detail = openDetailPage().detail
        detail.findViewById<View>(R.id.notesButton).performClick()
        settle(1)
        // The note dialog is a DialogFragment found by its tag; requireView throws if it has no
        // view yet.
        val dialog = (detail.supportFragmentManager.findFragmentByTag("personalnotedialog") as DialogFragment).requireView()
        dialog.findViewById<EditText>(R.id.note_edit_text).setText("Tuin op het zuiden")
        // The checklist's footer adds an item row; an unchecked item keeps its text drawn as before.
        val checklist = ((dialog as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(2) as ViewGroup
        // Its last child is the footer that adds a row.
        checklist.getChildAt(checklist.childCount - 1).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val item = allViews(checklist).filterIsInstance<EditText>().single()
        item.setText("Dak nakijken")
        assertTrue(item.paintFlags and Paint.ANTI_ALIAS_FLAG != 0)
        dialog.findViewById<View>(R.id.note_close).performClick()
        // The positive button of the dialog shown on close confirms the note.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val id = detail.globalId
        // The page reloads 750 ms (main-looper clock) after the listing is saved.
        settle(clock = true) { id in server.savedListings(user) && server.requests("Aanbod/Detail").size >= 3 && visibleTexts(detail).contains("Tuin op het zuiden") }
        // There must be exactly one POST to Notes for this listing.
        val posted = JsonParser.parseString(server.requests("Notes/$id").single { it.method() == "POST" }.body()).asJsonObject
        assertEquals("Tuin op het zuiden", posted["Note"].asString)
        // Unchecked items are sent as a JSON array of their texts.
        assertEquals("[\"Dak nakijken\"]", posted["Unchecked"].toString())
        assertTrue(server.savedListings(user).contains(id))
        assertTrue(visibleTexts(detail).toString(), visibleTexts(detail).contains("Tuin op het zuiden"))
    }

    @Test
    fun aStarRatingIsStoredAndTheFirstRatingSavesTheListing() {
        val user = signIn("sterren@mail.example")
        val detail = openDetailPage().detail
        val id = detail.globalId
        // The fourth star, index 3, gives a rating of 4, which reaches ObjectScore/<id>/4.
        detail.findViewById<ViewGroup>(R.id.score_container).getChildAt(3).performClick()

        // A third detail load is taken as the reload after the rating saved the listing.
        settle { id in server.savedListings(user) && server.requests("Aanbod/Detail").size >= 3 }
        assertEquals(200, server.requests("ObjectScore/$id/4").single().status())
        assertTrue(server.savedListings(user).contains(id))
        // The reloaded page shows the stored rating: four of five stars filled.
        val stars = detail.findViewById<ViewGroup>(R.id.score_container)
        assertEquals(listOf(1f, 1f, 1f, 1f, 0f), (0 until 5).map { (stars.getChildAt(it) as LottieAnimationView).progress })
    }

    @Test
    fun theLocalInsightsPreviewOpensTheFlutterModuleOnItsCityAndNeighbourhood() {
        val detail = openDetailPage().detail
        val contentView = detail.findViewById<ViewGroup>(R.id.contentView)
        val entry = (0 until contentView.childCount).map { contentView.getChildAt(it) }
            .first { DataBindingUtil.getBinding<ViewDataBinding>(it) is ObjectDetailLocalInsightsEntryBinding }
        // Destructuring takes the first two non-blank texts, neighbourhood first and then city.
        val (neighbourhood, city) = texts(entry).filter { it.isNotBlank() }
        entry.performClick()

        follow<FundaFlutterActivity>(detail)
        val parameters = dartSends("/local_insights", "dev.flutter.pigeon.LocalInsightsPigeonApi.getLocalInsightsParameters",
            LocalInsightsPigeon.LocalInsightsPigeonApi.getCodec()) as LocalInsightsPigeon.LocalInsightsParameters
        assertEquals(city.lowercase(), parameters.city)
        // Both names are lower-cased, and the neighbourhood is sent as city/neighbourhood.
        assertEquals(city.lowercase() + "/" + neighbourhood.lowercase(), parameters.neighbourhood)
    }

    @Test
    fun theStickyContactButtonOpensItsMenuBackClosesItAndItsItemsOpenTheFormAndCall() {
        val detail = openDetailPage().detail
        val parent = detail.findViewById<ViewGroup>(R.id.parentView)
        // Exactly one MenuFloatingActionButton must be a direct child of the parent view.
        val menu = (0 until parent.childCount).map { parent.getChildAt(it) }.filterIsInstance<MenuFloatingActionButton>().single()
        menu.findViewById<View>(R.id.parentFab).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(menu.isExpanded.get())
        assertTrue(menu.findViewById<View>(R.id.fab_menu_item_2).isShown)

        // With the activity marked as not the task root, back must still only close the open menu
        // and leave the activity running.
        shadowOf(detail).setIsTaskRoot(false)
        detail.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(!menu.isExpanded.get() && !detail.isFinishing)

        menu.findViewById<View>(R.id.parentFab).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        menu.findViewById<View>(R.id.fab_menu_item_2).performClick()
        val form = shadowOf(detail).nextStartedActivity
        assertEquals(ContactFormActivity::class.java.name, form.component!!.className)
        // The form URL extra must end with this listing's contact form path for the reageer form.
        assertTrue(form.getStringExtra("form-url")!!.endsWith("Contact/Form/${detail.globalId}/reageer"))

        // "Bel": the dialler opens and the call is reported, as from the broker block.
        menu.findViewById<View>(R.id.fab_menu_item_1).performClick()
        assertEquals(Intent.ACTION_DIAL, shadowOf(detail).nextStartedActivity.action)
        settle { server.requests("Contact/Call/${detail.globalId}").isNotEmpty() }
        assertEquals("PUT", server.requests("Contact/Call/${detail.globalId}").single().method())
    }

    @Test
    fun linkedContentLeadsToTheAuctionTheProjectsListingsTheViewingTheContactLinksAndTheDeepLink() {
        val home = launchHome()
        fun open(id: Long, shows: String): ObjectDetailActivity =
            flutterOpensDetail(home, server.url() + "/api/v2/Aanbod/Detail/Koop/$id/").also { detail -> settle { visibleTexts(detail).contains(shows) } }
        fun browsed(detail: ObjectDetailActivity, text: String): String? {
            clickText(detail, text)
            // Returns the URL only when the tap started an ACTION_VIEW intent and null otherwise,
            // so a different intent fails the equality check.
            return shadowOf(detail).nextStartedActivity.takeIf { it.action == Intent.ACTION_VIEW }?.dataString
        }

        val auction = open(6402542, "Bekijk veiling")
        assertTrue(visibleTexts(auction).containsAll(listOf("Notariaat Kennemerland", "Veiling op 4 juli 2024 om 14:00")))
        assertEquals("https://www.veilingen.example/kavel/6402542", browsed(auction, "Bekijk veiling"))

        // The project's other listing opens through the Flutter listing page; its house types lead back to the first.
        val house = open(6402428, "Rijnvlietpark A14")
        clickText(house, "Rijnvlietpark A14")
        // The project's other listing is reached through the Flutter listing page and then its
        // native detail page.
        val flat = listingPageOpensDetail(house, home)
        assertTrue(flat.intent.getStringExtra("detail:_objectUrl")!!.endsWith("/6402449/"))
        settle { visibleTexts(flat).contains("Eengezinswoning") }
        clickText(flat, "Eengezinswoning")
        settle { visibleTexts(flat).contains("Bouwnummer 22") }
        clickText(flat, "Bouwnummer 22")
        // The house type's build number leads back to the first listing.
        assertTrue(listingPageOpensDetail(flat, home).intent.getStringExtra("detail:_objectUrl")!!.endsWith("/6402428/"))

        val viewing = open(6402381, "Start de videobezichtiging")
        assertEquals("https://bezichtigen.example/live/6402381", browsed(viewing, "Start de videobezichtiging"))
        viewing.findViewById<View>(R.id.infoView).performClick()
        // The info view opens its explanation page as a viewed URL.
        assertEquals("https://www.homes.example/virtueel-bezichtigen/", shadowOf(viewing).nextStartedActivity.dataString)
        assertEquals("https://www.domstad-makelaardij.example/aanbod/6402381", browsed(viewing, "Bekijk de woning op de site van de makelaar"))

        // The deep link opens in the in-app browser.
        val deepLink = "https://www.houtenhaven.example/aanbod/6402502"
        // Tapping the deep-link text opens WebViewActivity, and its WebView must load exactly that
        // URL.
        val browser = open(6402502, deepLink).also { clickText(it, deepLink) }.let { follow<WebViewActivity>(it) }
        assertEquals(deepLink, shadowOf(browser.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
