/*
 * Exercises the listing map screen reached through the detail page's map preview: map types and
 * the cadastral tile overlay, points of interest by subcategory, and saving and deleting a
 * personal place for a signed-in user. openMap walks from the home screen to DetailMapActivity and
 * captures the GoogleMap in the map field via getMapAsync, and markers, overlays and tap read that
 * field afterwards. markers, overlays and provider read private fields by reflection, so they
 * depend on those field names. click waits until a text is visible before tapping it, and tap
 * projects a marker to screen pixels and sends a touch down and up there.
 */
package com.dalnoren.two

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.dalnoren.two.features.detailmap.view.DetailMapActivity
import com.dalnoren.two.features.objectdetail.ObjectDetailActivity
import com.dalnoren.two.features.pointsofinterest.save.POISaveActivity
import com.dalnoren.two.model.cache.Environment
import com.dalnoren.two.view.home.HomeActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.UrlTileProvider
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.tan

/** The listing's neighbourhood map, its points of interest and personal places. */
@RunWith(RobolectricTestRunner::class)
class DetailMapTest : AppTest() {

    /**
     * Null until openMap's getMapAsync callback runs. The helpers below dereference it with !!, so
     * they must only run after openMap.
     */
    private var map: GoogleMap? = null

    @Test
    fun mapSwitchesBetweenMapTypesStreetViewAndCadastralTiles() {
        val activity = openMap()
        val house = markers().single().position
        // The house marker's latitude is checked to within 1e-5 degrees.
        assertEquals(52.376249, house.latitude, 1e-5)
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map!!.mapType)
        // 17 is the starting zoom and also the zoom used for the tile computation below.
        assertEquals(17f, map!!.cameraPosition.zoom)

        activity.findViewById<View>(R.id.map_type_f_a_b).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.map_type_selection).visibility)
        activity.findViewById<View>(R.id.map_type_satellite).performClick()
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map!!.mapType)
        assertTrue(activity.findViewById<View>(R.id.map_type_satellite).isSelected)

        activity.findViewById<View>(R.id.map_type_kadaster).performClick()
        // Choosing the cadastral type adds exactly one tile overlay and leaves the zoom at 17.
        val tiles = overlays().single()
        assertEquals(17f, map!!.cameraPosition.zoom)
        // The cadastral tile under the house covers the house (EPSG:3857 bounding box).
        val n = 1 shl 17
        // Tile column: the longitude is shifted into 0..360 and scaled to n. For example,
        // longitude 0 gives (180/360)·131072 = column 65536.
        val x = ((house.longitude + 180) / 360 * n).toInt()
        // Tile row from the Mercator formula, counted from the top. Latitude 0 gives ln(0+1) = 0,
        // so row (1-0)/2·n = n/2.
        val y = ((1 - ln(tan(house.latitude * PI / 180) + 1 / kotlin.math.cos(house.latitude * PI / 180)) / PI) / 2 * n).toInt()
        // The provider's URL for that tile carries a BBOX query parameter given as
        // minX,minY,maxX,maxY.
        val url = (provider(tiles) as UrlTileProvider).getTileUrl(x, y, 17).toString()
        val box = Uri.parse(url).getQueryParameter("BBOX")!!.split(",").map { it.toDouble() }
        // Converts the house into projected metres, the units of the BBOX, so the two can be
        // compared directly.
        val mx = house.longitude * 20037508.34 / 180
        val my = ln(tan((90 + house.latitude) * PI / 360)) / (PI / 180) * 20037508.34 / 180
        // The house must fall inside the tile's box on both axes, which shows that the provider
        // maps tile numbers to the right area.
        assertTrue(url, mx in box[0]..box[2] && my in box[1]..box[3])
        assertTrue(url, url.contains("LAYERS=perceel,bebouwing"))

        activity.findViewById<View>(R.id.map_type_terrain).performClick()
        // For this listing the terrain option ends with the map container gone and the
        // no-street-view notice shown.
        settle { activity.findViewById<View>(R.id.noStreetViewAvailable).isShown }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.mapContainer).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noStreetViewAvailable).visibility)
    }

    @Test
    fun pointsOfInterestOfAChosenSubcategoryShowOnTheMapWithTheirDetails() {
        val activity = openMap()
        click(activity, "Onderwijs")
        click(activity, "Basisonderwijs")
        settle { markers().size > 1 }
        // The chosen subcategory reaches the Map/Poi endpoint as education=basisonderwijs.
        assertTrue(server.requests("Map/Poi/").any { it.query().contains("education=basisonderwijs") })
        // The selection is persisted in shared preferences, where the file name and the key are
        // the same string.
        val stored = activity.getSharedPreferences("poi__selected_subcategories", Context.MODE_PRIVATE)
            .getString("poi__selected_subcategories", "")!!
        assertTrue(stored, stored.contains("basisonderwijs"))

        // Only markers with a tag are taken, so an untagged marker is never tapped.
        tap(activity, markers().first { it.tag != null })
        settle { visibleTexts(activity).contains("Basisschool De Wilgenhoek") }
        val texts = visibleTexts(activity)
        assertTrue(texts.toString(), texts.contains("Basisschool De Wilgenhoek"))
        assertTrue(texts.toString(), texts.contains("Wilgenhoek 4, Amsterdam"))
        click(activity, "020-6240011")
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dash in the shown number is dropped from the dial URI.
        assertEquals("tel:0206240011", dial.data.toString())
    }

    @Test
    fun aSignedInUserSavesAPlaceAndDeletesIt() {
        // The returned id is checked later as the save request's UserID header.
        val user = signIn("plekken@mail.example")
        val activity = openMap()
        click(activity, "Onderwijs")
        click(activity, "Basisonderwijs")
        settle { markers().size > 1 }
        tap(activity, markers().first { it.tag != null })
        click(activity, "Bewaar als mijn locatie")

        val save = follow<POISaveActivity>(activity)
        allViews(save.window.decorView).filterIsInstance<EditText>().single().setText("School van de kinderen")
        // The button is found by its string resource, so the lookup holds whatever the label says.
        click(save, save.getString(R.string.detail_save_poi_button))
        settle { save.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(save).resultCode)
        val request = server.requests("PersonalPlaces/SavePersonalPlace").single()
        val body = JsonParser.parseString(request.body()).asJsonObject
        assertEquals("Basisschool De Wilgenhoek", body["title"].asString)
        assertEquals("School van de kinderen", body["label"].asString)
        assertEquals(user, request.header("UserID"))

        // The map's request for a result is answered with RESULT_OK; the next settle waits for the
        // bottom drawer to be loaded a second time.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, save.intent)
        settle { server.requests("BottomDrawer/GetDetailMapDrawer").size == 2 }
        // Back is sent so that the drawer's Mijn locaties entry can be reached.
        @Suppress("DEPRECATION") activity.onBackPressed()
        click(activity, "Mijn locaties")
        click(activity, "School van de kinderen")
        click(activity, "Verwijder deze locatie")
        settle { server.requests("PersonalPlaces/DeletePersonalPlace").isNotEmpty() }
        // The place's label must leave the screen after the DELETE has been sent.
        settle { !visibleTexts(activity).contains("School van de kinderen") }
        assertTrue(visibleTexts(activity).toString(), !visibleTexts(activity).contains("School van de kinderen"))
        assertTrue(server.requests("PersonalPlaces/DeletePersonalPlace").single().method() == "DELETE")
    }

    // ---- the way there ----

    /** Home screen, the detail page as the app opens it for a listing link, then its map preview. */
    private fun openMap(): DetailMapActivity {
        val home = launchLauncher() as HomeActivity
        home.showDetailPage(Environment.curEnvironment.webAPIUrlPrefix + "Aanbod/Detail/Koop/6402111/")
        val detail = follow<ObjectDetailActivity>(home)
        settle { allViews(detail.window.decorView).any { it is MapView } }
        (allViews(detail.window.decorView).first { it is MapView }.parent as View).performClick()
        val activity = follow<DetailMapActivity>(detail)
        val mapView = allViews(activity.window.decorView).filterIsInstance<MapView>().single()
        mapView.getMapAsync { map = it }
        // The map arrives asynchronously, so this waits until the map, its markers and the
        // category list are all present.
        settle { map != null && markers().isNotEmpty() && visibleTexts(activity).contains("Onderwijs") }
        return activity
    }

    private fun click(activity: Activity, text: String) {
        settle { visibleTexts(activity).contains(text) }
        clickText(activity, text)
        // The always-true condition only lets the work queued by the tap run.
        settle { true }
    }

    /** A tap on the map where the marker is. */
    private fun tap(activity: Activity, marker: Marker) {
        val mapView = allViews(activity.window.decorView).filterIsInstance<MapView>().single()
        // Marker position projected to pixel coordinates of the MapView.
        val p = map!!.projection.toScreenLocation(marker.position)
        val t = SystemClock.uptimeMillis()
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x.toFloat(), p.y.toFloat(), 0))
        // Up follows down by 50 ms at the same point, which is read as a tap.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x.toFloat(), p.y.toFloat(), 0))
        settle { true }
    }

    @Suppress("UNCHECKED_CAST")
    private fun markers(): List<Marker> =
        GoogleMap::class.java.getDeclaredField("markers").apply { isAccessible = true }.get(map) as List<Marker>

    @Suppress("UNCHECKED_CAST")
    private fun overlays(): List<TileOverlay> =
        GoogleMap::class.java.getDeclaredField("tileOverlays").apply { isAccessible = true }.get(map) as List<TileOverlay>

    /**
     * The overlay's tile provider, read from a private field so the tile URL it builds can be
     * checked.
     */
    private fun provider(overlay: TileOverlay) =
        TileOverlay::class.java.getDeclaredField("tileProvider").apply { isAccessible = true }.get(overlay)

}
