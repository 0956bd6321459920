/*
 * Shows search results on a Google map as markers loaded through a tile overlay, and shows a
 * horizontal card list for the tapped marker. The one-argument constructor calls init, which waits
 * on MapAndViewReadyHelper. onMapReady then applies the map settings, restores the bounding box
 * through MapStateChangeHelper and asks the presenter to load tiles. reloadTiles installs a
 * PublishTileProvider that shares publishSubject with the presenter. Results come back through
 * displayMarkers, and marker details come back through updateView into a recycler view that is
 * added to the parent MapSearchFrameLayout. Across these callbacks the view shares the selected
 * marker, the loaded-marker set, two zoom counters and a gesture flag.
 */
package com.dalnoren.two.features.kaart

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.two.R
import com.dalnoren.two.analytics.FundaAnalytics
import com.dalnoren.two.api.DisposableManager
import com.dalnoren.two.auth.AuthActivity
import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.features.search.mappers.SearchUrlMapper
import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition
import com.dalnoren.two.features.search.models.searchfilter.SearchParameters
import com.dalnoren.two.features.search.repositories.ISearchFilterRepository
import com.dalnoren.two.flutter.FlutterRoute
import com.dalnoren.two.flutter.FundaFlutterActivity
import com.dalnoren.two.flutter.listingdetail.IListingDetailRepository
import com.dalnoren.two.flutter.listingdetail.ListingDetailPigeon
import com.dalnoren.two.mapper.kaart.ZOKMapper
import com.dalnoren.two.mapper.resultlist.IResultListMapper
import com.dalnoren.two.model.cache.Environment
import com.dalnoren.two.model.map.BoundingBox
import com.dalnoren.two.model.map.DefaultMapProperty
import com.dalnoren.two.model.map.MapTileModel
import com.dalnoren.two.model.map.MarkerState
import com.dalnoren.two.model.map.SelectedMarker
import com.dalnoren.two.task.logging.FundaInteractionLogger
import com.dalnoren.two.utils.Cache
import com.dalnoren.two.utils.MarkerRenderer
import com.dalnoren.two.utils.location.OnLocationReceivedListener
import com.dalnoren.two.utils.mijnfunda.LoginFlowRequestCode
import com.dalnoren.two.utils.permission.PermissionManager
import com.dalnoren.two.utils.view.Utils
import com.dalnoren.two.view.resultlist.ResultListAdapter
import com.dalnoren.two.view.shared.AlertBar
import com.dalnoren.two.view.shared.SpacesItemDecoration
import com.dalnoren.two.view.shared.base.BaseFundaActivity
import com.dalnoren.two.viewmodel.MarkerViewModel
import com.dalnoren.two.viewmodel.ResultListBaseModel
import com.dalnoren.two.viewmodel.ResultListObjectViewModel
import com.dalnoren.two.viewmodel.ToggleSaveButtonViewModel
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.TileProvider

import io.reactivex.subjects.PublishSubject

import java.util.HashMap
import java.util.HashSet

import kotlin.LazyThreadSafetyMode

import org.koin.core.KoinComponent
import org.koin.core.inject

class MapSearchView : MapView, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener,
        MapStateChangeHelper.MapStateChangeListener, MapSearchViewInterface, ZoomChangedListener,
        GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraIdleListener,
        MapSearchFrameLayout.MyLocationImageClickListener,
        MapAndViewReadyHelper.OnGlobalLayoutAndMapReadyListener, KoinComponent {

    /**
     * Injected lazily through Koin and used only when marker info is shown.
     */
    private val interactionLogger by inject<FundaInteractionLogger>()
    /**
     * Zoom level the drawn markers belong to, while newZoomLevel holds the latest level reported
     * to onNewZoomLevel. When the two differ, displayMarkers reloads instead of drawing. For
     * example, with markers drawn at 12, a report of 13 makes the next displayMarkers set this to
     * 13, reload the tiles and draw nothing.
     */
    private var currentZoomLevel = 0
    /**
     * Assigned only when the cache holds a definition, so reloadTiles or
     * initMapStateChangeListener running before that throws UninitializedPropertyAccessException.
     */
    private lateinit var filterDefinition: FilterDefinition
    /**
     * Null until onMapReady runs.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Handed to the marker renderer and cleared together with the map's markers in reloadTiles, so
     * both are emptied at the same time.
     */
    private val loadedMarkers = HashSet<String>()
    /**
     * Set only by a user gesture in onCameraMoveStarted and reset in onCameraIdle. As a result,
     * camera moves made in code never report a new bounding box to the presenter.
     */
    private var mapBoundingBoxUpdatedByUser = false
    private var newZoomLevel = 0
    /**
     * The tapped marker with its view model, or null when nothing is selected.
     */
    var selectedMarker: SelectedMarker? = null

    /**
     * Only this constructor calls init; the other two leave setup to a caller.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, i: Int) : super(context, attributeSet, i)

    /**
     * One instance for the life of the view, shared by the presenter and by every provider that
     * reloadTiles creates.
     */
    internal val publishSubject: PublishSubject<String> by lazy { PublishSubject.create() }
    internal val searchFilterRepository: ISearchFilterRepository by inject()
    internal val resultListMapper: IResultListMapper by inject()
    internal val mapSearchRepository: IMapSearchRepository by inject()
    /**
     * Built on first access with this view as its callback target and a fresh DisposableManager,
     * which clearDisposables empties on detach.
     */
    private val presenter: MapSearchPresenter by lazy {
        MapSearchPresenter(
                mapSearchRepository,
                searchFilterRepository,
                publishSubject,
                DisposableManager(),
                this,
                resultListMapper,
                FundaAnalytics.getInstance()
        )
    }
    private lateinit var markerRenderer: MarkerRenderer

    /**
     * Computed once from the screen density and reused for every tile provider.
     */
    private val tileDimensionProperties by lazy {
        ZOKMapper.getInstance()
            .getTileDimensionProperties(context.resources.displayMetrics.densityDpi)
    }

    private lateinit var markerRecyclerView: RecyclerView
    private lateinit var markerAdapter: ResultListAdapter

    /**
     * Resets the old marker's selected flag and redraws its icon with no state before clearing the
     * selection. Even with no selection, it still hides the preview.
     */
    private fun deselectMarker() {
        with(selectedMarker) {
            if (this?.getMarkerViewModel() != null) {
                getMarkerViewModel()?.isCurrentlySelected = false
                markerRenderer.updateMarkerIcon(getMarker(), null)
            }
        }

        hidePreview()
        selectedMarker = null
    }

    /**
     * Both fields are created only in setupRecyclerView during attach, so the isInitialized checks
     * let this run earlier. Submitting null empties the adapter.
     */
    private fun hideRecyclerView() {
        if (::markerRecyclerView.isInitialized) {
            markerRecyclerView.visibility = View.GONE
        }
        if (::markerAdapter.isInitialized) {
            markerAdapter.submitList(null)
        }
    }

    /**
     * Registers this view for map clicks, marker clicks, camera-start and camera-idle events, and
     * clamps zoom to the DefaultMapProperty limits. The my-location layer stays off until
     * zoomToMyLocation turns it on.
     */
    private fun initGoogleMapSettings(googleMap: GoogleMap) {
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isTiltGesturesEnabled = true
        googleMap.uiSettings.isRotateGesturesEnabled = true
        googleMap.uiSettings.isCompassEnabled = true
        googleMap.uiSettings.isIndoorLevelPickerEnabled = false
        googleMap.isBuildingsEnabled = true

        googleMap.setOnMapClickListener(this)
        googleMap.setOnMarkerClickListener(this)

        googleMap.setMinZoomPreference(DefaultMapProperty.MIN_ZOOM_LEVEL.toFloat())
        googleMap.setMaxZoomPreference(DefaultMapProperty.MAX_ZOOM_LEVEL.toFloat())
        googleMap.setOnCameraMoveStartedListener(this)
        googleMap.setOnCameraIdleListener(this)

        setLocationEnabled(false)
    }

    /**
     * If no search parameters are cached, no MapStateChangeHelper is created and the camera is not
     * restored here.
     */
    private fun initMapBoundingBox() {
        Log.i(MapSearchView::class.java.simpleName, "MAP : initMapBoundingBox")
        Cache.getSearchParameters(context)?.let {
            initMapStateChangeListener(it)
        }
    }

    /**
     * The helper is created only for its callbacks to this view; the instance is not kept.
     */
    private fun initMapStateChangeListener(cachedParameters: SearchParameters) {
        val storedMapPreferences = mapSearchRepository.getStoredMapPreferences()
        MapStateChangeHelper(
                filterDefinition,
                cachedParameters,
                storedMapPreferences,
                this
        )
    }

    /**
     * Only ResultListObjectViewModel items react to clicks. A missing indicator is tracked as
     * "1/1" before the detail page opens.
     */
    private fun onRecyclerViewItemClicked(markerObject: ResultListBaseModel) {
        if (markerObject is ResultListObjectViewModel) {
            val paramMap = HashMap<String, Any>()
            val indicator = markerObject.indicator ?: "1/1"
            paramMap[context.getString(R.string.analytics_event_preview_indicator)] = indicator
            FundaAnalytics.getInstance().eventName(R.string.analytics_event_preview_click)
                .params(paramMap).track()

            presenter.trackListingResultsClicked(markerObject.globalId)

            showListingDetailPage(markerObject.getListingDetailFlutterParameterString())
        }
    }

    /**
     * Returns early without a map or without cached parameters. Otherwise it drops all markers and
     * overlays and adds a new overlay. The SearchUrlMapper captures the current filterDefinition
     * and parameters, so changed filters take effect only after this runs again.
     */
    private fun reloadTiles() {
        if (googleMap == null) return
        Log.i(MapSearchView::class.java.simpleName, "MAP : reloadTiles")
        val searchParameters = Cache.getSearchParameters(context) ?: return
        loadedMarkers.clear()
        googleMap!!.clear()

        val provider: TileProvider =
            PublishTileProvider(
                tileDimensionProperties = tileDimensionProperties,
                publishSubject = publishSubject,
                searchUrlMapper = SearchUrlMapper(
                    filterDefinition,
                    searchParameters,
                    Environment.curEnvironment.webAPIUrlPrefix
                ),
                listener = this
            )

        val tileOverlayOptions = TileOverlayOptions().tileProvider(provider)
        googleMap!!.addTileOverlay(tileOverlayOptions)
    }

    /**
     * The parameter shadows the field of the same name; the value comes from the camera zoom at
     * the moment of the tap.
     */
    private fun requestMarkerDetail(
        requestUrl: String,
        currentZoomLevel: Int
    ) {
        val paramMap = HashMap<String, Any>()
        paramMap[context.getString(R.string.analytics_kaart_zoom_level)] = currentZoomLevel
        FundaAnalytics.getInstance().eventName(R.string.analytics_event_marker_click)
            .params(paramMap).track()

        presenter.onMarkerClicked(requestUrl)
    }

    /**
     * Changes the location layer only when both fine and coarse permissions are granted; otherwise
     * the call has no effect.
     */
    private fun setLocationEnabled(isLocationEnabled: Boolean) {
        val context = context ?: return

        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            googleMap!!.isMyLocationEnabled = isLocationEnabled
        }
    }

    /**
     * Called on every attach, so each attach creates a new recycler and adapter. The parent must
     * be a MapSearchFrameLayout, or the cast throws ClassCastException.
     */
    private fun setupRecyclerView() {
        markerRecyclerView = MarkerRecyclerView(context).apply {
            id = View.generateViewId()
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            val spaceWidth = context.resources.getDimensionPixelSize(R.dimen.marker_recycler_view_spacing_0_5)
            addItemDecoration(SpacesItemDecoration(spaceWidth))

            // Tells the RecyclerView that adapter changes never alter its own size, so it skips a
            // relayout on those changes.
            setHasFixedSize(true)

            markerAdapter = ResultListAdapter(context = context,
                onItemClicked = { onRecyclerViewItemClicked(it) },
                onSaveHouseClicked = {
                                  presenter.saveHouse(it.isSaved, it.globalId, it.soortAanbod?.toString())
                },
                onMap = true
            )

            adapter = markerAdapter
            visibility = View.GONE

            // A fling that settles on an item marks that listing as viewed in the marker renderer.
            setOnViewFlinged(object: MarkerRecyclerView.RecyclerViewFlingListener {
                override fun onCurrentItem(globalId: Long) {
                    this@MapSearchView.onRecyclerViewFlinged(globalId)
                }
            })
        }

        val layout: FrameLayout = (parent as MapSearchFrameLayout)
        layout.addView(markerRecyclerView)
    }

    /**
     * The listing id is stored in the repository before the Flutter route opens. The context must
     * be a BaseFundaActivity.
     */
    private fun showListingDetailPage(listingId: String) {
        val repo: IListingDetailRepository by inject()
        val parameters = ListingDetailPigeon.ListingDetailParameters().also { it.setListingId(listingId) }
        repo.setListingDetailParameters(parameters)
        FundaFlutterActivity.loadRoute(this.context as BaseFundaActivity, FlutterRoute.LISTING_DETAIL_PAGE)
    }

    /**
     * On success it moves the camera to CURRENT_LOCATION_ZOOM_LEVEL and shows the location dot but
     * hides the built-in location button. Failure is only logged.
     */
    private fun zoomToMyLocation() {
        (this.context as BaseFundaActivity).getMyLocation(object : OnLocationReceivedListener {
            override fun onLocationNotReceived() {
                Log.i(this::class.java.simpleName, "MAP : onLocationNotReceived")
            }

            override fun onLocationReceived(location: Location) {
                googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), DefaultMapProperty.CURRENT_LOCATION_ZOOM_LEVEL.toFloat()))
                setLocationEnabled(true)
                googleMap!!.uiSettings?.isMyLocationButtonEnabled = false
            }
        })
    }

    /**
     * The renderer receives the shared loaded-marker set and the current selection along with the
     * tile data.
     */
    override fun displayMarkers(mapTileModel: MapTileModel) {
        // Don't attempt to render any tiles if we are currently in a
        // state of zooming.
        if (currentZoomLevel != newZoomLevel) {
            currentZoomLevel = newZoomLevel
            reloadTiles()
            return
        }
        markerRenderer.addMarkerToMap(
                mapTileModel,
                loadedMarkers,
                selectedMarker,
                googleMap!!
        )
    }

    /**
     * Falls back to the NETHERLANDS default at minimum zoom when the stored box lacks a corner.
     * The bounds form that takes a width and height uses the full screen size with zero padding
     * and works before the map is laid out. Gestures and tiles are enabled only after the map
     * finishes loading.
     */
    override fun focusOnPreviousBoundingBox() {
        val map = googleMap
        if (map != null) {
            val boundingBox =
                mapSearchRepository.getStoredMapPreferences().boundingBox
            val width = resources.displayMetrics.widthPixels
            val height = resources.displayMetrics.heightPixels
            val animation: CameraUpdate = if (invalidBoundingBox(boundingBox)) {
                CameraUpdateFactory.newLatLngZoom(DefaultMapProperty.NETHERLANDS, DefaultMapProperty.MIN_ZOOM_LEVEL.toFloat())
            } else {
                CameraUpdateFactory.newLatLngBounds(
                    ZOKMapper.getInstance().getLatLngBounds(boundingBox!!), width, height, 0
                )
            }
            map.moveCamera(animation)
            map.setOnMapLoadedCallback {
                map.uiSettings.setAllGesturesEnabled(true)
                reloadTiles()
            }
        }
    }

    /**
     * Counterpart of showMarkerInfo, which hides the floating buttons that this shows again.
     */
    @VisibleForTesting
    fun hidePreview() {
        (parent as MapSearchFrameLayout).showFabs()
        hideRecyclerView()
    }

    /**
     * Marker splits reported by the renderer close the preview. MapAndViewReadyHelper receives
     * this view as both the map view and the listener.
     */
    fun init() {
        presenter.updateSoortAanbod()
        Cache.getFilterDefinition(context)?.let {
            filterDefinition = it
        }

        markerRenderer = MarkerRenderer(context, object : MarkerRenderer.MarkerListener {
            override fun onMarkerSplit() {
                hidePreview()
            }
        })

        MapAndViewReadyHelper(this, this)
    }

    override fun initLoginFlow() {
        AuthActivity.initLoginFlow(this.context, LoginFlowRequestCode.OBJECT_SAVE)
    }

    /**
     * Runs after super, so parent is set before the casts and addView in setupRecyclerView.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (parent as MapSearchFrameLayout).setOnMyLocationImageClickListener(this)
        presenter.observeSavedHouses()
        setupRecyclerView()
    }

    /**
     * Reports the visible bounds once per user gesture and then clears the flag.
     */
    override fun onCameraIdle() {
        if (googleMap != null && mapBoundingBoxUpdatedByUser) {
            val boundingBox = ZOKMapper.getInstance().getBoundingBox(googleMap!!.projection.visibleRegion.latLngBounds)
            presenter.onCameraIdle(boundingBox)
            mapBoundingBoxUpdatedByUser = false
        }
    }

    override fun onCameraMoveStarted(reason: Int) {
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            mapBoundingBoxUpdatedByUser = true
        }
    }

    /**
     * Removes markers and disposes presenter subscriptions before the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        googleMap?.let {
            it.clear()
        }
        presenter.clearDisposables()
        super.onDetachedFromWindow()
    }

    override fun onMapClick(latLng: LatLng) {
        deselectMarker()
    }

    /**
     * The MapView must receive onResume to draw. The order is settings, then bounding-box restore,
     * then the tile request.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        this.onResume()
        this.googleMap = googleMap
        initGoogleMapSettings(googleMap!!)
        initMapBoundingBox()
        presenter.loadMapTiles()
    }

    /**
     * Resets the previous selection without hiding the preview, unlike deselectMarker, and paints
     * the tapped marker active. A marker with no tag returns false, leaving the click to the map's
     * default handling.
     */
    override fun onMarkerClick(curMarker: Marker): Boolean {
        with(selectedMarker) {
            if (this?.getMarkerViewModel() != null) {
                getMarkerViewModel()?.isCurrentlySelected = false
                markerRenderer.updateMarkerIcon(getMarker(), null)
            }
        }

        markerRenderer.updateMarkerIcon(curMarker, MarkerState.ACTIVE)
        val viewModel = curMarker.tag as MarkerViewModel? ?: return false
        selectedMarker = SelectedMarker(curMarker, viewModel)
        requestMarkerDetail(viewModel.link, googleMap!!.cameraPosition.zoom.toInt())

        // Only a marker holding exactly one house marks its first global id as viewed.
        if (viewModel.houseCount == 1 && viewModel.globalIDs != null) {
            markerRenderer.addToViewedList(viewModel.globalIDs[0])
        }
        return true
    }

    /**
     * With permission already granted it zooms at once; otherwise it zooms in the grant callback.
     */
    override fun onMyLocationImageClicked() {
        val locationType = PermissionManager.PermissionType.LOCATION
        val permissions = PermissionManager.getRequiredPermission(locationType)
        if (PermissionManager.userHasGrantedPermissions(context, permissions)) {
            zoomToMyLocation()
            return
        }
        PermissionManager.requestPermissions(context, permissions) {
            zoomToMyLocation()
        }
    }

    /**
     * Deselection is posted so it runs later on the UI thread, outside the caller. It is only
     * posted when the reported level actually changes.
     */
    override fun onNewZoomLevel(newZoom: Int) {
        if (newZoomLevel != newZoom) {
            post { deselectMarker() }
        }
        newZoomLevel = newZoom
    }

    fun onRecyclerViewFlinged(globalId: Long) {
        markerRenderer.addToViewedList(globalId)
    }

    /**
     * Keeps the old filter definition when the cache has none. The order is filter, then
     * bounding-box helper, then tile reload, then clearing the selection and cards.
     */
    fun refreshData() {
        val filterDefinition = Cache.getFilterDefinition(context)
        if (filterDefinition != null) {
            this.filterDefinition = filterDefinition
        }
        initMapBoundingBox()
        reloadTiles()
        deselectMarker()
        hideRecyclerView()
    }

    /**
     * Rebinding every card makes the save buttons show the adapter's data again after the failed
     * save.
     */
    override fun saveHouseFailed(message: Int) {
        markerAdapter.notifyDataSetChanged()
        AlertBar.showError(this.context as BaseFundaActivity, context.getString(message))
    }

    override fun saveHouseSuccess(message: Int) {
        AlertBar.showSuccess(this.context as BaseFundaActivity, context.getString(message))
    }

    /**
     * Interaction is logged only while a marker is selected and the context is a
     * BaseFundaActivity.
     */
    override fun showMarkerInfo(responseModel: ResultListResponseModel) {
        (parent as MapSearchFrameLayout).hideFabs()
        if (selectedMarker?.getMarker() != null && this@MapSearchView.context is BaseFundaActivity) {
            interactionLogger.logInteractionForMapMarkers(responseModel)
        }
    }

    override fun updateBoundingBox(boundingBoxUrl: String) {
        Log.i(MapSearchView::class.java.simpleName, "MAP : setBoundingBox")
        presenter.updateBoundingBox(boundingBoxUrl)
    }

    /**
     * For an invalid box it moves to the default view and returns without a load callback, so no
     * tile reload is scheduled here. The two-argument bounds form requires the map to have been
     * laid out.
     */
    override fun updateGoogleMapOnBoundingBoxChange(boundingBox: BoundingBox) {
        presenter.updateSoortAanbod()
        googleMap?.let {
            if (invalidBoundingBox(boundingBox)) {
                // default zoom to focus the Netherlands
                it.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(DefaultMapProperty.NETHERLANDS, DefaultMapProperty.MIN_ZOOM_LEVEL.toFloat())
                )
                return
            }

            it.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    ZOKMapper.getInstance().getLatLngBounds(boundingBox), 0
                )
            )
            it.setOnMapLoadedCallback {
                it.uiSettings.setAllGesturesEnabled(true)
                reloadTiles()
            }
        }
    }

    /**
     * Shows the cards and, after the next layout, scrolls the map when the selected marker would
     * sit behind them. The list is copied before submission.
     */
    override fun updateView(
            objectViewModels: List<ResultListBaseModel>?,
            toggleSaveButtonViewModel: ToggleSaveButtonViewModel?
    ) {
        val recyclerView = markerRecyclerView

        markerAdapter.submitList(objectViewModels?.toMutableList())

        recyclerView.visibility = View.VISIBLE

        val map = googleMap
        if (map != null && recyclerView.viewTreeObserver.isAlive) {
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the check runs once per updateView call and not on every
                    // later layout pass.
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    val marker = selectedMarker?.getMarker() ?: return

                    // Example with a conversion of 2 px per dp: the tab is 74 px, and a top of
                    // 1400 px gives 1326 px, or 663 dp. A marker at 1300 px is 650 dp, plus 15
                    // gives 665 dp. Since 663 < 665, the camera scrolls by 2 dp, which is 4 px,
                    // over 500 ms.
                    val topPadding = 15 //dp
                    val tabValueInPx = Utils.convertDpToPixel(37f, recyclerView.context)
                    val desiredTopInPx = recyclerView.top - tabValueInPx
                    val desiredRecyclerViewTop = Utils.convertPixelsToDp(desiredTopInPx, recyclerView.context)

                    val markerPosition = map.projection.toScreenLocation(marker.position).y
                    val markerYAxisBottom = Utils.convertPixelsToDp(markerPosition, recyclerView.context) + topPadding
                    if (desiredRecyclerViewTop < markerYAxisBottom) {
                        val changeInPx = Utils.convertDpToPixel((markerYAxisBottom - desiredRecyclerViewTop).toFloat(), recyclerView.context)
                        map.animateCamera(CameraUpdateFactory.scrollBy(0f, changeInPx.toFloat()), 500, null)
                    }
                }
            })
        }
    }

    /**
     * Does nothing before the map exists and reloads tiles once the map has loaded after the move.
     */
    override fun zoomOnCurrentLocation() {
        Log.i(this::class.java.simpleName, "MAP : zoomOnCurrentLocation")
        googleMap?.let {
            zoomToMyLocation()
            it.setOnMapLoadedCallback { reloadTiles() }
        }
    }

    companion object {
        const val COMING_FROM_MAP = "coming_from_map"

        @VisibleForTesting
        fun invalidBoundingBox(boundingBox: BoundingBox?): Boolean {
            return boundingBox?.NorthEast == null || boundingBox.SouthWest == null
        }
    }
}
