/*
 * Opens the map toggle on home and gets the GoogleMap that MapSearchView hands over. Its private
 * markers list is read by reflection, and the tests check the map requests, the marker bounds, the
 * preview cards a marker tap brings up, and the my-location button. Each test calls openMap first,
 * which sets frame and waits until map is set and holds markers. markers() and the frame lookups
 * depend on that.
 */
package com.dalnoren.two

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.two.features.kaart.MapSearchFrameLayout
import com.dalnoren.two.features.kaart.MapSearchView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Map search: the search's bounding box, marker tiles, marker preview cards and my location. */
@RunWith(RobolectricTestRunner::class)
class MapSearchTest : AppTest() {

    private lateinit var frame: MapSearchFrameLayout
    private var map: GoogleMap? = null

    /**
     * Reads GoogleMap's declared markers field through reflection with access forced on; the
     * unchecked cast treats its value as a list of Marker.
     */
    @Suppress("UNCHECKED_CAST")
    private fun markers(): List<Marker> =
        GoogleMap::class.java.getDeclaredField("markers").apply { isAccessible = true }.get(map) as List<Marker>

    /** Home → the Kaart toggle, until the map shows the search's markers. */
    private fun openMap() {
        val home = launchHome()
        home.findViewById<View>(R.id.thirdToggle).performClick()
        frame = home.findViewById(R.id.mapSearchFrameLayout)
        settle(5, clock = true) { frame.isShown && frame.childCount > 0 }
        val mapView = (0 until frame.childCount).map { frame.getChildAt(it) }.first { it is MapSearchView } as MapSearchView
        // The map arrives through a callback, so map stays null until it runs; the condition below
        // checks it before calling markers().
        mapView.getMapAsync { map = it }
        settle(10, clock = true) { map != null && markers().isNotEmpty() }
    }

    /**
     * Sends a down event and then an up event 50 ms later at the same point, both with the down
     * time as their start.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun mapShowsTheSearchAreaMarkersAndAPreviewCard() {
        openMap()
        assertTrue(server.requests("Map/BoundingBox").isNotEmpty())
        assertTrue(server.requests("Map/MapTile").isNotEmpty())
        val bounds = map!!.projection.visibleRegion.latLngBounds
        // Every marker must lie inside the bounds the camera currently shows.
        assertTrue(markers().all { bounds.contains(it.position) })

        val marker = markers().first()
        // The marker's map position is turned into pixels on the map view, so the tap lands on it.
        val point = map!!.projection.toScreenLocation(marker.position)
        val mapView = frame.getChildAt(0)
        tap(mapView, point.x.toFloat(), point.y.toFloat())
        val cards = (0 until frame.childCount).map { frame.getChildAt(it) }.first { it is RecyclerView } as RecyclerView
        settle(5, clock = true) { cards.isShown && cards.childCount > 0 }
        assertTrue(server.requests("Aanbod/Markers").isNotEmpty())
        // A card is recognised by any view whose text contains a euro sign followed by a space.
        val texts = ArrayList<View>().also { cards.findViewsWithText(it, "€ ", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(texts.isNotEmpty())
        // A card on the map shows its photo in the map image, not in the list's.
        val card = cards.getChildAt(0)
        // The map image must be visible and the list image gone, in that order.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.mainMapImage, R.id.mainImage).map { card.findViewById<View>(it).visibility })
    }

    @Test
    fun myLocationButtonZoomsToTheDevice() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        openMap()
        (0 until frame.childCount).map { frame.getChildAt(it) }.first { it is FloatingActionButton }.performClick()
        settle(1, clock = true)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.0907; longitude = 5.1214; time = System.currentTimeMillis() }
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(here)
        // The wait ends once the camera reaches zoom 17; the target is then checked to within 1e-4
        // degrees of the simulated fix.
        settle(3, clock = true) { map!!.cameraPosition.zoom == 17f }

        assertEquals(17f, map!!.cameraPosition.zoom)
        assertEquals(52.0907, map!!.cameraPosition.target.latitude, 1e-4)
        assertEquals(5.1214, map!!.cameraPosition.target.longitude, 1e-4)
        assertTrue(map!!.isMyLocationEnabled)
    }
}
