package com.dalnoren.two.features.kaart

import android.view.ViewTreeObserver
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback

/**
 * Calls the listener once, when both the map view has been laid out (so camera moves that need
 * its size work) and its map is ready. Creating the helper starts the map view and asks for its map.
 */
class MapAndViewReadyHelper(
    private val mapView: MapView,
    private val listener: OnGlobalLayoutAndMapReadyListener
) : ViewTreeObserver.OnGlobalLayoutListener, OnMapReadyCallback {

    interface OnGlobalLayoutAndMapReadyListener {
        fun onMapReady(googleMap: GoogleMap?)
    }

    private var googleMap: GoogleMap? = null
    private var isViewReady = false
    private var isMapReady = false

    init {
        if (mapView.width != 0 && mapView.height != 0) {
            isViewReady = true
        } else {
            mapView.viewTreeObserver.addOnGlobalLayoutListener(this)
        }
        mapView.onCreate(null)
        mapView.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        isMapReady = true
        fireCallbackIfReady()
    }

    override fun onGlobalLayout() {
        mapView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        isViewReady = true
        fireCallbackIfReady()
    }

    private fun fireCallbackIfReady() {
        if (isViewReady && isMapReady) {
            listener.onMapReady(googleMap)
        }
    }
}
