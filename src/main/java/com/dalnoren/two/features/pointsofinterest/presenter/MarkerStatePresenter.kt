/*
 * Presents point-of-interest and personal-place markers on a detail map and tracks which of them
 * are shown and selected. Fetch results arrive through the response callbacks. They are turned
 * into view models, skipping ids already shown and replacing icon glyphs the font cannot draw, and
 * then handed to the map view. Each marker later passed to addMarker joins visibleMarkers.
 * Selection lives in two places that must stay in step: the selected flag on each marker's
 * POIViewModel tag, and previousMarker, the last marker given a selected icon. Map clicks, back
 * presses and save or delete events all reset that state.
 */
package com.dalnoren.two.features.pointsofinterest.presenter

import android.graphics.Paint
import android.util.Log
import androidx.annotation.VisibleForTesting
import androidx.core.graphics.PaintCompat
import androidx.databinding.ObservableBoolean
import com.dalnoren.two.analytics.FundaAnalyticsTracker
import com.dalnoren.two.features.detailmap.interfaces.DetailMapViewInterface
import com.dalnoren.two.features.detailmap.model.ZoomLevel
import com.dalnoren.two.features.pointsofinterest.model.MobileAPIPersonalPlaceModel
import com.dalnoren.two.features.pointsofinterest.model.POICategoryType
import com.dalnoren.two.features.pointsofinterest.model.POIResponseModel
import com.dalnoren.two.features.pointsofinterest.model.POIType
import com.dalnoren.two.features.pointsofinterest.model.PointsOfInterest
import com.dalnoren.two.features.pointsofinterest.repository.POIAPIRepository
import com.dalnoren.two.features.pointsofinterest.repository.POIDeleteResponseCallback
import com.dalnoren.two.features.pointsofinterest.repository.POIResponseCallback
import com.dalnoren.two.features.pointsofinterest.viewmodel.BottomDrawerVM
import com.dalnoren.two.features.pointsofinterest.viewmodel.POIViewModel
import com.dalnoren.two.utils.FundaRichTextView.OnLinkClickedListener
import com.dalnoren.two.utils.mijnfunda.ProfileManager
import com.dalnoren.two.utils.view.FundaFonts
import com.dalnoren.two.view.shared.base.BaseFundaActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Font file whose glyph coverage decides whether a server-supplied icon string can be drawn.
 */
private const val PROXIMANOVA_REGULAR_OTF = "proximanova-regular.otf"

/**
 * Every marker handled here is expected to carry a POIViewModel or null as its tag; a tag of
 * another type makes the casts below throw.
 */
class MarkerStatePresenter(
    private val detailMapViewInterface: DetailMapViewInterface,
    private val analyticsTracker: FundaAnalyticsTracker,
    private val callBack: POIDeleteResponseCallback
) : POIResponseCallback, IMarkerStatePresenter, KoinComponent {

    /**
     * Marker currently shown with its selected icon; deselectSelectedMarker resets it to null.
     */
    private var previousMarker: Marker? = null
    private val profileManager: ProfileManager by inject()
    /**
     * Markers registered through addMarker. They are used to skip ids already shown on a refetch
     * and to find markers to clear or select.
     */
    private var visibleMarkers: MutableList<Marker> = mutableListOf()
    // Caches whether the font has a glyph for a given icon
    private var fontCheckMap: MutableMap<String, Boolean> = mutableMapOf()
    /**
     * The view interface must also be an activity and a link listener, otherwise construction
     * throws a ClassCastException.
     */
    private val baseFundaActivity: BaseFundaActivity = detailMapViewInterface as BaseFundaActivity
    private val linkClickedListener: OnLinkClickedListener = detailMapViewInterface as OnLinkClickedListener

    /**
     * Built on first use, so the repository is created only when a fetch or a detail mapping needs
     * it.
     */
    private val apiRepository: POIAPIRepository by lazy { POIAPIRepository(baseFundaActivity) }
    private val poiDetailPresenter by lazy {
        POIDetailPresenter(detailMapViewInterface, callBack, apiRepository, analyticsTracker)
    }

    override fun fetchMarkers(
        latLngBounds: LatLngBounds?,
        compositeDisposable: CompositeDisposable
    ) {
        // A null bounds fetches nothing; results come back through this presenter's response
        // callbacks.
        latLngBounds?.let {
            apiRepository.getPOIMarkers(it, this, compositeDisposable)
        }
    }

    override fun clearPersonalPlaceMarkers() {
        // Collecting matches into a separate list first avoids changing visibleMarkers while
        // iterating it.
        val filterList = visibleMarkers.filter {
            (it.tag as POIViewModel?)?.type == POIType.PERSONAL_PLACE
        }

        filterList.forEach {
            visibleMarkers.remove(it)
            detailMapViewInterface.removeMarker(it)
        }
    }

    override fun clearPOIMarkers() {
        // Selected POIs and untagged markers are kept, so an open detail keeps its marker.
        val filterList = visibleMarkers.filter {
            (it.tag as POIViewModel?)?.let { model ->
                model.type != POIType.PERSONAL_PLACE && !model.selected
            } ?: false
        }

        filterList.forEach {
            visibleMarkers.remove(it)
            detailMapViewInterface.removeMarker(it)
        }
    }

    /**
     * The id parameter is not used; the marker is registered and given its unselected icon.
     */
    override fun addMarker(id: Int, marker: Marker) {
        visibleMarkers.add(marker)
        setMarkerIcon(marker, false)
    }

    private fun mapMarkerViewModelList(
        model: PointsOfInterest?,
        visibleMarkers: List<Marker>,
        linkClickedListener: OnLinkClickedListener
    ): List<POIViewModel> {

        val result = mutableListOf<POIViewModel>()
        // An empty list returns at once; a null model or list falls through and also yields an
        // empty result.
        if (model?.pointsOfInterest?.isEmpty() == true) return result

        // Ids already on the map. A refetch over an overlapping area only yields models for new
        // ids: shown [3, 8] and fetched [3, 8, 12] give one model, for 12.
        val visibleMarkersIds = visibleMarkers.mapNotNull { marker ->
            (marker.tag as POIViewModel?)?.id
        }

        model?.pointsOfInterest?.let { pointsOfInterest ->
            pointsOfInterest.filter { !visibleMarkersIds.contains(it.id) }.forEach { poi ->
                result.add(mapMarkerViewModel(poi, linkClickedListener))
            }
        }

        return result
    }

    private fun mapMarkerViewModel(
        model: POIResponseModel,
        linkClickedListener: OnLinkClickedListener
    ): POIViewModel {
        return POIViewModel(loggedIn = profileManager.isLoggedIn()).apply {
            id = model.id
            position = LatLng(model.latitude, model.longitude)
            // An unknown type or category string leaves the field null rather than failing.
            type = POIType.values().find { it.urlValue == model.type }
            categoryType = POICategoryType.values().find { it.urlValue == model.categoryType }
            mainIcon = model.icon
            mainIconBgColor = model.iconBgColor
            objectTitle = model.title
            sections = poiDetailPresenter.getDetailSectionsForPOI(model, linkClickedListener)
            responseModel = model
        }
    }

    /**
     * The type is always PERSONAL_PLACE, which is what the clear, select and icon logic test for.
     */
    private fun mapPersonalPlaceMarkerViewModel(model: MobileAPIPersonalPlaceModel): POIViewModel {
        return POIViewModel(loggedIn = profileManager.isLoggedIn()).apply {
            sections =
                poiDetailPresenter.getDetailSectionsForPersonalPlace(model, linkClickedListener)
            objectTitle = model.title
            mainIcon = model.icon
            mainIconBgColor = model.iconBgColor
            id = model.id
            position = LatLng(model.latitude, model.longitude)
            type = POIType.PERSONAL_PLACE
        }
    }

    /**
     * Logs and returns on null or empty input, so the view is only called with at least one model.
     */
    private fun addMarkers(poiViewModels: List<POIViewModel>?) {
        if (poiViewModels.isNullOrEmpty()) {
            logError("No markers to display")
            return
        }
        poiViewModels.forEach { detailMapViewInterface.addMarker(it) }
    }

    private fun logError(message: String) = Log.e(MarkerStatePresenter::class.java.simpleName, message)

    override fun onPersonalPlacesReceived(personalPlaces: List<MobileAPIPersonalPlaceModel>) {
        val mappedPersonalPlaces = personalPlaces.map {
            mapPersonalPlaceMarkerViewModel(it)
        }
        addMarkers(mappedPersonalPlaces)
    }

    /**
     * A null payload maps to an empty list, so nothing is added and nothing is logged.
     */
    override fun onPointsOfInterestReceived(data: Any?) {
        val mappedPointsOfInterest = mapMarkerViewModelList(
            model = data as PointsOfInterest?,
            visibleMarkers = visibleMarkers,
            linkClickedListener = linkClickedListener
        )
        if (mappedPointsOfInterest.isNotEmpty()) {
            setDefaultIconFonts(mappedPointsOfInterest)
            addMarkers(mappedPointsOfInterest)
        }
    }

    /**
     * Icons the font cannot draw are swapped for a fixed glyph per category; a null category gets
     * an empty string.
     */
    private fun setDefaultIconFonts(newMarkers: List<POIViewModel>) {
        newMarkers.forEach {
            fun getDefaultIcon(categoryType: POICategoryType?) = when (categoryType) {
                POICategoryType.EDUCATION -> {
                    "\uE973"
                }
                POICategoryType.CHILDCARE -> {
                    "\uE975"
                }
                POICategoryType.TRANSPORT -> {
                    "\uE978"
                }
                POICategoryType.SHOPPING -> {
                    "\uE976"
                }
                null -> {
                    ""
                }
            }
            // The check runs for each model, with the result cached per icon string in
            // fontCheckMap.
            if (!fontIconExists(it.mainIcon)) it.mainIcon = getDefaultIcon(it.categoryType)
        }
    }

    /**
     * The first lookup of a string measures it with typeFaceSupported; later lookups of the same
     * string read the map.
     */
    private fun fontIconExists(iconFont: String): Boolean {
        var iconExists: Boolean? = fontCheckMap[iconFont]
        if (iconExists == null) {
            iconExists = typeFaceSupported(iconFont)
            fontCheckMap[iconFont] = iconExists
        }
        return iconExists
    }

    override fun onBackPressed(zoomLevel: Float) = onGoogleMapInteracted(zoomLevel)

    override fun onMapClicked(zoomLevel: Float) = onGoogleMapInteracted(zoomLevel)

    override fun onMapLongClicked(zoomLevel: Float) = onGoogleMapInteracted(zoomLevel)

    /**
     * Back press, map click and long click all land here. The selected marker is reset or removed,
     * every flag is cleared, and the drawer returns to categories at the lower peek height.
     */
    private fun onGoogleMapInteracted(zoomLevel: Float) {
        deselectSelectedMarker(zoomLevel)
        setAllMarkersDeselected()
        detailMapViewInterface.showBottomSheetWithCategories()
        detailMapViewInterface.collapseDrawerWithPeekHeight(60f)
    }

    /**
     * A null marker, an untagged marker or a marker already selected returns without any change.
     */
    override fun onMarkerClicked(curMarker: Marker?, clickedInDrawer: Boolean) {
        if (curMarker == null) return
        val markerViewModel = curMarker.tag as POIViewModel? ?: return
        if (markerViewModel.selected) return

        // Clearing every flag first keeps at most one marker selected.
        setAllMarkersDeselected()
        markerViewModel.selected = true

        trackAnalyticsOnPOISelect(markerViewModel)

        setMarkerIcon(curMarker, true)
        // The earlier selection falls back to its plain icon; its flag was already cleared above.
        previousMarker?.let { setMarkerIcon(it, false) }

        detailMapViewInterface.run {
            // A fresh drawer model keeps the existing categories adapter but switches from
            // categories to detail.
            bottomSheetVM = bottomSheetVM.let { model ->
                BottomDrawerVM().apply {
                    categoriesAdapter = model?.categoriesAdapter
                    detailVisible = ObservableBoolean(true)
                    categoriesVisible = ObservableBoolean(false)
                }
            }
            bindMarkerDetail(markerViewModel)
            collapseDrawerWithPeekHeight(80f)
        }
        previousMarker = curMarker

        // Only selections made from the drawer move the camera to fit the marker.
        if (clickedInDrawer) {
            detailMapViewInterface.fitMarkerOnGoogleMap(markerViewModel)
        }
    }

    /**
     * Matches by id across visibleMarkers, then follows the same path as a direct marker click.
     */
    override fun onPersonalPlaceClicked(id: Int, clickedInDrawer: Boolean) {
        visibleMarkers.forEach {
            (it.tag as POIViewModel?)?.let { model ->
                if (model.id == id) onMarkerClicked(it, clickedInDrawer)
            }
        }
    }

    private fun trackAnalyticsOnPOISelect(poiViewModel: POIViewModel) {
        // Copies the view's base payload, so the added keys do not change the shared map.
        val payload = HashMap(detailMapViewInterface.gtmPayload).also {
            it["markertype"] = if (poiViewModel.type == POIType.PERSONAL_PLACE) "personal" else "poi"
            it["markertitle"] = poiViewModel.objectTitle
        }

        analyticsTracker
            .eventName("select-marker")
            .params(payload)
            .track()
    }

    private fun deselectSelectedMarker(zoomLevel: Float) {
        // Personal places, and any marker at a zoom at or above the POI display threshold, stay on
        // the map with the plain icon. Below the threshold, a POI marker is taken off the map and
        // out of visibleMarkers.
        previousMarker?.let {
            val model = it.tag as POIViewModel?
            if (model?.type == POIType.PERSONAL_PLACE || !(zoomLevel < ZoomLevel.POI_DISPLAY_THRESHOLD.intValue)) {
                setMarkerIcon(it, false)
            } else {
                removeFromVisibleMarker(it)
                detailMapViewInterface.removeMarker(it)
            }
            // Cleared in both branches, so a later interaction does not touch the same marker
            // again.
            previousMarker = null
        }
    }

    /**
     * Only flags change here; icons are reset by setMarkerIcon calls elsewhere.
     */
    private fun setAllMarkersDeselected() = visibleMarkers.forEach {
        val model = it.tag as POIViewModel? ?: return@forEach
        model.selected = false
    }

    /**
     * Removes every entry whose tag id equals the marker's: ids [5, 7, 5] give indexes [0, 2],
     * removed as 2 then 0.
     */
    private fun removeFromVisibleMarker(marker: Marker) {
        val modelToDelete = marker.tag as POIViewModel?
        val indexesToDelete = visibleMarkers.mapIndexedNotNull { index, existingMarker ->
            val existingModel = existingMarker.tag as POIViewModel?
            if (existingModel?.id == modelToDelete?.id) index else null
        }
        // Remove from the end so the remaining indexes stay valid
        indexesToDelete.asReversed().forEach {
            visibleMarkers.removeAt(it)
        }
    }

    /**
     * Flags are cleared before the selected marker is handled, then all personal-place markers are
     * removed.
     */
    fun onPersonalPlaceDeleted(zoomLevel: Float) {
        setAllMarkersDeselected()
        deselectSelectedMarker(zoomLevel)
        clearPersonalPlaceMarkers()
    }

    /**
     * Personal-place markers are removed first, then the selection is reset and every flag
     * cleared.
     */
    fun onPOISaved(zoomLevel: Float) {
        clearPersonalPlaceMarkers()
        deselectSelectedMarker(zoomLevel)
        setAllMarkersDeselected()
    }

    private fun setMarkerIcon(curMarker: Marker, selected: Boolean) {
        val model = curMarker.tag as POIViewModel? ?: return
        // A selected personal place gets a titled icon from the view; every other case uses the
        // view's general icon setter with the selected flag.
        if (model.type == POIType.PERSONAL_PLACE && selected) {
            detailMapViewInterface.setSelectedPersonalPlaceIcon(curMarker, model.objectTitle)
        } else {
            detailMapViewInterface.setMarkerIcon(curMarker, model, selected)
        }
    }

    /**
     * Without a loaded typeface the icon counts as unsupported, so it is replaced by the category
     * default.
     */
    private fun typeFaceSupported(iconFont: String): Boolean {
        val typeFace = FundaFonts.get(baseFundaActivity, PROXIMANOVA_REGULAR_OTF)
        typeFace?.let {
            val fontGlyph = Paint().apply {
                this.typeface = typeFace
            }
            // hasGlyph reports whether the paint's typeface can render the whole string.
            return PaintCompat.hasGlyph(fontGlyph, iconFont)
        }
        return false
    }

    /**
     * Test hooks that expose and seed visibleMarkers and previousMarker directly.
     */
    @VisibleForTesting
    fun getMockMarkers() = visibleMarkers

    @VisibleForTesting
    fun addMockMarkerToVisibleMarkers(mockMarker: Marker) {
        visibleMarkers.add(mockMarker)
    }

    @VisibleForTesting
    fun getPreviousMockMarker() = previousMarker

    @VisibleForTesting
    fun addMockPreviousMarker(mockMarker: Marker) {
        previousMarker = mockMarker
    }
}
