/*
 * Defines the presenter contract for POI and personal-place markers: map, marker and back-press
 * events with the current zoom, received personal places, marker clearing and registering markers
 * by id.
 */
package com.dalnoren.two.features.pointsofinterest.presenter

import com.dalnoren.two.features.pointsofinterest.model.MobileAPIPersonalPlaceModel
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker

import io.reactivex.disposables.CompositeDisposable

interface IMarkerStatePresenter {

    fun onMapClicked(zoomLevel: Float)
    fun onMapLongClicked(zoomLevel: Float)
    fun onMarkerClicked(curMarker: Marker?, clickedInDrawer: Boolean)
    fun onBackPressed(zoomLevel: Float)
    fun onPersonalPlacesReceived(personalPlaces: List<MobileAPIPersonalPlaceModel>)
    fun onPersonalPlaceClicked(id: Int, clickedInDrawer: Boolean)
    fun clearPOIMarkers()
    fun clearPersonalPlaceMarkers()
    /**
     * Receives the visible bounds, which may be null, and a CompositeDisposable for its Rx
     * subscriptions.
     */
    fun fetchMarkers(latLngBounds: LatLngBounds?, compositeDisposable: CompositeDisposable)
    fun addMarker(id: Int, marker: Marker)
}
