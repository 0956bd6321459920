/*
 * Shows a house on a Google map with switchable views (normal, satellite, a Street View panorama
 * and a Kadaster tile overlay), POI markers for the visible region, and a bottom sheet with POI
 * categories and details. The activity is the view for DetailMapPresenter, which is built with
 * this activity. Map events and user actions are forwarded to the presenter, and the view methods
 * redraw the map and drawer. The setup order is: onCreate finds the views and hands the intent to
 * the presenter, initGoogleMapFragment stores the house position and requests the map, and
 * onMapReady stores the map and notifies the presenter. Many methods use googleMap!! or lateinit
 * views, so they must not run before those steps finish.
 */
package com.dalnoren.two.features.detailmap.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.dalnoren.two.R
import com.dalnoren.two.analytics.FundaAnalytics
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.databinding.DetailMaptypeSelectorBinding
import com.dalnoren.two.databinding.PoiBottomSheetBinding
import com.dalnoren.two.features.detailmap.interfaces.DetailMapViewInterface
import com.dalnoren.two.features.detailmap.model.DetailMapType
import com.dalnoren.two.features.detailmap.model.ZoomLevel
import com.dalnoren.two.features.detailmap.presenters.DetailMapPanoramaViewHelper
import com.dalnoren.two.features.detailmap.presenters.DetailMapPresenter
import com.dalnoren.two.features.detailmap.presenters.DetailMapToggleClickHandler
import com.dalnoren.two.features.detailmap.presenters.MarkerIconFactory
import com.dalnoren.two.features.kadaster.KadasterTileProvider
import com.dalnoren.two.features.pointsofinterest.model.MobileAPIPersonalPlaceModel
import com.dalnoren.two.features.pointsofinterest.model.POICategoryType
import com.dalnoren.two.features.pointsofinterest.model.POIType
import com.dalnoren.two.features.pointsofinterest.repository.POIDeleteResponseCallback
import com.dalnoren.two.features.pointsofinterest.repository.POIDiskRepository
import com.dalnoren.two.features.pointsofinterest.save.POISaveActivity
import com.dalnoren.two.features.pointsofinterest.viewmodel.BottomDrawerVM
import com.dalnoren.two.features.pointsofinterest.viewmodel.POISubCategoryVM
import com.dalnoren.two.features.pointsofinterest.viewmodel.POIViewModel
import com.dalnoren.two.utils.FundaRichTextView
import com.dalnoren.two.utils.extensions.areCoordinatesVisible
import com.dalnoren.two.utils.extensions.dpToPx
import com.dalnoren.two.utils.mijnfunda.ProfileManager
import com.dalnoren.two.utils.view.FundaTextView
import com.dalnoren.two.utils.view.Utils
import com.dalnoren.two.view.shared.AlertBar
import com.dalnoren.two.view.shared.base.BaseFundaActivity
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.StreetViewPanoramaOptions
import com.google.android.gms.maps.StreetViewPanoramaView
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject

/**
 * Request code passed to startActivityForResult in startPOISaveActivity and matched again in
 * onActivityResult; a RESULT_OK with this code shows the saved alert.
 */
const val POI_SAVED_REQUEST_CODE = 1
private const val TAG = "DetailMapActivity"

/**
 * Besides the view interface and map callback, it takes the delete outcome of personal places
 * (onPersonalPlaceDeleted, onFailedToDeletePersonalPlace) and link clicks from rich text
 * (onClicked).
 */
class DetailMapActivity : BaseFundaActivity(),
    DetailMapViewInterface,
    OnMapReadyCallback,
    POIDeleteResponseCallback,
    FundaRichTextView.OnLinkClickedListener {

    private val diskRepository: POIDiskRepository by inject()
    private val markerIconFactory: MarkerIconFactory by inject()
    private val profileManager: ProfileManager by inject()
    /**
     * Created on first access, so the injected repository and icon factory are resolved then, not
     * at construction of the activity.
     */
    private val presenter by lazy {
        DetailMapPresenter(
            this,
            markerIconFactory,
            diskRepository,
            FundaAnalytics.getInstance(),
            this
        )
    }
    /**
     * Holds the marker fetch subscriptions passed to the presenter. It is cleared on every camera
     * idle so a fetch for an old region is dropped, and disposed in onDestroy; a disposed
     * composite disposes anything added afterwards at once.
     */
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * Stays null until the first DEFAULT or SATELLITE showMap, which uses this to tell the first
     * display from later ones.
     */
    private var currentZoomLevel: Float? = null
    /**
     * Assigned only in onCreate; if onCreate returns early on a missing view, any later access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var streetView: LinearLayout
    private lateinit var streetViewContainer: LinearLayout
    private lateinit var noStreetViewView: ViewGroup
    /**
     * Set by initGoogleMapFragment before the map is requested; onMapReady refuses to store the
     * map while this is null.
     */
    private var houseLatLng: LatLng? = null
    /**
     * Null until onMapReady accepts the map; showMap, showKadasterMap, showStreetView and
     * addMarker dereference it with !! and throw before that.
     */
    private var googleMap: GoogleMap? = null
    private var selectorBinding: DetailMaptypeSelectorBinding? = null
    private var drawerBinding: PoiBottomSheetBinding? = null
    private var mapContainer: LinearLayout? = null
    private val detailMapToggleClickHandler: DetailMapToggleClickHandler by lazy {
        DetailMapToggleClickHandler(FundaAnalytics.getInstance(), this)
    }
    /**
     * Assigned from outside; bindMarkerDetail and showBottomSheetWithCategories push it into the
     * drawer binding.
     */
    override var bottomSheetVM: BottomDrawerVM? = null

    override fun getLayoutRes(): Int = R.layout.activity_detail_map

    companion object {
        const val LAT = "lat"
        const val LON = "lon"
    }

    // Renders the personal place marker layout with the given title into a bitmap
    @SuppressLint("InflateParams")
    private fun getCustomMarker(text: String?): Bitmap? {
        val customMarkerView: View =
            LayoutInflater.from(this).inflate(R.layout.personal_place_marker, null) ?: return null
        customMarkerView.findViewById<FundaTextView>(R.id.markerText).text = text
        // UNSPECIFIED lets the layout report its natural size. The layout call gives the view
        // bounds so draw paints anything. A measured width or height of 0 would make createBitmap
        // throw IllegalArgumentException.
        customMarkerView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        customMarkerView.layout(0, 0, customMarkerView.measuredWidth, customMarkerView.measuredHeight)
        val returnedBitmap: Bitmap = Bitmap.createBitmap(
            customMarkerView.measuredWidth,
            customMarkerView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(returnedBitmap)
        // The background is painted first, then the view's own draw paints on top of it into the
        // same ARGB_8888 bitmap.
        val drawable = customMarkerView.background
        drawable?.draw(canvas)
        customMarkerView.draw(canvas)
        return returnedBitmap
    }

    /**
     * Chooses the raw style resource used by removeGoogleMapPois: the transport style when
     * TRANSPORT is among the POICategoryType values, otherwise the style without transport.
     */
    private fun getGoogleMapStyleJson(): Int {
        return if (POICategoryType.values().contains(POICategoryType.TRANSPORT)) {
            R.raw.detail_map_style
        } else {
            R.raw.detail_map_style_without_transport
        }
    }

    private fun logError(errorMessage: String) {
        Log.e("DetailMapActivity", errorMessage)
    }

    /**
     * Reads the sheet's current state and reports whether it was expanded. drawerBinding must
     * already exist (populateBottomDrawer), because casting a null root to View throws.
     */
    private fun onDrawerClicked(clickedInDetail: Boolean) {
        val drawerState = BottomSheetBehavior.from(drawerBinding?.root as View).state
        presenter.onDrawerClicked(drawerState == BottomSheetBehavior.STATE_EXPANDED, clickedInDetail)
    }

    /**
     * The minimum zoom is set first. A camera zoom below KADASTER_MIN_ZOOM_LEVEL is then replaced
     * by KADASTER_FALLBACK_ZOOM_LEVEL; for example, a zoom one step under the minimum jumps to the
     * fallback level instead.
     */
    private fun showKadasterMap() {
        googleMap!!.setMinZoomPreference(ZoomLevel.KADASTER_MIN_ZOOM_LEVEL.intValue.toFloat())
        var cameraZoom: Float? = googleMap?.cameraPosition?.zoom

        cameraZoom?.let {
            if (cameraZoom!! < ZoomLevel.KADASTER_MIN_ZOOM_LEVEL.intValue) {
                cameraZoom = ZoomLevel.KADASTER_FALLBACK_ZOOM_LEVEL.intValue.toFloat()
            }
        }

        // clear() removes every marker and overlay, POI markers included, so only the house marker
        // and the tile overlay are added back below.
        googleMap?.clear()
        noStreetViewView.visibility = View.GONE
        streetView.visibility = View.GONE
        mapContainer?.visibility = View.VISIBLE
        selectorBinding?.mapTypeSelection?.visibility = View.GONE
        houseLatLng?.let { house ->
            googleMap?.addMarker(
                MarkerOptions().position(house)
                    .icon(markerIconFactory.houseMarker)
                    .anchor(.5f, 1f)
            )
            // If the map gave no zoom this stays null and the !! on moveCamera throws.
            val cameraUpdate: CameraUpdate? = cameraZoom?.let {
                CameraUpdateFactory.newLatLngZoom(house, it)
            }
            googleMap?.moveCamera(cameraUpdate!!)
            googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
            // The Kadaster tiles are drawn over a normal base map; the overlay stays until the
            // next clear().
            googleMap?.addTileOverlay(TileOverlayOptions().tileProvider(KadasterTileProvider()))
        }
    }

    /**
     * Hides the map and selector, then builds a panorama at the house position unless the
     * no-street-view panel or a panorama is already showing, so repeated calls do not stack
     * panoramas.
     */
    private fun showStreetView() {
        googleMap!!.setMinZoomPreference(0f)
        googleMap?.clear()
        selectorBinding?.mapTypeSelection?.visibility = View.GONE
        mapContainer?.visibility = View.GONE
        if (noStreetViewView.visibility == View.VISIBLE) return
        if (streetView.visibility == View.VISIBLE) return
        houseLatLng?.let { location ->
            val options = StreetViewPanoramaOptions()
            options.position(location)
            val streetViewView = StreetViewPanoramaView(this, options)
            streetView.addView(streetViewView)
            streetView.visibility = View.VISIBLE
            // The panorama view needs its lifecycle onCreate forwarded before the async panorama
            // is requested; an empty Bundle is given as there is no saved state.
            streetViewView.onCreate(Bundle())
            streetViewView.getStreetViewPanoramaAsync { streetViewPanorama ->
                DetailMapPanoramaViewHelper.setupPanoramaView(
                    streetViewPanorama,
                    location,
                    this
                )
            }
        }
    }

    /**
     * The view model is kept in the marker tag so click handling can read it back, and the marker
     * is registered with the presenter under the model id. Throws if the map is not ready.
     */
    override fun addMarker(markerViewModel: POIViewModel) {
        val options = MarkerOptions().position(markerViewModel.position).zIndex(0f)
        val marker = googleMap?.addMarker(options)!!
        marker.tag = markerViewModel
        presenter.addMarker(markerViewModel.id, marker)
    }

    override fun animateCamera(zoomLevel: Float) {
        googleMap?.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel))
    }

    /**
     * A null poiViewModel clears the details binding, while the sheet model is bound again each
     * time.
     */
    override fun bindMarkerDetail(poiViewModel: POIViewModel?) {
        drawerBinding?.apply {
            poiBottomSheet = bottomSheetVM
            poiDetails.viewModel = poiViewModel
        }
    }

    override fun clearPOIMarkers() {
        presenter.clearPOIMarkers()
    }

    /**
     * The peek height comes in dp and is converted to pixels (100dp at density 2 gives 200px);
     * requestLayout makes the new peek take effect.
     */
    override fun collapseDrawerWithPeekHeight(peekHeight: Float) {
        drawerBinding?.root?.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            bottomSheetBehavior.peekHeight = Utils.convertDpToPixel(peekHeight, it.context)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            it.requestLayout()
        }
    }

    override fun expandDrawerWithPeekHeight(peekHeight: Float) {
        drawerBinding?.root?.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            bottomSheetBehavior.peekHeight = Utils.convertDpToPixel(peekHeight, it.context)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            it.requestLayout()
        }
    }

    override fun fetchDrawer() {
        presenter.fetchDrawer()
    }

    /**
     * Does nothing until the map is ready, because there is no visible region to query before
     * that.
     */
    override fun fetchMarkers() {
        val latLngBounds: LatLngBounds? = googleMap?.projection?.visibleRegion?.latLngBounds
        latLngBounds?.let {
            presenter.fetchMarkers(latLngBounds, compositeDisposable)
        }
    }

    /**
     * Returns without moving when the POI and the house are both inside the viewport minus margins
     * of 70dp at top, bottom and right and 80dp at left. Otherwise it animates to bounds holding
     * both points with 80dp padding; at density 3 that padding is 240px.
     */
    override fun fitMarkerOnGoogleMap(poiViewModel: POIViewModel) {
        val houseLatLng: LatLng = this.houseLatLng ?: return
        val googleMap: GoogleMap = this.googleMap ?: return
        // The four converted values are unpacked in list order through destructuring (component1
        // to component4).
        val (offsetTop, offsetBottom, offsetLeft, offsetRight) = listOf(
            Utils.convertDpToPixel(70f, this),
            Utils.convertDpToPixel(70f, this),
            Utils.convertDpToPixel(80f, this),
            Utils.convertDpToPixel(70f, this)
        )

        if (
            googleMap.areCoordinatesVisible(
                offsetTop.toInt(),
                offsetBottom.toInt(),
                offsetLeft.toInt(),
                offsetRight.toInt(),
                listOf(poiViewModel.position, houseLatLng)
            )
        ) return

        val bounds = LatLngBounds.Builder()
            .include(poiViewModel.position)
            .include(houseLatLng)
            .build()

        val padding = Utils.convertDpToPixel(80f, this).toInt()

        val boundedCameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)
        googleMap.animateCamera(boundedCameraUpdate)
    }

    /**
     * The phone string becomes the dial intent's data URI unchanged, so any tel: scheme has to be
     * in phoneNumber already.
     */
    override fun handleClickOnPoiPhoneNumber(phoneNumber: String) {
        FundaAnalytics.getInstance()
            .eventName(getString(R.string.analytics_event_click_phone_poi))
            .track()
        startActivity(
            Intent(
                Intent.ACTION_DIAL,
                Uri.parse(phoneNumber)
            )
        )
    }

    override fun handleClickOnPoiUrl(url: String) {
        FundaAnalytics.getInstance()
            .eventName(getString(R.string.analytics_event_click_website_poi))
            .track()
        Utils.openInExternalViewer(this, uri = Uri.parse(url))
    }

    override fun hideBottomDrawer() {
        drawerBinding?.root?.visibility = View.GONE
    }

    /**
     * The house position is stored before getMapAsync because onMapReady checks it. The cast
     * throws if R.id.map is not a SupportMapFragment.
     */
    override fun initGoogleMapFragment(latitude: Double, longitude: Double) {
        houseLatLng = LatLng(latitude, longitude)
        val mapFragment: SupportMapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // POI_SAVED_REQUEST_CODE is the one used in startPOISaveActivity. The zoom is read with !!
        // and requires the map to be ready.
        if (requestCode == POI_SAVED_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            AlertBar.showSuccess(this, getString(R.string.poi_saved_successfully))
            val cameraPosition = googleMap?.cameraPosition?.zoom
            presenter.onPOISaved(cameraPosition!!)
        }
    }

    override fun onBackPressed() {
        googleMap?.cameraPosition?.zoom?.let { zoomLevel ->
            presenter.onBackPressed(zoomLevel)
            // While the POI details are shown, back only closes them
            if (drawerBinding?.poiDetails?.root?.visibility == View.VISIBLE) return
        }
        // Reached when the map is not ready yet or the POI details are not showing.
        super.onBackPressed()
    }

    override fun onClicked(url: String?) {
        presenter.onRichTextLinkClicked(url)
    }

    /**
     * Each required view is looked up in turn. A missing one ends onCreate early, leaving the
     * later lateinit views and the selector unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val detailMapRootViewGroup =
            findViewById<ViewGroup>(R.id.detailMapViewGroupContainer)
        mapContainer =
            findViewById(R.id.mapContainer)
        if (mapContainer == null) return
        streetViewContainer = findViewById<LinearLayout>(R.id.streetViewContainer) ?: return
        noStreetViewView = findViewById<ViewGroup>(R.id.noStreetViewAvailable) ?: return
        streetView = findViewById<LinearLayout>(R.id.streetView) ?: return
        // The selector is attached to the root group, and its layout params are then replaced so
        // it fills the parent anchored at top and end; the RelativeLayout params assume that
        // parent is a RelativeLayout.
        selectorBinding = DataBindingUtil.inflate(
            LayoutInflater.from(detailMapRootViewGroup.context),
            R.layout.detail_maptype_selector,
            detailMapRootViewGroup,
            true
        )
        selectorBinding?.root?.apply {
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            this.layoutParams = layoutParams
        }
        selectorBinding?.clickHandler = detailMapToggleClickHandler
        // The presenter is started only when the intent carries extras, so an intent without
        // extras never leads to the map being requested from here.
        val intent: Intent? = intent
        intent?.extras?.let {
            presenter.onCreate(intent)
        }
    }

    override fun onDestroy() {
        // Pending marker fetches are disposed before the activity is torn down.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onFailedToDeletePersonalPlace() {
        AlertBar.showError(this, getString(R.string.failed_to_delete_personal_place))
    }

    /**
     * A map delivered without a house position or map container is logged and dropped, leaving
     * googleMap null.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        if (houseLatLng == null || mapContainer == null) {
            logError("Detail google map initialization error")
            return
        }

        this.googleMap = googleMap

        // Padding in pixels (24dp left, 50dp top) moves the map's controls and the camera's centre
        // away from those edges.
        val paddingLeft = 24.dpToPx(resources.displayMetrics)
        val paddingTop = 50.dpToPx(resources.displayMetrics)

        this.googleMap?.setPadding(paddingLeft, paddingTop, 0, 0)

        // The presenter is told last, so any view call it makes finds googleMap already set.
        presenter.onGoogleMapReady()
    }

    override fun onMapSelectorClicked() {
        selectorBinding?.mapTypeSelection?.visibility = View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow closes this screen directly instead of going through onBackPressed.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPOISubcategoryClicked(subCategory: POISubCategoryVM) {
        presenter.onPOISubcategoryClicked(subCategory)
    }

    override fun onPersonalPlaceClicked(id: Int, clickedInDrawer: Boolean) {
        presenter.onPersonalPlaceClicked(id, clickedInDrawer)
    }

    /**
     * The current zoom is read with !!, so this needs the map to be ready.
     */
    override fun onPersonalPlaceDeleted() {
        AlertBar.showSuccess(this, getString(R.string.personal_place_deleted_successfully))
        val cameraPosition = googleMap?.cameraPosition?.zoom
        presenter.onPersonalPlaceDeleted(cameraPosition!!)
    }

    override fun onPersonalPlacesReceived(personalPlaces: List<MobileAPIPersonalPlaceModel>) {
        presenter.onPersonalPlacesReceived(personalPlaces)
    }

    /**
     * Inflates the POI sheet into detailMapRootView and attaches it. A click on the category
     * drawer reports false and a click on the detail view reports true to onDrawerClicked.
     */
    override fun populateBottomDrawer() {
        drawerBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.poi_bottom_sheet,
            findViewById<ViewGroup>(R.id.detailMapRootView),
            true
        )
        if (drawerBinding != null) {
            showBottomSheetWithCategories()
        }
        drawerBinding?.poiDrawer?.root?.setOnClickListener {
            onDrawerClicked(false)
        }
        drawerBinding?.poiDetails?.root?.setOnClickListener {
            onDrawerClicked(true)
        }
    }

    /**
     * Applies the chosen style JSON. setMapStyle returns false when parsing fails, and the call
     * yields null when there is no map yet; both cases are logged. A missing raw resource throws
     * NotFoundException, which is caught.
     */
    override fun removeGoogleMapPois() {
        try {
            val success = googleMap?.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(this, getGoogleMapStyleJson())
            )
            if (success != true) {
                logError("Style parsing failed.")
            }
        } catch (e: Resources.NotFoundException) {
            logError("Can't find style. Error: $e")
        }
    }

    override fun removeMarker(marker: Marker?) {
        marker?.remove()
    }

    override fun resetMapTypeSelectorView() {
        selectorBinding?.mapTypeSelection?.visibility = View.GONE
    }

    /**
     * All four listeners read the map's live state at event time, not when they are set.
     */
    override fun setMapListeners() {
        googleMap?.setOnCameraIdleListener {
            // Clearing first drops subscriptions for the previous region before the presenter
            // handles the new bounds and zoom.
            compositeDisposable.clear()
            val latLngBounds: LatLngBounds? = googleMap?.projection?.visibleRegion?.latLngBounds
            val cameraPosition: Float? = googleMap?.cameraPosition?.zoom
            presenter.onCameraIdle(latLngBounds, cameraPosition)
        }
        googleMap?.setOnMarkerClickListener {
            presenter.onMarkerClicked(it)
            // Returning true consumes the click, so the map's default info window and centring on
            // the marker do not happen.
            true
        }
        googleMap?.setOnMapClickListener {
            val cameraPosition: Float? = googleMap?.cameraPosition?.zoom
            cameraPosition?.let {
                presenter.onMapClicked(it)
            }
        }
        googleMap?.setOnMapLongClickListener {
            val cameraPosition: Float? = googleMap?.cameraPosition?.zoom
            cameraPosition?.let {
                presenter.onMapLongClicked(cameraPosition)
            }
        }
    }

    /**
     * Resulting z-order: a personal place is 1 unselected and 2 selected, any other POI 0
     * unselected and 2 selected. So personal places sit above other POIs, and a selected marker
     * sits above both.
     */
    override fun setMarkerIcon(marker: Marker, poiViewModel: POIViewModel, selected: Boolean) {
        marker.setIcon(markerIconFactory.getPOIMarker(poiViewModel, selected))
        val personalPlaceMarkerZIndex: Float = if (selected) 2f else 1f
        val markerZIndex: Float = if (selected) 2f else 0f
        marker.zIndex = if (poiViewModel.type == POIType.PERSONAL_PLACE) {
            personalPlaceMarkerZIndex
        } else {
            markerZIndex
        }
    }

    /**
     * Uses the rendered title bitmap, with the anchor at 85% of its height so the pin tip rather
     * than the bottom edge meets the position; a null bitmap makes !! throw.
     */
    override fun setSelectedPersonalPlaceIcon(marker: Marker, objectTitle: String) {
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(getCustomMarker(objectTitle)!!))
        marker.zIndex = 2f
        marker.setAnchor(0.5f, 0.85f)
    }

    override fun showBottomDrawer() {
        drawerBinding?.root?.visibility = View.VISIBLE
    }

    /**
     * Acts only while the details view is visible: it then flips the sheet model to show
     * categories instead of details and rebinds the categories adapter.
     */
    override fun showBottomSheetWithCategories() {
        if (drawerBinding?.poiDetails?.root?.visibility != View.VISIBLE) return
        bottomSheetVM?.run {
            detailVisible = ObservableBoolean(false)
            categoriesVisible = ObservableBoolean(true)
            drawerBinding?.apply {
                poiBottomSheet = bottomSheetVM
                poiDrawer.setPoiCategoriesAdapter(bottomSheetVM?.categoriesAdapter)
            }
        }
    }

    /**
     * Resets any Kadaster minimum zoom, then marks the one selector entry that matches the type;
     * STREETVIEW lights the mapTypeTerrain entry.
     */
    override fun showMap(detailMapType: DetailMapType) {
        googleMap!!.setMinZoomPreference(0f)
        selectorBinding?.mapTypeDefault?.isSelected =
            detailMapType == DetailMapType.DEFAULT
        selectorBinding?.mapTypeSatellite?.isSelected =
            detailMapType == DetailMapType.SATELLITE
        selectorBinding?.mapTypeTerrain?.isSelected =
            detailMapType == DetailMapType.STREETVIEW
        selectorBinding?.mapTypeKadaster?.isSelected =
            detailMapType == DetailMapType.KADASTER

        when (detailMapType) {
            DetailMapType.DEFAULT, DetailMapType.SATELLITE -> {
                googleMap?.clear()
                noStreetViewView.visibility = View.GONE
                streetView.visibility = View.GONE
                mapContainer?.visibility = View.VISIBLE
                selectorBinding?.mapTypeSelection?.visibility = View.GONE
                houseLatLng?.let { house ->
                    googleMap?.addMarker(
                        MarkerOptions()
                            .position(house)
                            .icon(markerIconFactory.houseMarker)
                            .anchor(.5f, 1f)
                    )
                    // First time the default detail zoom is used, afterwards the current camera zoom
                    googleMap?.cameraPosition?.zoom?.let { zoom ->
                        currentZoomLevel = if (currentZoomLevel == null) {
                            // The first display uses MINIMUM_ZOOM_DETAIL_MAP, and later ones keep
                            // whatever zoom the user left the camera at.
                            ZoomLevel.MINIMUM_ZOOM_DETAIL_MAP.intValue.toFloat()
                        } else {
                            zoom
                        }
                    }
                    val cameraUpdate: CameraUpdate? = currentZoomLevel?.let {
                        CameraUpdateFactory.newLatLngZoom(house, it)
                    }
                    // Throws if the zoom is still null at this point.
                    googleMap?.moveCamera(cameraUpdate!!)
                    when (detailMapType) {
                        DetailMapType.DEFAULT ->
                            googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
                        DetailMapType.SATELLITE ->
                            googleMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
                        else -> return@let
                    }
                }
            }
            DetailMapType.STREETVIEW ->
                showStreetView()
            DetailMapType.KADASTER ->
                showKadasterMap()
        }
    }

    /**
     * With this panel visible, later showStreetView calls return early until DEFAULT, SATELLITE or
     * KADASTER hides it again.
     */
    override fun showNoStreetViewAvailableView() {
        mapContainer?.visibility = View.GONE
        noStreetViewView.visibility = View.VISIBLE
        streetView.visibility = View.GONE
    }

    /**
     * Passes a single extra; the save result comes back in onActivityResult under
     * POI_SAVED_REQUEST_CODE.
     */
    override fun startPOISaveActivity(intentKey: String, intentExtra: String) {
        val intent = Intent(this, POISaveActivity::class.java)
        intent.putExtra(intentKey, intentExtra)
        startActivityForResult(
            intent,
            POI_SAVED_REQUEST_CODE
        )
    }

    /**
     * The same payload is sent twice: once as a screen view through FundaAnalytics and once to the
     * presenter's screen tracking.
     */
    override fun trackScreenView(gtmPayload: HashMap<String, Any>) {
        FundaAnalytics.getInstance()
            .screenName(R.string.analytics_screen_kaart)
            .params(gtmPayload)
            .track()
        presenter.trackScreen(SegmentScreenName.DETAIL_MAP_SCREEN, gtmPayload)
    }

    /**
     * Rebinds only the categories adapter and does nothing when the drawer has not been inflated.
     */
    override fun updateBottomDrawerCategories() {
        drawerBinding?.apply {
            poiDrawer.setPoiCategoriesAdapter(bottomSheetVM?.categoriesAdapter)
        }
    }

    /**
     * Starts empty and is replaced or filled from outside before trackScreenView is used.
     */
    override var gtmPayload: HashMap<String, Any> = hashMapOf()
}
