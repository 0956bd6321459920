/*
 * Runs map search: it asks the repository for tiles, marker details and bounding boxes, registers
 * every returned Disposable with the disposable manager, and gets the results back through the
 * MapSearchRepositoryCallBack methods it implements, passing them to the view. Marker details are
 * also mapped into the saved-house list state inherited from SavedHousePresenter, shown, and
 * tracked in analytics. updateSoortAanbod must run before tracking can happen, because the search
 * definition is looked up by soortAanbod.
 */
package com.dalnoren.two.features.kaart

import com.dalnoren.two.analytics.FundaAnalyticsTracker
import com.dalnoren.two.analytics.segment.constants.SegmentGenericEventName
import com.dalnoren.two.analytics.segment.mapper.SegmentEventPayloadMapper
import com.dalnoren.two.api.IDisposableManager
import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.features.multiplelocation.model.SearchDefinition
import com.dalnoren.two.features.savedobjects.SavedHousePresenter
import com.dalnoren.two.features.savedobjects.SavedHousesViewInterface
import com.dalnoren.two.features.search.mappers.ActiveSearchParametersMapper
import com.dalnoren.two.features.search.repositories.ISearchFilterRepository
import com.dalnoren.two.mapper.resultlist.IResultListMapper
import com.dalnoren.two.model.map.BoundingBox
import com.dalnoren.two.model.map.MapTileModel
import com.dalnoren.two.viewmodel.ResultListBaseModel
import io.reactivex.subjects.PublishSubject

class MapSearchPresenter(
    private val mapSearchRepository: IMapSearchRepository,
    private val searchFilterRepository: ISearchFilterRepository,
    private val publishSubject: PublishSubject<String>,
    private val disposableManager: IDisposableManager,
    private val viewInterface: MapSearchViewInterface,
    private val resultListMapper: IResultListMapper,
    analyticsTracker: FundaAnalyticsTracker
) : SavedHousePresenter(viewInterface, disposableManager, analyticsTracker), MapSearchRepositoryCallBack {

    /**
     * Null when no definitions are on disk, soortAanbod is null, or no definition has that key.
     */
    private fun getSearchDefinition(): SearchDefinition? =
        searchFilterRepository.fetchSearchDefinitionsFromDisk()
            ?.let { searchDefinitions ->
                soortAanbod
                    ?.let(searchDefinitions.searchDefinitions::get)
            }

    /**
     * A null box short-circuits to true through the safe call, as does a box missing either
     * corner.
     */
    private fun invalidBoundingBox(boundingBox: BoundingBox?): Boolean {
        return boundingBox?.NorthEast == null || boundingBox.SouthWest == null
    }

    /**
     * Needs both the filter definition and the parameters on disk; otherwise returns null, and
     * tracking then passes null active parameters.
     */
    internal fun getActiveSearchParams(): ActiveSearchParametersMapper? {
        val searchDefinition = searchFilterRepository.getFilterDefinitionFromDisk()
        val searchParams = searchFilterRepository.getSearchParametersFromDisk()
        return if (searchDefinition == null || searchParams == null) null
        else ActiveSearchParametersMapper(searchDefinition, searchParams)
    }

    fun loadMapTiles() {
        disposableManager.addDisposable(mapSearchRepository.getMapTiles(publishSubject, this))
    }

    /**
     * Only complete boxes are stored, but the view is updated with every received box, incomplete
     * ones included.
     */
    override fun onBoundingBoxReceived(boundingBox: BoundingBox) {
        if (!invalidBoundingBox(boundingBox)) {
            mapSearchRepository.setBoundingBox(boundingBox)
        }
        viewInterface.updateGoogleMapOnBoundingBoxChange(boundingBox)
    }

    /**
     * The box visible when the camera stops is stored without the corner check.
     */
    fun onCameraIdle(boundingBox: BoundingBox) {
        mapSearchRepository.setBoundingBox(boundingBox)
    }

    override fun onMapTileReceived(mapTileModel: MapTileModel) {
        viewInterface.displayMarkers(mapTileModel)
    }

    fun onMarkerClicked(url: String) {
        disposableManager.addDisposable(mapSearchRepository.getMarkerDetails(url, this))
    }

    /**
     * The view shows the marker info before the list is rebuilt. The list is cleared and rebuilt
     * by the mapper, which gets saved houses only for a logged-in user. The new list is then shown
     * and tracked.
     */
    override fun onMarkerDetailReceived(responseModel: ResultListResponseModel) {
        viewInterface.showMarkerInfo(responseModel)
        objectViewModels.clear()
        objectViewModels =
            resultListMapper
                .updateResultListViewModels(responseModel,
                    objectViewModels, if (isLoggedIn()) savedHouses else null,
                    true)
        updateList()
        trackListingMapResultsViewed(objectViewModels)
    }

    /**
     * No event is sent when getSearchDefinition returns null.
     */
    internal fun trackListingMapResultsViewed(viewModels: List<ResultListBaseModel>) {
        getSearchDefinition()?.let { searchDefinition ->
            val activeSearchParameters = getActiveSearchParams()
            segmentAnalyticsPresenter.trackEvent(SegmentGenericEventName.MAP_LISTING_RESULTS_VIEWED,
                SegmentEventPayloadMapper
                    .mapResultListMapPayload(searchDefinition, viewModels, activeSearchParameters,
                        viewModels.size))
        }
    }

    /**
     * The payload carries only the listing id, under the key "global_id".
     */
    fun trackListingResultsClicked(globalId: Long) {
        segmentAnalyticsPresenter
            .trackEvent(SegmentGenericEventName.MAP_LISTING_RESULTS_CLICKED,
                mutableMapOf("global_id" to globalId))
    }

    /**
     * A null URL sends no request and leaves the map unchanged.
     */
    fun updateBoundingBox(boundingBoxUrl: String?) {
        if (boundingBoxUrl != null) {
            disposableManager.addDisposable(mapSearchRepository.getBoundingBox(boundingBoxUrl, this))
        }
    }

    override fun updateList() = viewInterface.updateView(objectViewModels)

    /**
     * Sets soortAanbod to the selected value of the "channel" filter, or null if the parameters or
     * the selection are missing.
     */
    fun updateSoortAanbod() {
        soortAanbod = searchFilterRepository.getSearchParametersFromDisk()
            ?.getSelectedOptionForFilterKey("channel")
            ?.value
    }
}
