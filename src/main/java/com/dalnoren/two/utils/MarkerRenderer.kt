/*
 * Draws one map tile's markers onto a GoogleMap and keeps their icons in step with viewed and
 * selected state. addMarkerToMap asks ZOKMapper for the tile's marker view models, renders each
 * one whose link is not yet in the caller's loadedMarkers set, and tags the marker with its view
 * model. updateMarkerIcon later reads that tag to redraw the icon. The viewed-house map is loaded
 * from Cache at construction, feeds every state lookup and is written back by addToViewedList.
 */
package com.dalnoren.two.utils

import android.content.Context
import com.dalnoren.two.mapper.kaart.ZOKMapper
import com.dalnoren.two.model.ViewedMarker
import com.dalnoren.two.model.map.MapTileModel
import com.dalnoren.two.model.map.MarkerState
import com.dalnoren.two.model.map.SelectedMarker
import com.dalnoren.two.viewmodel.MarkerViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.util.Collections

class MarkerRenderer(private val context: Context, private val markerListener: MarkerListener) {

    /**
     * Loaded once per renderer; addToViewedList mutates and persists this same instance, so later
     * state lookups see newly viewed houses without reloading.
     */
    private val viewedMarker: ViewedMarker = Cache.getViewedHouses(context)

    interface MarkerListener {

        fun onMarkerSplit()
    }

    private fun createLastMarkerUITest(lastMarker: Marker?){
        lastMarker?.title = "test single marker title"
    }

    /**
     * Icon and z-index both derive from one marker state, computed from the view model and the
     * viewed-house map.
     */
    private fun renderMarker(viewModel: MarkerViewModel, zoomLevel: Int, googleMap: GoogleMap): Marker {
        val markerState = ZOKMapper.getInstance().getCurrentMarkerState(viewModel, viewedMarker)
        val markerIcon = ZOKMapper.getInstance().getMarkerIcon(markerState, viewModel.houseCount, zoomLevel)
        val zIndex = ZOKMapper.getInstance().getMarkerZIndex(markerState)
        // addMarker returns a nullable Marker, and the !! makes a null result throw here.
        val marker = googleMap.addMarker(MarkerOptions()
            .position(viewModel.position)
            .anchor(viewModel.anchorX, viewModel.anchorY)
            .zIndex(zIndex)
            .icon(markerIcon)
        )!!
        return marker
    }

    fun addMarkerToMap(model: MapTileModel, loadedMarkers: MutableSet<String>, selectedMarker: SelectedMarker?, googleMap: GoogleMap) {
        // The float zoom is truncated, so 14.8 becomes 14, and that level drives both marker
        // grouping and icon choice.
        val zoomLevel = googleMap.cameraPosition.zoom.toInt()
        val markerViewModels = ZOKMapper.getInstance().getMarkers(model, selectedMarker, zoomLevel)
        val lastMarker: MutableList<Marker> = ArrayList()
        var splitHouses = false
        for (markerViewModel in markerViewModels) {
            // loadedMarkers belongs to the caller and persists across calls, so a link drawn
            // earlier is skipped rather than drawn twice; this check is case-sensitive, while the
            // selection check below ignores case.
            if (!loadedMarkers.contains(markerViewModel.link)) {
                val marker = renderMarker(markerViewModel, zoomLevel, googleMap)
                // Re-binds the selection to the freshly drawn map marker when its link matches the
                // selected view model.
                if (selectedMarker != null && selectedMarker.markerViewModel != null && markerViewModel.link.equals(selectedMarker.markerViewModel?.link, ignoreCase = true)) {
                    selectedMarker.marker = marker
                }
                marker?.tag = markerViewModel
                loadedMarkers.add(markerViewModel.link)
            }
            // A marker with a different link that shares any global ID with the selection means
            // the selected group was regrouped, e.g. selected IDs {1,2} against a new marker with
            // {2,3}.
            if (selectedMarker != null && selectedMarker.markerViewModel != null && !selectedMarker.markerViewModel?.link.equals(markerViewModel.link, ignoreCase = true) && !Collections.disjoint(selectedMarker.markerViewModel!!.globalIDs, markerViewModel.globalIDs)) {
                splitHouses = true
            }
            // splitHouses stays true for the rest of the loop, but after the first pass
            // markerViewModel is null, so this block runs once. Removing the link from
            // loadedMarkers lets a later call draw it again.
            if (splitHouses && selectedMarker != null && selectedMarker.markerViewModel != null) {
                markerListener.onMarkerSplit()
                loadedMarkers.remove(selectedMarker.markerViewModel!!.link)
                selectedMarker.marker!!.remove()
                selectedMarker.marker = null
                selectedMarker.markerViewModel = null
            }
        }
    }

    /**
     * Stores the current time in whole seconds under the global ID and persists the whole map
     * through Cache; a repeated ID overwrites its earlier time.
     */
    fun addToViewedList(globalId: Long?) {
        val viewedHouses = viewedMarker.viewedMarkerHashMap
        viewedHouses[globalId] = System.currentTimeMillis() / 1000
        Cache.updateViewedHouses(context, viewedMarker)
    }

    /**
     * Only markers that addMarkerToMap tagged with a MarkerViewModel are redrawn; a null marker or
     * any other tag returns unchanged.
     */
    fun updateMarkerIcon(marker: Marker?, state: MarkerState?) {
        var markerViewModel: MarkerViewModel? = null
        val tag = marker?.tag
        if (tag is MarkerViewModel)
            markerViewModel = tag
        if (markerViewModel == null) return
        // A given state takes precedence; with null, the state is recomputed from the view model
        // and the viewed-house map.
        val markerState = state ?: ZOKMapper.getInstance().getCurrentMarkerState(markerViewModel, viewedMarker)
        marker!!.setIcon(ZOKMapper.getInstance().getMarkerIcon(markerState, markerViewModel.houseCount, markerViewModel.zoomLevel))
        // Z-index follows only the passed state, so a null state gives 0 whatever state was
        // computed.
        marker.zIndex = if (state == MarkerState.ACTIVE) 1.0f else 0.0f
    }
}
