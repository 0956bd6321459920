/*
 * Checks the result lists that home shows against a fake server whose listings are doubled for the
 * whole class, so one search spans more than one page of 25. The tests switch home from the photo
 * list to the compact list, page it, sort it and reload it after a lost connection. They read the
 * outcome from the result-list requests the server recorded and from the texts on screen. One test
 * calls ResultListModelMapper directly to show how the next-page link is taken from a Link header.
 */
package com.dalnoren.two

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.features.homescreen.ResultListModelMapper
import com.dalnoren.two.model.enums.ObjectsListType
import com.dalnoren.two.utils.ResponseCode
import com.dalnoren.two.view.home.HomeActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Result lists: photo and compact list with load more, sorting. */
@RunWith(RobolectricTestRunner::class)
class SearchResultsTest : AppTest() {

    /**
     * The list fragment is found by the tag "OLD_SEARCH_FRAGMENT"; the !! fails the test if it is
     * missing.
     */
    private fun listView(home: Activity): View =
        (home as FragmentActivity).supportFragmentManager.findFragmentByTag("OLD_SEARCH_FRAGMENT")!!.requireView()

    /**
     * Returns the result-list requests whose query string contains query; an empty query matches
     * them all.
     */
    private fun lists(query: String) = server.requests("Aanbod/ResultList").filter { it.query.contains(query) }

    /**
     * Prices are the visible texts that start with "€ ".
     */
    private fun prices(home: Activity) = visibleTexts(home).filter { it.startsWith("€ ") }

    @Test
    fun photoListThenCompactListLoadsTheNextPage() {
        val home = launchHome()
        // Waits for the first media request, which is the photo list loading its images.
        settle { server.requests("/media/").isNotEmpty() }
        assertTrue(lists("compact=true").isEmpty())
        // The photo list loads the photo size that suits the screen, not the compact thumbnail.
        assertTrue(server.requests("/media/").toString(), server.requests("/media/").none { it.path.endsWith("/klein.png") })

        val toggle = home.findViewById<TextView>(R.id.secondToggle)
        assertTrue(toggle.isShown && toggle.text == "Lijst")
        // Tapping the "Lijst" toggle switches to the compact list, whose requests carry
        // compact=true.
        toggle.performClick()
        fun firstRow() = listView(home).findViewById<RecyclerView>(R.id.recyclerListView)?.findViewHolderForAdapterPosition(0)?.itemView
        settle { lists("compact=true").isNotEmpty() && firstRow()?.findViewById<View>(R.id.imageView) != null }
        val compact = listView(home).findViewById<RecyclerView>(R.id.recyclerListView)
        val row = firstRow()!!
        val photo = row.findViewById<View>(R.id.imageView)
        // The compact row's photo must be laid out with a height and lie wholly to the left of the
        // listing's text block.
        assertTrue(photo.isShown && photo.height > 0 && photo.right <= row.findViewById<View>(R.id.object_info_container).left)
        assertEquals(27, compact.adapter!!.itemCount) // 25 listings, the ad slot and the load-more row
        // A listing whose content changed is bound again in the same row, with the same lines and labels.
        fun rowTexts() = allViews(firstRow()!!).filterIsInstance<TextView>().map { it.text.toString() }
        val texts = rowTexts()
        // notifyItemChanged rebinds row 0, and its texts must match before and after.
        compact.adapter!!.notifyItemChanged(0)
        settle(seconds = 1)
        assertEquals(texts, rowTexts())

        // Position 26 is the last of the 27 items, the load-more row.
        compact.scrollToPosition(26)
        settle { compact.findViewHolderForAdapterPosition(26) != null }
        val more = compact.findViewHolderForAdapterPosition(26)!!.itemView
        // The footer text "25 van N getoond" gives the total N. With N = 60, for example, loading
        // every listing leaves 62 items.
        val shown = visibleTexts(home).firstNotNullOf { Regex("25 van (\\d+) getoond").matchEntire(it) }
        val total = shown.groupValues[1].toInt()
        more.performClick()
        // Waits until every listing is shown together with the ad slot and the end-of-list row.
        settle { compact.adapter!!.itemCount == total + 2 }

        // Expects exactly one request for the second page of 25 compact items.
        assertEquals(1, lists("page=2&pageSize=25&compact=true").size)
        assertEquals(total + 2, compact.adapter!!.itemCount) // every listing, the ad slot and the end-of-list row
    }

    @Test
    fun sortingTheCompactListByPriceHighToLowReloadsItInThatOrder() {
        val home = launchHome() as FragmentActivity
        home.findViewById<View>(R.id.secondToggle).performClick()
        settle { lists("compact=true").isNotEmpty() && prices(home).isNotEmpty() }

        listView(home).findViewById<View>(R.id.sortBar).performClick()
        settle { home.supportFragmentManager.findFragmentByTag("sortFilterFragment") != null }
        val dialog = (home.supportFragmentManager.findFragmentByTag("sortFilterFragment") as DialogFragment).requireDialog()
        val groups = dialog.findViewById<ExpandableListView>(R.id.sortingFilterListView)
        settle { groups.childCount > 1 }
        // Rows are clicked by position. After position 1 expands, settling until more than four
        // children show waits for the group's directions before position 3 is clicked.
        groups.performItemClick(groups.getChildAt(1), 1, 1) // "Prijs"
        settle { groups.childCount > 4 }
        groups.performItemClick(groups.getChildAt(3), 3, 3) // its second direction, "Hoog - laag"
        // Clearing requests here makes lists("")[0] the reload that the sort causes.
        server.clearRequests()
        dialog.findViewById<View>(R.id.submitBtn).performClick()
        settle { lists("").isNotEmpty() && prices(home).isNotEmpty() }

        val request = lists("")[0]
        assertTrue(request.toString(), request.path.endsWith("/sorteer-prijs-af/") && request.query.endsWith("&compact=true"))
        // Each price keeps only its digits, so "€ 450.000" becomes 450000. The prices must already
        // be in descending order.
        val shown = prices(home).map { it.filter(Char::isDigit).toLong() }
        assertEquals(shown.sortedDescending(), shown)
    }

    companion object {
        /** Serves twice the listings (copies with other ids), so that a search spans two pages. */
        @BeforeClass
        @JvmStatic
        fun serveTwoPages() {
            // Reads the listings the fake server serves by default from the stubs directory.
            val data = JsonParser.parseString(File("stubs/apiserver/listings.json").readText()).asJsonObject
            val listings = data.getAsJsonArray("listings")
            // toList() takes a copy first, so the loop covers only the original listings and not
            // the copies it appends. A listing with globalId 42 gets a copy with globalId 1042.
            listings.toList().forEach {
                val copy = it.deepCopy() as JsonObject
                copy.addProperty("globalId", copy["globalId"].asLong + 1000)
                listings.add(copy)
            }
            // The doubled data goes to a temporary file that is deleted when the JVM exits.
            val file = File.createTempFile("listings", ".json").apply { deleteOnExit(); writeText(data.toString()) }
            // The shared server is replaced before any test of this class runs, and the api.server
            // property is set to the new server's url.
            server.stop()
            server = ApiServer.start(0, file.toPath())
            System.setProperty("api.server", server.url())
        }
    }

    @Test
    fun theNextPageLinkIsTheNextEntryOfTheLinkHeader() {
        val gps = "https://h/api/v2/Aanbod/GpsResultList/koop/coordinaat-5.12,52.09/"
        val one = ResultListResponseModel()
        // A single entry with rel="next" gives its link without the angle brackets.
        ResultListModelMapper.updateResponseModel(mapOf("Link" to listOf("<${gps}?page=2>; rel=\"next\"")), one)
        assertEquals("${gps}?page=2", one.nextPageLink)
        val several = ResultListResponseModel()
        // With several entries, the one marked rel="next" is taken (page 3), not the first entry.
        ResultListModelMapper.updateResponseModel(mapOf("Link" to listOf("<${gps}?page=1>; rel=\"first\", <${gps}?page=3>; rel=\"next\"")), several)
        assertEquals("${gps}?page=3", several.nextPageLink)
    }

    @Test
    fun aListThatFailedReloadsWhenTheConnectionReturns() {
        val home = launchHome() as HomeActivity
        // The list is first put into its error state, as after a failed server call.
        home.populateObjectsListError(ResponseCode.Type.SERVER_ERROR, ObjectsListType.SEARCHRESULT)
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // The current network info is kept so it can be put back after the offline spell.
        val online = manager.activeNetworkInfo
        // Going offline first sets up a change back to a connection, and the reload is looked for
        // on that change, with requests cleared in between.
        shadowOf(manager).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        settle(1)
        server.clearRequests()
        shadowOf(manager).setActiveNetworkInfo(online)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        settle { server.requests("Aanbod/ResultList").isNotEmpty() }
        assertTrue(server.requests("Aanbod/ResultList").isNotEmpty())
    }
}
