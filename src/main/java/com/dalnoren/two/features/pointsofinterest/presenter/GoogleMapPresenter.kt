/*
 * Handles map lifecycle events for the points-of-interest map, with all effects going through the
 * view interface. onCreate reads the coordinates and analytics payload from the launching intent
 * and initializes the map fragment. onGoogleMapReady then prepares icons, listeners and the
 * drawer. onCameraIdle decides from the zoom level whether to snap the camera back, clear markers
 * or fetch them.
 */
package com.dalnoren.two.features.pointsofinterest.presenter

import android.content.Intent
import android.util.Log

import com.dalnoren.two.features.detailmap.interfaces.DetailMapViewInterface
import com.dalnoren.two.features.detailmap.model.DetailMapType
import com.dalnoren.two.features.detailmap.model.ZoomLevel
import com.dalnoren.two.features.detailmap.presenters.DetailMapPresenter
import com.dalnoren.two.features.detailmap.presenters.MarkerIconFactory
import com.dalnoren.two.utils.extensions.parseHashMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson

class GoogleMapPresenter(
        private val detailMapViewInterface: DetailMapViewInterface,
        private val markerIconFactory: MarkerIconFactory
) {

    private fun initMapIconBitmaps() {
        markerIconFactory.initMapIconBitmaps()
    }

    /**
     * Zoom bands are checked in order: below MINIMUM_ZOOM the camera is animated back to that
     * level, below POI_DISPLAY_THRESHOLD markers are cleared, and at or above the threshold
     * markers are fetched.
     */
    fun onCameraIdle(latLngBounds: LatLngBounds?, zoomLevel: Float?) {
        if (latLngBounds == null || zoomLevel == null)
            Log.e(GoogleMapPresenter::class.java.simpleName,
                    "latlng or zoomlevel is null in camera idle listener")
        else {
            when {
                zoomLevel < ZoomLevel.MINIMUM_ZOOM.intValue -> {
                    detailMapViewInterface.animateCamera(ZoomLevel.MINIMUM_ZOOM.intValue.toFloat())
                }
                zoomLevel < ZoomLevel.POI_DISPLAY_THRESHOLD.intValue -> {
                    detailMapViewInterface.clearPOIMarkers()
                }
                else -> {
                    detailMapViewInterface.fetchMarkers()
                }
            }
        }
    }

    fun onCreate(intent: Intent?) {
        if (intent == null)
            return
        // Both coordinates must be present; otherwise the map fragment is never initialized and
        // only an error is logged.
        if (intent.hasExtra("lat") && intent.hasExtra("lon")) {
            val gtmPayload = Gson().parseHashMap(intent.getStringExtra("gtm_payload"))
            // Stored on the view so later analytics events, such as subcategory selection, can
            // copy it.
            detailMapViewInterface.gtmPayload = gtmPayload
            detailMapViewInterface.trackScreenView(gtmPayload)
            val lat = intent.getDoubleExtra("lat", 0.0)
            val lon = intent.getDoubleExtra("lon", 0.0)
            detailMapViewInterface.initGoogleMapFragment(lat, lon)
        } else
            Log.e(DetailMapPresenter::class.java.simpleName, "Invalid lat or lon values")
    }

    fun onGoogleMapReady() {
        // Built-in map POIs are removed and marker icon bitmaps prepared before the map is shown
        // and listeners attached, so the icons exist by the time camera events request markers.
        detailMapViewInterface.removeGoogleMapPois()
        initMapIconBitmaps()
        detailMapViewInterface.showMap(DetailMapType.DEFAULT)
        detailMapViewInterface.setMapListeners()
        detailMapViewInterface.fetchDrawer()
    }
}
