/*
 * Works the search filter screen against the fake server. Choices change the live count on the
 * search button, reset clears some of them, and searching hands the filters back to home, which
 * lists the filtered result. Sub-screens for multi-select options and for the location are started
 * for a result. Each test builds the started activity from its intent, acts in it and delivers its
 * result code and intent back to the filter screen by hand. Count requests, read through counts(),
 * are checked by the path segments each choice adds, such as "/3-dagen/".
 */
package com.dalnoren.two

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.two.features.locationfilter.LocationFilterActivity
import com.dalnoren.two.utils.view.RangeFilterEditText
import com.dalnoren.two.view.search.MultiSelectFilterOptionsActivity
import com.dalnoren.two.view.search.SearchFilterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The filter screen with its live count, reset and search, and multi-select options. */
@RunWith(RobolectricTestRunner::class)
class SearchFiltersTest : AppTest() {

    /**
     * Keeps only the digits of the search button's label, so "1.234 resultaten" gives 1234. A
     * label with no digits leaves an empty string, which yields null.
     */
    private fun buttonCount(filters: Activity) =
        filters.findViewById<TextView>(R.id.searchButton).text.filter(Char::isDigit).toString().toIntOrNull()

    /** Home, then the result list's filter bar: the filter screen as the app starts it. */
    private fun openFilters(): Pair<FragmentActivity, SearchFilterActivity> {
        val home = launchHome() as FragmentActivity
        // Clearing the requests before the filter screen opens means the requests looked at
        // afterwards come from the filter screen only.
        server.clearRequests()
        val filters = openFilters(home)
        // The screen is ready once a count request has been made and the button shows a number.
        settle { counts().isNotEmpty() && buttonCount(filters) != null }
        return home to filters
    }

    @Test
    fun filterCountFollowsTheChoicesResetAndSearchShowsTheFilteredList() {
        val (home, filters) = openFilters()
        val all = buttonCount(filters)!!

        clickText(filters, "3 dagen")
        // Waits for both the count request with the new segment and a button number that differs
        // from the unfiltered one.
        settle { counts().any { it.path.contains("/3-dagen/") } && buttonCount(filters) != all }
        assertTrue(counts().last().path.contains("/3-dagen/"))
        val recent = buttonCount(filters)!!
        // Filtering to the last three days must leave at least one listing and fewer than all: 1
        // until all runs from 1 to all - 1.
        assertTrue(recent in 1 until all)

        clickText(filters, "+ 5 km")
        settle { counts().last().path.contains("/+5km/") }
        // Reset clears the choices of the active channel (area and price), not the others.
        filters.findViewById<View>(R.id.toolbarRightLabel).performClick()
        // The reset drops the distance but keeps the 3-dagen choice, and the count returns to the
        // number shown with only 3-dagen chosen.
        settle { !counts().last().path.contains("/+5km/") }
        assertTrue(counts().last().path.contains("/3-dagen/") && !counts().last().path.contains("km"))
        settle { buttonCount(filters) == recent }

        // Search finishes the screen. Its result is passed back to home as the platform would
        // deliver it, after clearing requests so that index 0 below is the first list request home
        // makes with the filters.
        filters.findViewById<View>(R.id.searchButton).performClick()
        assertTrue(filters.isFinishing)
        server.clearRequests()
        shadowOf(home).receiveResult(Intent(home, SearchFilterActivity::class.java), shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        settle { visibleTexts(home).contains("$recent resultaten in koop") }

        assertTrue(visibleTexts(home).toString(), visibleTexts(home).contains("$recent resultaten in koop"))
        assertTrue(server.requests("Aanbod/ResultList")[0].path.endsWith("/3-dagen/"))
    }

    @Test
    fun aDigitTypedIntoAFullPriceFieldIsTheOneDropped() {
        val (_, filters) = openFilters()
        val min = allViews(filters.window.decorView).filterIsInstance<RangeFilterEditText>().first { it.id == R.id.min }
        min.requestFocus()
        // The field already holds eight digits. Inserting 9 at index 2 would give "129345678", but
        // the field keeps "12345678", so the typed digit is the one refused rather than the last
        // digit.
        min.setText("12345678")
        min.text!!.insert(2, "9")
        assertEquals("12345678", min.text.toString())
    }

    @Test
    fun choosingSeveralHomeTypesCountsThemAndShowsThemAsChips() {
        val (_, filters) = openFilters()

        clickText(filters, "Soort woning")
        // The options screen was started for a result; building it from that intent and handing
        // its result back stands in for the platform's round trip.
        val started = shadowOf(filters).nextStartedActivityForResult
        val options = Robolectric.buildActivity(MultiSelectFilterOptionsActivity::class.java, started.intent).setup().get()
        // Two option rows must be bound before their texts can be clicked.
        settle { options.findViewById<RecyclerView>(R.id.optionsList).childCount == 2 }
        clickText(options, "Appartement")
        clickText(options, "Woonhuis")
        options.findViewById<View>(R.id.submitBtn).performClick()
        assertTrue(options.isFinishing)
        shadowOf(filters).receiveResult(started.intent, shadowOf(options).resultCode, shadowOf(options).resultIntent)
        // Either type segment in a count request shows the choice reached the filter screen; both
        // names must then show as chips.
        settle { counts().any { it.path.contains("/woonhuis/") || it.path.contains("/appartement/") } }

        assertTrue(visibleTexts(filters).containsAll(listOf("Appartement", "Woonhuis")))
    }

    @Test
    fun aChosenTownOffersItsNeighbourhoodsAndAPickedOneNarrowsTheCount() {
        val (_, filters) = openFilters()
        // The location label is found by its tag "zoekBoxLabel" on the whole window.
        filters.window.decorView.findViewWithTag<View>("zoekBoxLabel").performClick()
        val where = shadowOf(filters).nextStartedActivityForResult
        val location = Robolectric.buildActivity(LocationFilterActivity::class.java, where.intent).setup().get()
        location.findViewById<EditText>(R.id.zoekBox).setText("amst")
        // Typing "amst" must bring up a suggestion labelled "Plaats in Noord-Holland" before
        // Amsterdam can be picked.
        settle(clock = true) { visibleTexts(location).contains("Plaats in Noord-Holland") }
        clickText(location, "Amsterdam")
        // One chip in the flexbox means Amsterdam was added as the chosen location.
        settle(clock = true) { location.findViewById<ViewGroup>(R.id.multipleLocationFlexbox).childCount == 1 }
        location.findViewById<View>(R.id.locationSubmitButton).performClick()
        shadowOf(filters).receiveResult(where.intent, shadowOf(location).resultCode, shadowOf(location).resultIntent)
        settle(clock = true) { server.requests("Neighbourhood/").isNotEmpty() && allViews(filters.window.decorView).any { it is TextView && it.text.toString() == "Buurt" } }
        // The neighbourhood request for the chosen town may carry koop/amsterdam with its slash
        // either encoded as %2F or plain; both forms are accepted.
        assertTrue(server.requests("Neighbourhood/").last().path.endsWith("koop%2Famsterdam") || server.requests("Neighbourhood/").last().path.endsWith("koop/amsterdam"))

        clickText(filters, "Buurt")
        val started = shadowOf(filters).nextStartedActivityForResult
        val options = Robolectric.buildActivity(MultiSelectFilterOptionsActivity::class.java, started.intent).setup().get()
        settle(clock = true) { visibleTexts(options).any { it.startsWith("Jordaan") } }
        // Clicks the first option whose text starts with "Jordaan", whatever follows the name in
        // its label.
        clickText(options, visibleTexts(options).first { it.startsWith("Jordaan") })
        options.findViewById<View>(R.id.submitBtn).performClick()
        shadowOf(filters).receiveResult(started.intent, shadowOf(options).resultCode, shadowOf(options).resultIntent)
        settle { counts().any { it.path.contains("jordaan") } }

        // The last count request must nest the neighbourhood under the town as
        // /amsterdam/jordaan/; on failure the message lists all count paths.
        assertTrue(counts().map { it.path }.toString(), counts().last().path.contains("/amsterdam/jordaan/"))
    }
}
