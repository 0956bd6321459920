/*
 * Drives the save-search screen. On create it reads the filter definition and search parameters
 * stored on disk, builds the query string for the view, and binds filter labels when a search
 * definition can be resolved. saveSearch sends the model through the repository and puts the view
 * into its busy state. The Single's result goes to a success or error handler, and each handler
 * resets the view and records analytics. The subscription is registered with the disposable
 * manager so that onStop can clear it. A search definition comes from the "SEARCH_DEFINITION"
 * bundle argument or from the stored definitions keyed by the mapper's soortAanbod value.
 */
package com.dalnoren.two.features.savedsearch

import android.content.res.Resources
import android.os.Bundle
import com.dalnoren.two.R
import com.dalnoren.two.analytics.FundaAnalyticsTracker
import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.analytics.segment.constants.SegmentGenericEventName
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.analytics.segment.mapper.SegmentEventPayloadMapper
import com.dalnoren.two.api.IDisposableManager
import com.dalnoren.two.features.multiplelocation.model.SearchDefinition
import com.dalnoren.two.features.search.mappers.ActiveSearchParametersMapper
import com.dalnoren.two.features.search.mappers.SearchUrlMapper
import com.dalnoren.two.features.search.repositories.ISearchFilterRepository
import com.dalnoren.two.features.lorrovia.ILorrovia
import com.dalnoren.two.mapper.resultlist.StickySearchbarMapper
import com.dalnoren.two.model.cache.Environment
import io.reactivex.rxkotlin.subscribeBy

class SavedSearchPresenter(
    private val viewInterface: SavedSearchViewInterface,
    private val analyticsTracker: FundaAnalyticsTracker,
    private val lorrovia: ILorrovia,
    private val disposableManager: IDisposableManager,
    private val repository: ISavedSearchRepository,
    private val searchFilterRepository: ISearchFilterRepository
) {
    /**
     * Built on first use, so it is only created once a screen view or a successful save is
     * tracked.
     */
    private val segmentAnalyticsPresenter: SegmentAnalyticsPresenter by lazy {
        SegmentAnalyticsPresenter()
    }

    /**
     * Does nothing unless both the filter definition and the parameters are on disk. The query
     * string is set even when no search definition resolves, but labels are bound only when one
     * does.
     */
    fun onCreate(resources: Resources, arguments: Bundle?) {

        val filterDefinition = searchFilterRepository.getFilterDefinitionFromDisk()
        val searchParameters = searchFilterRepository.getSearchParametersFromDisk()

        if (filterDefinition != null && searchParameters != null) {
            viewInterface.apply {
                // The query string is built against the web API prefix of the currently selected
                // environment.
                savedSearchStr = SearchUrlMapper(
                    filterDefinition,
                    searchParameters,
                    Environment.curEnvironment.webAPIUrlPrefix
                )
                    .mapQueryForSaveSearch()

                // Falls back to the stored definition when the arguments carry none
                val searchDefinition = arguments?.getParcelable<SearchDefinition>("SEARCH_DEFINITION") ?: run {
                    val activeSearchParametersMapper =
                        ActiveSearchParametersMapper(filterDefinition, searchParameters)
                    // Any of three steps can yield null: no stored definitions, a null map, or no
                    // entry for the key. In that case no labels are bound.
                    searchFilterRepository.fetchSearchDefinitionsFromDisk()?.searchDefinitions?.get(
                        activeSearchParametersMapper.soortAanbod
                    )
                }

                searchDefinition?.run {
                    // Inside run, this refers to the resolved SearchDefinition that is passed to
                    // the label mapper.
                    viewInterface.bindViewModel(
                        StickySearchbarMapper.mapDisplayableFilter(
                            resources,
                            filterDefinition,
                            searchParameters,
                            this
                        )
                    )
                }
            }
        }
    }

    fun onStop() {
        // Clears the subscriptions added to the manager, including the one created in saveSearch.
        disposableManager.clearDisposables()
    }

    fun saveSearch(savedSearchModel: SavedSearchModel, arguments: Bundle?) {

        val savedSearchSubscriber = repository
            .setSavedSearch(savedSearchModel)
            .subscribeBy(
                onError = { onSavedSearchError() },
                onSuccess = { if (it.isSuccessful) {
                    onSavedSearchSuccess()
                    // The analytics event is sent only after a successful save, and only after the
                    // view has been updated.
                    trackSegmentEventForSaveSearch(arguments)
                } else {
                    onSavedSearchError()
                }}
            )

        disposableManager.addDisposable(savedSearchSubscriber)

        // These run right after subscribing. The request runs on the io scheduler and its result
        // is delivered on the main scheduler, so the success or error handlers run after this
        // method returns.
        viewInterface.apply {
            onActiveSavedSearch()
            showProgressBar()
        }
    }

    fun showNewSearch() {
        viewInterface.showNewSearch()
    }

    fun trackScreenView() {
        /** tracking lorrovia opening event */
        lorrovia.trackEvent("open-screen-save-search")
        analyticsTracker.screenName(R.string.analytics_screen_save_search).track()
        segmentAnalyticsPresenter.trackScreen(SegmentScreenName.SAVE_SEARCH_SCREEN)
    }

    private fun trackSegmentEventForSaveSearch(arguments: Bundle?) {
        // Sends nothing when no search definition resolves.
        getSearchDefinition(arguments)?.let {

            val searchParameters = ActiveSearchParametersMapper(searchFilterRepository.getFilterDefinitionFromDisk()!!, searchFilterRepository.getSearchParametersFromDisk()!!)

            val payload = SegmentEventPayloadMapper.mapSavedSearchPayload(it, searchParameters)
            segmentAnalyticsPresenter.trackEvent(SegmentGenericEventName.SEARCH_SAVED, payload)
        }
    }

    /**
     * Resolves the definition like onCreate does, with one difference: a non-null bundle is used
     * as is. If that bundle lacks the key, the result is null and the stored definitions are not
     * consulted.
     */
    private fun getSearchDefinition(arguments: Bundle?): SearchDefinition? {
        val filterDefinition = searchFilterRepository.getFilterDefinitionFromDisk()
        val searchParameters = searchFilterRepository.getSearchParametersFromDisk()

        return if (filterDefinition != null && searchParameters != null) {
            if (arguments != null) {
                arguments.getParcelable<SearchDefinition>("SEARCH_DEFINITION")
            } else {
                val activeSearchParametersMapper =
                    ActiveSearchParametersMapper(filterDefinition, searchParameters)
                searchFilterRepository.fetchSearchDefinitionsFromDisk()?.searchDefinitions?.get(
                    activeSearchParametersMapper.soortAanbod
                )
            }
        } else null
    }

    private fun onSavedSearchSuccess() {
        analyticsTracker.eventName("save-search-success").track()
        //tracking lorrovia saved search event
        lorrovia.trackEvent("event-save-search")
        viewInterface.apply {
            // Both handlers leave the busy state before reporting the outcome, and they differ
            // only in the analytics event name and the final view callback.
            onInactiveSavedSearch()
            hideProgressBar()
            onSavedSearchSuccess()
        }
    }

    private fun onSavedSearchError() {
        analyticsTracker.eventName("save-search-failed").track()
        viewInterface.apply {
            onInactiveSavedSearch()
            hideProgressBar()
            onSavedSearchFailed()
        }
    }
}
