/*
 * Supplies marker bitmaps for the detail map: a fixed house marker and POI icons that depend on
 * selection. The POI and selected-marker lookups return nullable descriptors, so callers must
 * handle null.
 */
package com.dalnoren.two.features.detailmap.presenters

import com.dalnoren.two.features.pointsofinterest.viewmodel.POIViewModel
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker

interface MarkerIconFactory {

    val houseMarker: BitmapDescriptor

    fun initMapIconBitmaps()

    fun getPOIMarker(poiViewModel: POIViewModel, selected: Boolean): BitmapDescriptor?

    fun getSelectedMarkerIcon(curMarker: Marker): BitmapDescriptor?
}
