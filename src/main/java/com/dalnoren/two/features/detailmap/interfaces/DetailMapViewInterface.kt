/*
 * Contract for the detail map screen's view: it shows the map in a chosen DetailMapType and
 * manages POI and personal-place markers. It also drives the bottom drawer and its categories,
 * moves the camera, and handles clicks on POI links and phone numbers. Implementers must expose
 * two pieces of mutable state as properties: the tracking payload and the drawer's view model.
 */
package com.dalnoren.two.features.detailmap.interfaces

import com.dalnoren.two.features.detailmap.model.DetailMapType
import com.dalnoren.two.features.pointsofinterest.model.MobileAPIPersonalPlaceModel
import com.dalnoren.two.features.pointsofinterest.viewmodel.BottomDrawerVM
import com.dalnoren.two.features.pointsofinterest.viewmodel.POISubCategoryVM
import com.dalnoren.two.features.pointsofinterest.viewmodel.POIViewModel
import com.google.android.gms.maps.model.Marker

import java.util.HashMap

interface DetailMapViewInterface {

    var gtmPayload : HashMap<String, Any>

    /**
     * Nullable, so an implementer may leave it unset until the drawer exists, and every caller has
     * to handle null.
     */
    var bottomSheetVM: BottomDrawerVM?

    fun setMarkerIcon(marker: Marker, poiViewModel: POIViewModel, selected: Boolean)

    fun initGoogleMapFragment(latitude: Double, longitude: Double)

    fun showMap(detailMapType: DetailMapType)

    fun collapseDrawerWithPeekHeight( peekHeight: Float)

    fun expandDrawerWithPeekHeight( peekHeight: Float)

    fun setMapListeners()

    fun resetMapTypeSelectorView()

    fun fetchMarkers()

    fun clearPOIMarkers()

    fun removeMarker(marker: Marker?)

    fun populateBottomDrawer()

    fun showBottomDrawer()

    fun hideBottomDrawer()

    fun fetchDrawer()

    fun animateCamera(zoomLevel: Float)

    fun onPersonalPlacesReceived(personalPlaces: List<MobileAPIPersonalPlaceModel>)

    fun onPersonalPlaceClicked(id: Int, clickedInDrawer: Boolean)

    fun showNoStreetViewAvailableView()

    fun showBottomSheetWithCategories()

    fun updateBottomDrawerCategories()

    fun fitMarkerOnGoogleMap(poiViewModel: POIViewModel)

    fun addMarker(markerViewModel: POIViewModel)

    fun bindMarkerDetail(poiViewModel: POIViewModel?)

    fun onMapSelectorClicked()

    fun onPOISubcategoryClicked(subCategory: POISubCategoryVM)

    fun removeGoogleMapPois()

    fun handleClickOnPoiUrl(url: String)

    fun handleClickOnPoiPhoneNumber(phoneNumber: String)

    /**
     * Takes the payload as a parameter even though gtmPayload is also exposed, so a caller can
     * track a map other than the stored one.
     */
    fun trackScreenView(gtmPayload: HashMap<String, Any>)

    fun startPOISaveActivity(intentKey: String, intentExtra: String)

    fun setSelectedPersonalPlaceIcon(marker: Marker, objectTitle: String)

}
