/*
 * Tests the location screen as a user reaches it, from home through the search filters. Each test
 * calls openLocationScreen, which returns the filter activity, the intent the filter started and
 * the LocationFilterActivity built from that intent. The returned intent is the request that
 * receiveResult later uses to hand the picked SearchDefinition back to the filter. The tests cover
 * typed suggestions, the chips that picks add, the search history, how a picked neighbourhood
 * narrows the counts and the result list, and a search around a simulated device location. Rows
 * are found by their text with clickRow, and the clock = true flag is passed to every launchHome
 * and settle call.
 */
package com.dalnoren.two

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.two.features.locationfilter.LocationFilterActivity
import com.dalnoren.two.features.multiplelocation.model.SearchDefinition
import com.dalnoren.two.view.search.SearchFilterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The location search box: suggestions, history and current location. */
@RunWith(RobolectricTestRunner::class)
class LocationSearchTest : AppTest() {

    /**
     * Set by each openLocationScreen call; the neighbourhood test uses it to pass the filter's
     * result back to the home screen.
     */
    private lateinit var home: Activity

    /** Home → search bar → filter screen → location row, as a user taps them. */
    private fun openLocationScreen(): Triple<SearchFilterActivity, Intent, LocationFilterActivity> {
        home = launchHome(clock = true)
        val filter = openFilters(home)
        settle(clock = true) { filter.window.decorView.findViewWithTag<View>("zoekBoxLabel") != null }
        filter.window.decorView.findViewWithTag<View>("zoekBoxLabel").performClick()
        // nextStartedActivityForResult takes the intent the filter started off the shadow's queue;
        // its request code must be LOCATION_CHANGED.
        val started = shadowOf(filter).nextStartedActivityForResult
        assertEquals(LocationFilterActivity.LOCATION_CHANGED, started.requestCode)
        val location = Robolectric.buildActivity(LocationFilterActivity::class.java, started.intent).setup().get()
        // The screen is returned only after the suggestion list has rows, so clickRow has
        // something to search.
        settle(clock = true) { location.findViewById<RecyclerView>(R.id.searchSuggestionListView).childCount > 0 }
        return Triple(filter, started.intent, location)
    }

    /**
     * Clicks the first attached row containing a view whose text contains the given text; first
     * throws if no row matches, which fails the test.
     */
    private fun clickRow(activity: Activity, text: String) {
        val list = activity.findViewById<RecyclerView>(R.id.searchSuggestionListView)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> row.findViewsWithText(text).isNotEmpty() }
        row.performClick()
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT matches text contained in a view, ignoring case;
     * this wrapper returns the matches as a list.
     */
    private fun View.findViewsWithText(text: String): List<View> =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }

    @Test
    fun typedPlaceIsSuggestedPickedRememberedAndSearched() {
        val (filter, request, location) = openLocationScreen()
        location.findViewById<EditText>(R.id.zoekBox).setText("amst")
        settle(clock = true) { visibleTexts(location).contains("Plaats in Noord-Holland") }
        // The suggestion request carries the typed text and the koop search type in its path.
        assertTrue(server.requests("Zoek/Zoekbox/amst/koop").isNotEmpty())

        clickRow(location, "Amsterdam")
        settle(clock = true) { location.findViewById<ViewGroup>(R.id.multipleLocationFlexbox).childCount == 1 }
        val chip = location.findViewById<ViewGroup>(R.id.multipleLocationFlexbox).getChildAt(0)
        assertTrue(chip.findViewsWithText("Amsterdam").isNotEmpty())
        // A neighbourhood of another town is not mixed in beside it: no URL would carry it.
        location.findViewById<EditText>(R.id.zoekBox).setText("klev")
        settle(clock = true) { visibleTexts(location).contains("Buurt in Haarlem") }
        clickRow(location, "Kleverpark")
        // The second pick sends a SearchParameters lookup for its path, and the extra second lets
        // any chip it would add appear before the count is checked.
        settle(clock = true) { server.requests("Zoek/SearchParameters/koop%2Fhaarlem%2Fkleverpark").isNotEmpty() }
        settle(1, clock = true)
        assertEquals(1, location.findViewById<ViewGroup>(R.id.multipleLocationFlexbox).childCount)

        location.findViewById<View>(R.id.locationSubmitButton).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(location).resultCode)
        val picked = shadowOf(location).resultIntent
        // Only the last location is checked, and its value is the lowercase place key, not the
        // name shown.
        assertEquals("amsterdam", picked.getParcelableExtra<SearchDefinition>("SEARCH_DEFINITION")!!.locations.last().value)
        shadowOf(filter).receiveResult(request, Activity.RESULT_OK, picked)
        settle(1, clock = true)
        assertTrue(visibleTexts(filter).toString(), visibleTexts(filter).any { it.contains("Amsterdam") })

        // History: the next visit lists the picked place under the "last searched" header.
        val again = openLocationScreen().third
        val texts = visibleTexts(again)
        assertTrue(texts.toString(), texts.any { it.startsWith(again.getString(R.string.last_seen)) } && texts.contains("Amsterdam"))
    }

    @Test
    fun aPickedNeighbourhoodNarrowsTheCountTheNeighbourhoodFilterAndTheList() {
        val (filter, request, location) = openLocationScreen()
        location.findViewById<EditText>(R.id.zoekBox).setText("scha")
        settle(clock = true) { visibleTexts(location).contains("Buurt in Haarlem") }
        clickRow(location, "Schalkwijk")
        settle(clock = true) { location.findViewById<ViewGroup>(R.id.multipleLocationFlexbox).childCount == 1 }
        assertEquals(listOf("Schalkwijk"), texts(location.findViewById(R.id.multipleLocationFlexbox)).filter { it.isNotBlank() })

        location.findViewById<View>(R.id.locationSubmitButton).performClick()
        // Requests are cleared before the result is delivered, so counts() below only holds the
        // count calls made for the new location.
        server.clearRequests()
        shadowOf(filter).receiveResult(request, Activity.RESULT_OK, shadowOf(location).resultIntent)
        // This is a lambda, so each call reads the current count requests again.
        val counted = { counts().map { it.path } }
        settle(clock = true) { counted().any { it.endsWith("/haarlem/schalkwijk/") } }
        // The wait above accepts any path ending in the neighbourhood, and this assert also
        // requires the koop segment on the last count.
        assertTrue(counted().toString(), counted().last().endsWith("/koop/haarlem/schalkwijk/"))
        // The neighbourhood filter lists the picked neighbourhood with a count of 1.
        assertTrue(visibleTexts(filter).toString(), visibleTexts(filter).contains("Schalkwijk (1)"))

        filter.findViewById<View>(R.id.searchButton).performClick()
        // The filter's result is handed to home by hand, with filter.intent standing in as the
        // request that started it.
        shadowOf(home).receiveResult(filter.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        settle(clock = true) { visibleTexts(home).contains("1 resultaat in koop") }
        assertTrue(visibleTexts(home).toString(), visibleTexts(home).containsAll(listOf("1 resultaat in koop", "Europaweg 140")))
    }

    @Test
    fun currentLocationRowSearchesAroundTheDevice() {
        val location = openLocationScreen().third
        val context = RuntimeEnvironment.getApplication()
        // The permissions are granted before the row is tapped, so the tap finds them already
        // held.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        clickRow(location, "Huidige locatie")
        settle(1, clock = true)
        // The fix carries the current wall-clock time as its time.
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.09; longitude = 5.12; time = System.currentTimeMillis() }
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(here)
        settle(clock = true) { location.isFinishing }

        val picked = shadowOf(location).resultIntent.getParcelableExtra<SearchDefinition>("SEARCH_DEFINITION")!!
        // The value puts longitude first, after a currentlocation- prefix and with a trailing
        // slash: latitude 52.09 and longitude 5.12 become 5.12,52.09.
        assertEquals("currentlocation-5.12,52.09/", picked.locations.last().value)
        assertTrue(picked.locations.last().isCurrentLocationSearch)
    }
}
