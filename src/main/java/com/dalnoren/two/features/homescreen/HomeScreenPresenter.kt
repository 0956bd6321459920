/*
 * Drives the home screen's result list and the state around it. onCreate starts loading search
 * definitions and the filter definition, and takes a snapshot of the cookie consent.
 * resultListMode decides what executeSearch does: it builds a compact or photo result-list URL
 * from the filter definition and search parameters stored on disk, then hands it to the
 * result-list repository. Replies come back through the repository callback overrides, which push
 * data or errors to the view. Every asynchronous subscription is registered with the disposable
 * manager, so clearDisposables cancels all of them at once.
 */
package com.dalnoren.two.features.homescreen

import android.app.Activity
import android.content.Intent

import androidx.annotation.VisibleForTesting

import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.analytics.segment.constants.SegmentEventName
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.api.IDisposableManager
import com.dalnoren.two.features.compactresultlist.ResultListItemType
import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.features.cookiepolicy.models.CookieConsent
import com.dalnoren.two.features.cookiepolicy.repository.CookieConsentRepository
import com.dalnoren.two.features.multiplelocation.model.SearchDefinition
import com.dalnoren.two.features.search.mappers.SearchUrlMapper
import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition
import com.dalnoren.two.features.search.models.searchfilter.SearchParameters
import com.dalnoren.two.features.search.repositories.ISearchFilterRepository
import com.dalnoren.two.features.search.repositories.MultipleSearchDefinitionsCallback
import com.dalnoren.two.features.toolbar.ListMapToggleManager
import com.dalnoren.two.model.base.HttpErrorResponseModel
import com.dalnoren.two.model.cache.Environment
import com.dalnoren.two.model.enums.ObjectsListType
import com.dalnoren.two.model.enums.RequestType
import com.dalnoren.two.utils.IFeatureFlagProvider
import com.dalnoren.two.utils.ResponseCode

import io.reactivex.rxkotlin.subscribeBy

import org.koin.core.KoinComponent
import org.koin.core.inject

class HomeScreenPresenter(
    private val viewInterface: HomeScreenViewInterface,
    private val searchFilterRepository: ISearchFilterRepository,
    private val resultListRepository: IResultListRepository,
    private val disposableManager: IDisposableManager
) : ResultListRepositoryCallBack, MultipleSearchDefinitionsCallback, KoinComponent {
    /**
     * Snapshot taken in onCreate, which onHomeTabSelected compares against and then updates in
     * place; while it is null the safe-call updates are skipped, so onHomeTabSelected never fills
     * it in.
     */
    private var cookieConsent: CookieConsent? = null

    /**
     * Created on the first trackEvent or trackScreen call.
     */
    internal val segmentAnalyticsPresenter: SegmentAnalyticsPresenter by lazy { SegmentAnalyticsPresenter() }

    /**
     * Resolved through Koin on first access, so the Koin graph must be started before onCreate
     * runs.
     */
    private val cookieConsentRepository: CookieConsentRepository by inject()
    private val featureFlagProvider: IFeatureFlagProvider by inject()

    /**
     * Defaults to the photo list; the load and toggle methods set it, and executeSearch and
     * onActivityResult read it.
     */
    internal var resultListMode: ListMapToggleManager.Toggle = ListMapToggleManager.Toggle.TOGGLE_FOTO

    fun clearDisposables() = disposableManager.clearDisposables()

    /**
     * Both fetches only start asynchronous work, so the consent snapshot is read before either of
     * them has finished.
     */
    fun onCreate(intent: Intent?) {
        fetchSearchDefinitions()
        fetchFilterDefinition()
        cookieConsent = cookieConsentRepository.getCookieConsent()
    }

    /**
     * Switching to map mode also makes later executeSearch calls do nothing; for a
     * current-location search the map always opens without animation, whatever isFabExtended is.
     */
    fun onToggleMapClicked(isFabExtended: Boolean) {
        resultListMode = ListMapToggleManager.Toggle.TOGGLE_MAP
        if (getCurrentSearchDefinition()?.isCurrentLocationSearch == true) {
            viewInterface.navigateToMap(false)
        } else {
            viewInterface.navigateToMap(isFabExtended)
        }
    }

    /**
     * Photo mode sends a RESULTLIST request.
     */
    fun loadFotoResultList() {
        resultListMode = ListMapToggleManager.Toggle.TOGGLE_FOTO
        executeSearch()
    }

    /**
     * Compact mode sends a COMPACT_LIST request.
     */
    fun loadCompactResultList() {
        resultListMode = ListMapToggleManager.Toggle.TOGGLE_LIST
        executeSearch()
    }

    fun onHomeTabSelected() {
        // Check if cookie consent has changed so that refresh can be triggered
        val newCookiePref = cookieConsentRepository.getCookieConsent()
        // A change is reported when either the ads flag or the personalisation flag differs; for
        // example, ads going from true to false with personalisation unchanged gives true.
        val cookieConsentChanged = !(cookieConsent?.adsEnabled == newCookiePref.adsEnabled &&
                cookieConsent?.personalisationEnabled == newCookiePref.personalisationEnabled)

        // Update cookie preferences for comparison onward
        cookieConsent?.adsEnabled = newCookiePref.adsEnabled
        cookieConsent?.personalisationEnabled = newCookiePref.personalisationEnabled
        // The view is told on every tab selection, with true or false.
        viewInterface.onCookieConsentChanged(cookieConsentChanged)
    }

    /**
     * Only request code 1 is handled; a cancelled result refreshes the screen unless the map is
     * showing, and other codes are ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        when (requestCode) {
            1 -> {
                if (resultCode == Activity.RESULT_CANCELED && resultListMode != ListMapToggleManager.Toggle.TOGGLE_MAP) {
                    viewInterface.refreshHomeScreen()
                }
            }
        }
    }

    fun trackEvent(eventName: SegmentEventName, payload: Map<String, Any>? = null) {
        segmentAnalyticsPresenter.trackEvent(eventName, payload)
    }

    /**
     * The when covers all three toggles, so each mode maps to exactly one screen name.
     */
    fun trackScreen(toggle: ListMapToggleManager.Toggle, payload: Map<String, Any>?) =
        segmentAnalyticsPresenter.trackScreen(
            when (toggle) {
                ListMapToggleManager.Toggle.TOGGLE_FOTO -> SegmentScreenName.RESULT_LIST_SCREEN
                ListMapToggleManager.Toggle.TOGGLE_LIST -> SegmentScreenName.COMPACT_RESULT_LIST_SCREEN
                ListMapToggleManager.Toggle.TOGGLE_MAP -> SegmentScreenName.MAP_SEARCH_SCREEN
            }, payload
        )

    private fun fetchSearchDefinitions() {
        disposableManager.addDisposable(searchFilterRepository.fetchMultipleSearchDefinitions(this))
    }

    /**
     * Resolves the channel from the saved parameters, defaulting to "koop" when no channel option
     * is selected; it returns null when no parameters are on disk or no definition exists for that
     * channel.
     */
    private fun getCurrentSearchDefinition(): SearchDefinition? {
        var activeSearchDefinition: SearchDefinition? = null
        val searchParameters = searchFilterRepository.getSearchParametersFromDisk() ?: return activeSearchDefinition
        val channel = searchParameters.getSelectedOptionForFilterKey("channel")?.value ?: "koop"
        val searchDefinitions = searchFilterRepository.fetchSearchDefinitionsFromDisk()
        activeSearchDefinition = searchDefinitions?.searchDefinitions?.get(channel)
        return activeSearchDefinition
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun toggleBellIcon(searchDefinition: SearchDefinition) {
        // The bell is shown only for searches that are not current-location searches.
        viewInterface.toggleBellIconVisibility(!searchDefinition.isCurrentLocationSearch)
    }

    /**
     * No request is made in map mode or when the URL cannot be built, and in those cases the view
     * gets no callback.
     */
    internal fun executeSearch() {
        if (resultListMode == ListMapToggleManager.Toggle.TOGGLE_MAP) {
            return
        }
        mapRequestUrl(resultListMode == ListMapToggleManager.Toggle.TOGGLE_LIST)?.let {
            disposableManager.addDisposable(resultListRepository.getResultList(it, this))
        }
    }

    /**
     * Returns null unless both the filter definition and the search parameters are on disk; the
     * base URL comes from the current environment's web API prefix.
     */
    private fun mapRequestUrl(isCompactMode: Boolean): String? {
        val searchParameters = searchFilterRepository.getSearchParametersFromDisk()
        val filterDefinition = searchFilterRepository.getFilterDefinitionFromDisk()
        if (filterDefinition != null && searchParameters != null) {

            val searchUrlMapper = SearchUrlMapper(filterDefinition, searchParameters, Environment.curEnvironment.webAPIUrlPrefix)
            return searchUrlMapper.getResultListUrl(if (isCompactMode) RequestType.COMPACT_LIST else RequestType.RESULTLIST)
        }
        return null
    }

    /**
     * Only the first definition in the emitted list is used.
     */
    fun fetchFilterDefinition() {
        disposableManager.addDisposable(
                searchFilterRepository.getFilterDefinitions().subscribeBy(
                        onError = {
                            onFailedToReceiveFilterDefinition()
                        },
                        onSuccess = {
                            onFilterDefinitionReceived(it[0])
                        }
                )
        )
    }

    /**
     * Falls back to the bundled asset definition only when nothing is cached on disk; either way
     * the view is told a definition is ready.
     */
    private fun onFailedToReceiveFilterDefinition() {
        if (searchFilterRepository.getFilterDefinitionFromDisk() == null) {
            searchFilterRepository.storeFilterDefinitionOnDisk(searchFilterRepository.getFilterDefinitionsFromAssets())
        }
        viewInterface.filterDefinitionReceived()
    }

    /**
     * Rebuilds the search parameters against the new definition and copies the earlier values
     * over, so the user's selections survive; the "kostenhuurder" filter is dropped before saving.
     */
    private fun onFilterDefinitionReceived(filterDefinition: FilterDefinition) {
        searchFilterRepository.storeFilterDefinitionOnDisk(filterDefinition)
        val filters = filterDefinition.allFilters
        filters.sort()

        val searchParametersNew = SearchParameters(filterDefinition)
        val searchParameters = searchFilterRepository.getSearchParametersFromDisk()
        if (searchParameters != null) {
            searchParametersNew.copyAllValuesFrom(searchParameters)
        }
        searchParametersNew.removeFilter("kostenhuurder")

        searchFilterRepository.storeSearchParametersOnDisk(searchParametersNew)
        viewInterface.filterDefinitionReceived()
    }

    private fun resultContainsTopPositie(resultListResponseModel: ResultListResponseModel): Boolean {
        return resultListResponseModel.resultListModels.any { it -> it.itemType == ResultListItemType.TOPPOSITIE.value }
    }

    /**
     * Any code other than OK goes to populateError and stops there; an OK model is both shown and
     * logged.
     */
    override fun onModelReceived(model: ResultListResponseModel) {
        val code = model.responseCode
        if (code != ResponseCode.Type.OK) {
            viewInterface.populateError(code)
            return
        }

        model.let {
            viewInterface.populateUI(it)
            viewInterface.logInteractionForResultList(it)
        }
    }

    /**
     * The bell is set from definitions read back through getCurrentSearchDefinition, not from the
     * argument.
     */
    override fun onSearchDefinitionReceived(searchDefinitions: MutableMap<String, SearchDefinition>?) {
        getCurrentSearchDefinition()?.let {
            toggleBellIcon(it)
        }

    }

    /**
     * Failures from the result-list repository are reported as search-result list errors.
     */
    override fun onFailed(httpErrorResponseModel: HttpErrorResponseModel) {
        viewInterface.populateObjectsListError(httpErrorResponseModel.responseCode, ObjectsListType.SEARCHRESULT)
    }

    /**
     * Repeats the channel lookup, with the same "koop" default, and does nothing when the
     * parameters or a matching definition are missing.
     */
    fun onSearchDefinitionUpdated() {
        searchFilterRepository.getSearchParametersFromDisk()?.let {
            val definitionKey = it.getSelectedOptionForFilterKey("channel")?.value ?: "koop"
            searchFilterRepository.fetchSearchDefinitionsFromDisk()?.searchDefinitions?.get(definitionKey)?.let { currentSearchDefinition ->
                toggleBellIcon(currentSearchDefinition)
            }
        }
    }
}
