/*
 * Acts as a facade for the detail-map screen and keeps no state of its own. Each screen event is
 * forwarded to one or more of four lazily built helpers: marker state, the Google map, the bottom
 * drawer and Segment analytics. For back presses, saved POIs and deleted personal places, the
 * marker presenter always runs first and the drawer presenter second, and only the marker side
 * gets the zoom level. Because every helper is lazy, none is constructed until the first event
 * that needs it, so a construction failure appears only at that call.
 */
package com.dalnoren.two.features.detailmap.presenters

import android.content.Context
import android.content.Intent
import com.dalnoren.two.analytics.FundaAnalyticsTracker
import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.features.detailmap.interfaces.DetailMapViewInterface
import com.dalnoren.two.features.pointsofinterest.model.MobileAPIPersonalPlaceModel
import com.dalnoren.two.features.pointsofinterest.presenter.BottomDrawerPresenter
import com.dalnoren.two.features.pointsofinterest.presenter.GoogleMapPresenter
import com.dalnoren.two.features.pointsofinterest.presenter.MarkerStatePresenter
import com.dalnoren.two.features.pointsofinterest.repository.POIAPIRepository
import com.dalnoren.two.features.pointsofinterest.repository.POIDeleteResponseCallback
import com.dalnoren.two.features.pointsofinterest.repository.POIDiskRepository
import com.dalnoren.two.features.pointsofinterest.viewmodel.POISubCategoryVM
import com.dalnoren.two.view.shared.base.BaseFundaActivity
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import io.reactivex.disposables.CompositeDisposable

class DetailMapPresenter(
    private val detailMapViewInterface: DetailMapViewInterface,
    private val markerIconFactory: MarkerIconFactory,
    private val diskRepository: POIDiskRepository,
    private val analyticsTracker: FundaAnalyticsTracker,
    private val saveDeleteResponseCallback: POIDeleteResponseCallback
) {

    /**
     * Built once on first use and then shared by every marker-related event, so marker state
     * persists across calls.
     */
    private val markerStatePresenter: MarkerStatePresenter by lazy {
        MarkerStatePresenter(detailMapViewInterface, analyticsTracker, saveDeleteResponseCallback)
    }

    private val googleMapPresenter: GoogleMapPresenter by lazy {
        GoogleMapPresenter(detailMapViewInterface, markerIconFactory)
    }

    /**
     * The view interface must also be a BaseFundaActivity and a Context. Otherwise the cast throws
     * ClassCastException on the first drawer call, such as fetchDrawer or onBackPressed.
     */
    private val bottomDrawerPresenter: BottomDrawerPresenter by lazy {
        val poiRepository = POIAPIRepository(detailMapViewInterface as BaseFundaActivity)

        BottomDrawerPresenter(
            context = detailMapViewInterface as Context,
            detailMapViewInterface = detailMapViewInterface,
            diskRepository = diskRepository,
            bottomDrawerRepository = poiRepository,
            analyticsTracker = analyticsTracker,
        )
    }

    /**
     * Internal visibility lets other code in the module use this same tracker instance.
     */
    internal val segmentAnalyticsPresenter: SegmentAnalyticsPresenter by lazy {
        SegmentAnalyticsPresenter()
    }

    fun addMarker(markerId: Int, marker: Marker) {
        markerStatePresenter.addMarker(markerId, marker)
    }

    fun clearPOIMarkers() {
        markerStatePresenter.clearPOIMarkers()
    }

    fun fetchDrawer() {
        bottomDrawerPresenter.fetchDrawer()
    }

    fun fetchMarkers(latLngBounds: LatLngBounds?, compositeDisposable: CompositeDisposable) {
        markerStatePresenter.fetchMarkers(latLngBounds, compositeDisposable)
    }

    /**
     * The marker presenter handles the back press before the drawer presenter, and the zoom level
     * is passed to the marker side only.
     */
    fun onBackPressed(zoomLevel: Float) {
        markerStatePresenter.onBackPressed(zoomLevel)
        bottomDrawerPresenter.onBackPressed()
    }

    fun onCameraIdle(latLngBounds: LatLngBounds?, zoomLevel: Float?) {
        googleMapPresenter.onCameraIdle(latLngBounds, zoomLevel)
    }

    fun onCreate(intent: Intent?) {
        googleMapPresenter.onCreate(intent)
    }

    fun onDrawerClicked(isDrawerExpanded: Boolean, isDetail: Boolean) {
        bottomDrawerPresenter.onDrawerClicked(isDrawerExpanded, isDetail)
    }

    fun onGoogleMapReady() {
        googleMapPresenter.onGoogleMapReady()
    }

    /**
     * Besides updating marker state, any map tap resets the map type selector view.
     */
    fun onMapClicked(zoomLevel: Float) {
        markerStatePresenter.onMapClicked(zoomLevel)
        detailMapViewInterface.resetMapTypeSelectorView()
    }

    fun onMapLongClicked(zoomLevel: Float) {
        markerStatePresenter.onMapLongClicked(zoomLevel)
    }

    fun onMarkerClicked(marker: Marker?) {
        markerStatePresenter.onMarkerClicked(marker, false)
    }

    /**
     * The marker presenter is updated with the zoom level first, and then the drawer is told,
     * without arguments, that a POI was saved.
     */
    fun onPOISaved(zoomLevel: Float) {
        markerStatePresenter.onPOISaved(zoomLevel)
        bottomDrawerPresenter.onPOISaved()
    }

    fun onPOISubcategoryClicked(subCategory: POISubCategoryVM) {
        bottomDrawerPresenter.onPOISubcategoryClicked(subCategory)
    }

    fun onPersonalPlaceClicked(id: Int, clickedInDrawer: Boolean) {
        markerStatePresenter.onPersonalPlaceClicked(id, clickedInDrawer)
    }

    /**
     * Same order as onPOISaved: markers first, using the zoom level, then the drawer.
     */
    fun onPersonalPlaceDeleted(zoomLevel: Float) {
        markerStatePresenter.onPersonalPlaceDeleted(zoomLevel)
        bottomDrawerPresenter.onPersonalPlaceDeleted()
    }

    fun onPersonalPlacesReceived(personalPlaces: List<MobileAPIPersonalPlaceModel>) {
        markerStatePresenter.onPersonalPlacesReceived(personalPlaces)
    }

    fun onRichTextLinkClicked(url: String?) {
        bottomDrawerPresenter.onRichTextLinkClicked(url)
    }

    /**
     * The payload defaults to null and is passed through unchanged.
     */
    fun trackScreen(screen: SegmentScreenName, payload: Map<String, Any>? = null) {
        segmentAnalyticsPresenter.trackScreen(screen, payload)
    }

}
