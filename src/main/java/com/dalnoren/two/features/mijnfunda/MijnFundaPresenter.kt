/*
 * Presents either a new-houses list or the user's saved list, as selected by isNewList.
 * onViewCreated maps an initial response into objectViewModels through the result list mapper.
 * Later pages arrive through onModelReceived, which merges them into the same list. Every change
 * re-renders the whole list through updateList and sends a Segment event whose type depends on the
 * flag. Removing an item drops it locally, then asks the inherited saved-houses repository to
 * unsave it; the repository answers through the save callbacks here. The disposable for that
 * request is registered so onStop can release it.
 */
package com.dalnoren.two.features.mijnfunda

import com.dalnoren.two.analytics.FundaAnalyticsTracker
import com.dalnoren.two.analytics.segment.constants.SegmentGenericEventName
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.analytics.segment.mapper.SegmentEventPayloadMapper
import com.dalnoren.two.api.IDisposableManager
import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.features.homescreen.ResultListRepositoryCallBack
import com.dalnoren.two.features.savedobjects.SavedHousePresenter
import com.dalnoren.two.features.search.viewmodels.LoadMoreViewModel
import com.dalnoren.two.mapper.resultlist.IResultListMapper
import com.dalnoren.two.model.base.HttpErrorResponseModel
import com.dalnoren.two.viewmodel.ResultListBaseModel
import com.dalnoren.two.viewmodel.ResultListObjectViewModel
import com.dalnoren.two.viewmodel.ToggleSaveButtonViewModel

class MijnFundaPresenter(
    private val viewInterface: MijnFundaViewInterface,
    private val disposableManager: IDisposableManager,
    private val resultListMapper: IResultListMapper,
    private val analyticsTracker: FundaAnalyticsTracker
) : SavedHousePresenter(viewInterface, disposableManager, analyticsTracker), ResultListRepositoryCallBack {
    /**
     * Set in onViewCreated, which should run first; it chooses screen names, mapper flags and
     * analytics payloads.
     */
    internal var isNewList: Boolean = false

    /**
     * Latest response received; onModelReceived replaces it, and it supplies counts and page
     * numbers.
     */
    internal var resultListBaseModel: ResultListResponseModel? = null

    fun onViewCreated(
        model: ResultListResponseModel?,
        isNewList: Boolean
    ) {
        this.isNewList = isNewList
        // Only the new list observes saved houses, so the mapper can mark saved items; the saved
        // list passes null instead.
        if (this.isNewList) observeSavedHouses()
        resultListBaseModel = model

        // A null model is still stored, but nothing is rendered or tracked.
        model?.let { resultList ->
            objectViewModels =
                resultListMapper.updateResultListViewModels(
                    baseModel = resultList,
                    renderedViewModels = objectViewModels,
                    savedHousesGlobalIds = if (isNewList) savedHouses else null,
                    onMap = false,
                    isSavedList = !isNewList
                )
            // The initial load is tracked as page 1.
            trackListingResultsViewed(objectViewModels, 1, resultList.totaalAantalObjecten)
            updateList()
        }
    }

    fun updateTotalObjects() {
        // Lowers only totalCount, by one (for example 12 becomes 11), and does nothing without a
        // model.
        val totalCount: Int? = (resultListBaseModel?.totalCount)?.minus(1)
        totalCount?.let { total -> resultListBaseModel?.totalCount = total }
    }

    fun onItemRemoved(removedModel: ResultListObjectViewModel) {
        // The link of action code 0 is the URL used to unsave; without it nothing is removed. The
        // view updates before the repository answers.
        removedModel.getActionByCode(0)?.link?.let { url ->
            objectViewModels.remove(removedModel)
            updateList()
            removeStoredSavedHouse(url, removedModel.globalId)
            resultListBaseModel?.let {
                // Tracks the remaining items against the stored model's current page.
                trackListingResultsViewed(objectViewModels, it.currentPage, it.totaalAantalObjecten)
            }
        }
    }

    fun onStart() {
        segmentAnalyticsPresenter.trackScreen(
            if (isNewList) SegmentScreenName.NEW_LIST_SCREEN else SegmentScreenName.SAVED_LIST_SCREEN
        )
    }

    fun onStop() {
        // Releases subscriptions held by the parent presenter.
        clearDisposables()
    }

    fun updateCounters() {
        // Appends a load-more row when the mapper returns one, then pushes the total count text;
        // it does nothing without a model.
        resultListBaseModel?.let { resultListBaseModel ->
            resultListMapper
                .getLoadMoreViewModel(
                    resultListBaseModel,
                    objectViewModels,
                    LoadMoreViewModel.State.LOADED,
                    !isNewList
                )?.let {
                    objectViewModels.add(it)
                    updateList()
                }

            viewInterface.updateTotalCount(
                resultListMapper.getTotalObjectsCount(
                    !isNewList,
                    resultListBaseModel
                )
            )
        }
    }

    fun trackListingResultsClicked(globalId: Long) {
        val screenName = if (isNewList) SegmentScreenName.NEW_LIST_SCREEN else SegmentScreenName.SAVED_LIST_SCREEN
        val payload: MutableMap<String, Any> = mutableMapOf(
            "screen_type" to screenName,
            "global_id" to globalId
        )
        segmentAnalyticsPresenter.trackEvent(SegmentGenericEventName.LISTING_RESULTS_CLICKED, payload)
    }

    private fun removeStoredSavedHouse(
        url: String,
        globalId: Long
    ) {
        // Passing this as the callback routes the outcome to onSaveHouseSuccess or
        // onSaveHouseFailed.
        val disposable =
            savedHousesRepository.unSaveHouse(
                fullUrl = url,
                globalId = globalId,
                callback = this
            )
        disposableManager.addDisposable(disposable)
    }

    override fun onSaveHouseSuccess(viewModel: ToggleSaveButtonViewModel) {
        viewInterface.saveHouseSuccess(viewModel.successMessage)
        // Removal analytics fire only for the saved list.
        if (!isNewList) analyticsTracker.screenName("bewaardlijst").eventName("profiel-remove-object").track()
    }

    override fun onSaveHouseFailed(viewModel: ToggleSaveButtonViewModel) {
        viewInterface.saveHouseFailed(viewModel.errorMessage)
        if (!isNewList) analyticsTracker.screenName("bewaardlijst").eventName("profiel-remove-object-failed").track()
    }

    /**
     * Generic failures are ignored, so the view is not told.
     */
    override fun onSaveHouseFailedGeneric() {
        // No implementation needed
    }

    override fun onModelReceived(model: ResultListResponseModel) {
        resultListBaseModel = model

        viewInterface.logInteraction(model)

        // The size before merging marks where new rows begin; for example, with 20 rendered rows
        // and 40 after merging, only the last 20 are tracked.
        val startIndex = objectViewModels.size

        // Unlike onViewCreated, saved houses are passed for both list types.
        objectViewModels =
            resultListMapper.updateResultListViewModels(
                baseModel = resultListBaseModel,
                renderedViewModels = objectViewModels,
                savedHousesGlobalIds = savedHouses,
                onMap = false,
                isSavedList = !isNewList
            )

        updateList()

        trackListingResultsViewed(objectViewModels.takeLast(objectViewModels.size - startIndex).toMutableList(), model.currentPage, model.totaalAantalObjecten)
    }

    override fun onFailed(httpErrorResponseModel: HttpErrorResponseModel) {
        viewInterface.onFailed(httpErrorResponseModel)
    }

    override fun updateList() {
        viewInterface.updateView(objectViewModels)
    }

    /**
     * Tracks the listing results viewed event.
     *
     * @param viewModels List of [ResultListBaseModel].
     * @param pageNumber The fetched page number.
     * @param totalResults Total number of results.
     */
    private fun trackListingResultsViewed(viewModels: List<ResultListBaseModel>, pageNumber: Int, totalResults: Int) {
        // Despite its name, this value holds the event name; the saved list uses the
        // saved-listings payload, and the new list uses a result-list payload without a search
        // definition.
        val screenName = if (!isNewList) SegmentGenericEventName.SAVED_LISTINGS_VIEWED else SegmentGenericEventName.LISTING_RESULTS_VIEWED
        val payload = if (!isNewList) {
            SegmentEventPayloadMapper.mapSavedListingPayload(viewModels, pageNumber, totalResults)
        } else {
            SegmentEventPayloadMapper.mapResultListPayload(
                viewModels = viewModels,
                searchDefinition = null,
                activeSearchParameters = null,
                pageNumber = pageNumber,
                totalResults = totalResults,
                screenName = SegmentScreenName.NEW_LIST_SCREEN
            )
        }
        segmentAnalyticsPresenter.trackEvent(
            eventName = screenName,
            payload = payload
        )
    }
}
