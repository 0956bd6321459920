/*
 * Converts between Google Maps types and the app's map models, and builds the marker view models
 * that a map tile shows. One shared instance lives in the companion object, and getInstance fills
 * a companion icon cache the first time it is called. getMarkers turns each tile marker into a
 * MarkerViewModel through getMarkerViewModel, which uses getDetailLink for the link.
 * getCurrentMarkerState, getMarkerIcon and getMarkerZIndex then decide how each marker is drawn.
 * getMarkerIcon reads the cache, so it finds nothing for state and count keys until getInstance
 * has run.
 */
package com.dalnoren.two.mapper.kaart

import com.dalnoren.two.R
import com.dalnoren.two.model.ViewedMarker
import com.dalnoren.two.model.map.BoundingBox
import com.dalnoren.two.model.map.MapMarkerModel
import com.dalnoren.two.model.map.MapTileModel
import com.dalnoren.two.model.map.MarkerState
import com.dalnoren.two.model.map.SelectedMarker
import com.dalnoren.two.utils.TinyIdHelper
import com.dalnoren.two.viewmodel.MarkerViewModel
import com.dalnoren.two.viewmodel.TileDimensionProperties
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

class ZOKMapper private constructor() {
    /**
     * Appends each id to Link after a slash as a whole number, so Link L with ids 12 and 34 gives
     * L/12/34. It returns an empty string when either part is missing.
     */
    private fun getDetailLink(marker: MapMarkerModel): String {
        if (marker.Link.isNullOrEmpty() || marker.Ids.isNullOrEmpty()) {
            return ""
        }

        val builder = StringBuilder()
        builder.append(marker.Link)
        for (id in marker.Ids!!) {
            builder.append("/")
            builder.append(id.toLong())
        }

        return builder.toString()
    }

    fun getBoundingBox(latLngBounds: LatLngBounds): BoundingBox {
        val boundingBox = BoundingBox()

        boundingBox.NorthEast = BoundingBox.NorthEast()
        boundingBox.NorthEast.Lat = latLngBounds.northeast.latitude
        boundingBox.NorthEast.Lng = latLngBounds.northeast.longitude

        boundingBox.SouthWest = BoundingBox.SouthWest()
        boundingBox.SouthWest.Lat = latLngBounds.southwest.latitude
        boundingBox.SouthWest.Lng = latLngBounds.southwest.longitude

        return boundingBox
    }

    /**
     * Selection wins over everything else. Only a DEFAULT state can become VIEWED, and only when
     * every global id is a key in the viewed map. An empty id list passes the check and yields
     * VIEWED. The loop needs globalIDs to be non-null.
     */
    fun getCurrentMarkerState(viewModel: MarkerViewModel, viewedMarker: ViewedMarker): MarkerState {
        if (viewModel.isCurrentlySelected) {
            return MarkerState.ACTIVE
        }

        var markerState = viewModel.markerState
        if (markerState == MarkerState.DEFAULT) {
            var viewed = true
            for (globalId in viewModel.globalIDs!!) {
                if (!viewedMarker.viewedMarkerHashMap.containsKey(globalId)) {
                    viewed = false
                    break
                }
            }

            if (viewed) {
                markerState = MarkerState.VIEWED
            }
        }

        return markerState
    }

    /**
     * The southwest corner is passed as the minimum point and the northeast corner as the maximum.
     */
    fun getLatLngBounds(boundingBox: BoundingBox): LatLngBounds {
        val latLngMin = LatLng(boundingBox.SouthWest.Lat, boundingBox.SouthWest.Lng)
        val latLngMax = LatLng(boundingBox.NorthEast.Lat, boundingBox.NorthEast.Lng)
        return LatLngBounds(latLngMin, latLngMax)
    }

    /**
     * At zoom 7 every marker gets the one global drawable, whatever its state or count. Otherwise
     * the cached icon for the state and count key is returned, which is null when the cache is
     * empty or has no such key, as for a count of 0.
     */
    fun getMarkerIcon(state: MarkerState, markerCount: Int, zoomLevel: Int): BitmapDescriptor? {
        return if (zoomLevel == 7) {
            BitmapDescriptorFactory.fromResource(R.drawable.map_marker_global)
        } else icons[getIconHashMapKey(state, markerCount)]
    }

    fun getMarkerViewModel(marker: MapMarkerModel, pZoomLevel: Int): MarkerViewModel {
        val model = MarkerViewModel()
        model.link = getDetailLink(marker)
        model.position = LatLng(marker.Lat, marker.Lng)
        model.markerState = MarkerState.DEFAULT
        model.zoomLevel = pZoomLevel

        // Zoom levels below 18 use one anchor pair and zoom 18 and above use the other.
        if (pZoomLevel < 18) {
            model.anchorX = .51f
            model.anchorY = .6f
        } else {
            model.anchorX = .475f
            model.anchorY = .9f
        }

        // With no ids, houseCount and globalIDs keep whatever defaults MarkerViewModel gives them.
        if (!marker.Ids.isNullOrEmpty()) {
            model.houseCount = marker.Ids!!.size
            model.globalIDs = TinyIdHelper.getGlobalIdsFromTinyIds(marker.Ids)
        }

        return model
    }

    fun getMarkerZIndex(markerState: MarkerState): Float {
        return if (markerState == MarkerState.ACTIVE) 1f else 0f
    }

    /**
     * The selected marker, if any, is always the first element.
     */
    fun getMarkers(model: MapTileModel, selectedMarker: SelectedMarker?, zoomLevel: Int): List<MarkerViewModel> {
        val markerList: MutableList<MarkerViewModel> = ArrayList()
        val selMarkerViewModel = selectedMarker?.markerViewModel

        if (selMarkerViewModel != null) {
            markerList.add(selMarkerViewModel)
        }

        if (model.Markers != null) {
            for (markerModel in model.Markers!!) {
                val markerViewModel = getMarkerViewModel(markerModel, zoomLevel)
                // Tile markers that duplicate the selected marker are dropped by a
                // case-insensitive link match. Markers without ids all have an empty link, so they
                // match an empty-link selection.
                if (selMarkerViewModel == null || !selMarkerViewModel.link.equals(markerViewModel.link, ignoreCase = true)) {
                    markerList.add(markerViewModel)
                }
            }
        }

        return markerList
    }

    /**
     * Density 480 gives 768-pixel tiles, 560 and 640 give 1024, and any other density gives 512.
     */
    fun getTileDimensionProperties(densityDpi: Int): TileDimensionProperties {
        return when (densityDpi) {
            480 -> TileDimensionProperties(3, 768, 768)
            560, 640 -> TileDimensionProperties(3, 1024, 1024)
            else -> TileDimensionProperties(2, 512, 512)
        }
    }

    /**
     * There are three bands: 2 at zoom 7, 20 below zoom 18 (other than 7), and 40 at 18 and above.
     */
    fun getTilePointerSize(zoomLevel: Int): Int {
        return when {
            zoomLevel == 7 -> 2
            zoomLevel < 18 -> 20
            else -> 40
        }
    }

    companion object {
        private val sharedInstance = ZOKMapper()
        private val icons = HashMap<String, BitmapDescriptor>()

        private fun getIconHashMapKey(state: MarkerState, markerCount: Int): String {
            // Counts above 3 share one key, so a DEFAULT marker with 5 houses uses the
            // DEFAULT_plus icon.
            return if(markerCount<=3) "${state}_$markerCount" else "${state}_plus"
        }

        /**
         * This fills twelve entries, counts 1, 2, 3 and plus for each of the three states, using
         * the same key format as getIconHashMapKey.
         */
        private fun initMapIcons() {
            icons["${MarkerState.DEFAULT}_1"] = BitmapDescriptorFactory.fromResource(R.drawable.marker_individual)
            icons["${MarkerState.DEFAULT}_2"] = BitmapDescriptorFactory.fromResource(R.drawable.marker_2)
            icons["${MarkerState.DEFAULT}_3"] = BitmapDescriptorFactory.fromResource(R.drawable.marker_3)
            icons["${MarkerState.DEFAULT}_plus"] = BitmapDescriptorFactory.fromResource(R.drawable.marker_3_plus)

            icons["${MarkerState.ACTIVE}_1"] = BitmapDescriptorFactory.fromResource(R.drawable.marker_active)
            icons["${MarkerState.ACTIVE}_2"] = BitmapDescriptorFactory.fromResource(R.drawable.marker_2_active)
            icons["${MarkerState.ACTIVE}_3"] = BitmapDescriptorFactory.fromResource(R.drawable.marker_3_active)
            icons["${MarkerState.ACTIVE}_plus"] = BitmapDescriptorFactory.fromResource(R.drawable.marker_3_plus_active)

            icons["${MarkerState.VIEWED}_1"] = BitmapDescriptorFactory.fromResource(R.drawable.marker_viewed)
            icons["${MarkerState.VIEWED}_2"] = BitmapDescriptorFactory.fromResource(R.drawable.marker_2_viewed)
            icons["${MarkerState.VIEWED}_3"] = BitmapDescriptorFactory.fromResource(R.drawable.marker_3_viewed)
            icons["${MarkerState.VIEWED}_plus"] = BitmapDescriptorFactory.fromResource(R.drawable.marker_3_plus_viewed)
        }

        fun getInstance(): ZOKMapper {
                // The cache is filled only on the first call that finds it empty, so later calls
                // reuse the same descriptors.
                if (icons.isEmpty()) {
                    initMapIcons()
                }
                return sharedInstance
            }

        /**
         * Returns the shared instance without filling the icon cache.
         */
        val instanceForTesting: ZOKMapper
            get() {
                return sharedInstance
            }
    }
}
