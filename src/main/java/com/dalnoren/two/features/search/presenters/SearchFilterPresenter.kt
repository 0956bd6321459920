/*
 * Runs the search filter screen. It loads the filter definition, search parameters and per-channel
 * search definitions from saved state or the repository, and keeps the active channel in
 * soortAanbod. Results from the location picker (request 95) and the multi-select screen (99)
 * update the stored search definition, the location parameter, the radius filter's visibility
 * through SearchFilterDependencyManager, and the neighbourhood filter. The neighbourhood filter is
 * fetched asynchronously and answered through onNeighborhoodSuccess or onNeighborhoodError.
 * mutableFilterChannelKeyMap remembers each channel's neighbourhood filter key so that the filter
 * can be removed later. onCreate should run before the other calls; onStop drops pending requests.
 */
package com.dalnoren.two.features.search.presenters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.dalnoren.two.abtesting.FirebaseABTestingInterface
import com.dalnoren.two.analytics.FundaAnalyticsTracker
import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.api.IDisposableManager
import com.dalnoren.two.auth.AuthActivity
import com.dalnoren.two.features.locationfilter.LocationFilterViewModelMapper
import com.dalnoren.two.features.multiplelocation.model.GeographicalAreaType
import com.dalnoren.two.features.multiplelocation.model.SearchDefinition
import com.dalnoren.two.features.multiplelocation.model.SearchDefinitions
import com.dalnoren.two.features.multiplelocation.model.SearchLocation
import com.dalnoren.two.features.multiplelocation.model.SoortAanbodEnum
import com.dalnoren.two.features.search.mappers.ActiveSearchParametersMapper
import com.dalnoren.two.features.search.mappers.SearchUrlMapper
import com.dalnoren.two.features.search.models.NeighbourhoodModel
import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition
import com.dalnoren.two.features.search.models.searchfilter.SearchParameters
import com.dalnoren.two.features.search.repositories.ISearchFilterRepository
import com.dalnoren.two.features.search.repositories.SearchFilterCallback
import com.dalnoren.two.features.search.viewmodels.MultiSelectViewModel
import com.dalnoren.two.features.search.viewmodels.OptionVM
import com.dalnoren.two.model.cache.Environment
import com.dalnoren.two.utils.SelectedOption
import com.dalnoren.two.utils.mijnfunda.LoginFlowRequestCode
import com.dalnoren.two.utils.mijnfunda.ProfileManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Only NEIGHBOURHOOD_FILTER_KEY's counterpart is used below, as a literal "buurt" in
 * fetchNeighbourhoods.
 */
private const val LOCATION_FILTER_KEY = "locatie"
private const val NEIGHBOURHOOD_FILTER_KEY = "buurt"

class SearchFilterPresenter(
        private val analyticsTracker: FundaAnalyticsTracker,
        private val searchFilterRepository: ISearchFilterRepository,
        private val disposableManager: IDisposableManager,
        private val viewInterface: SearchFilterViewInterface,
        private val abTesting: FirebaseABTestingInterface
) : SearchFilterCallback, ISearchFilterDependencyCallBack, KoinComponent {
    /**
     * Resolved through Koin on first access.
     */
    private val profileManager: ProfileManager by inject()

    private val searchAnalyticsPresenter by lazy { FilterAnalyticsPresenter(analyticsTracker) }
    /**
     * Passing this as the callback routes every dependency edit to updateFilterDefinition and then
     * to the view.
     */
    private val filterDependencyManager by lazy { SearchFilterDependencyManager(this) }
    private val segmentAnalyticsPresenter by lazy { SegmentAnalyticsPresenter() }

    /**
     * Active channel string. It is replaced in onCreate from the "channel" parameter and in
     * onSoortAanbodUpdated. Several methods take a parameter with the same name that shadows it.
     */
    internal var soortAanbod = SoortAanbodEnum.KOOP.stringValue

    /**
     * Maps a channel to the key of the neighbourhood filter last loaded for it. Entries are only
     * added or overwritten in onNeighborhoodSuccess and are never removed.
     */
    private val mutableFilterChannelKeyMap = mutableMapOf<String, String>()
    fun getFilterChannelKeyMap(): Map<String, String> = mutableFilterChannelKeyMap
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var searchDefinitions: SearchDefinitions? = null
        private set

    fun onStart() {
        segmentAnalyticsPresenter.trackScreen(SegmentScreenName.FILTER_SCREEN, mutableMapOf("soortAanbod" to soortAanbod))
    }

    fun onCreate(savedInstanceState: Bundle?) {
        // Parameters saved in the bundle take precedence. The disk copy is used when there is no
        // bundle, no saved string, or Gson yields null.
        val searchParameters: SearchParameters? = savedInstanceState?.getString("search-parameters", null)?.let { jsonSearchParameters ->
            Gson().fromJson(jsonSearchParameters, SearchParameters::class.java)
        } ?: searchFilterRepository.getSearchParametersFromDisk()
        val filterDefinition = searchFilterRepository.getFilterDefinitionFromDisk()
        // Without both a filter definition and parameters, the screen state stays as it was and
        // nothing is loaded.
        if (filterDefinition != null && searchParameters != null) {
            soortAanbod = searchParameters.getSelectedOptionForFilterKey("channel")?.value
                    ?: "koop"

            // Only a fresh start reads the definitions from disk and requests neighbourhoods; a
            // restore takes the parcelled definitions and skips the request.
            if (savedInstanceState == null) {
                searchDefinitions = searchFilterRepository.fetchSearchDefinitionsFromDisk()
                fetchNeighbourhoods(soortAanbod)
            } else {
                @Suppress("DEPRECATION")
                searchDefinitions = savedInstanceState.getParcelable("SEARCH_DEFINITION")
            }

            // This looks up the map by its key, while getSearchDefinitionForSoortAanbod searches
            // the values by their own channel.
            searchDefinitions?.searchDefinitions?.get(soortAanbod)?.let {
                viewInterface.initSaveSearch()
                toggleBellIcon(it)
                handleFilterDependencies(searchDefinition = it, filterDefinition = filterDefinition, soortAanbod = soortAanbod)
            }
        }
    }

    fun onStop() {
        disposableManager.clearDisposables()
    }

    /**
     * A current location as the first selection hides the radius filter. Exactly one selected
     * location shows it, and zero or several hide it; for example, two selected places hide it.
     */
    private fun handleFilterDependencies(searchDefinition: SearchDefinition,
                                         filterDefinition: FilterDefinition, soortAanbod: String) {
        val selectedLocation = searchDefinition.selectedLocations.firstOrNull()
        if (selectedLocation != null && selectedLocation.isCurrentLocationSearch) {
            filterDependencyManager.hideRadiusFilter(filterDefinition, soortAanbod)
            return
        }

        if (searchDefinition.selectedLocations.size == 1) {
            filterDependencyManager.showRadiusFilter(filterDefinition, soortAanbod)
        } else {
            filterDependencyManager.hideRadiusFilter(filterDefinition, soortAanbod)
        }
    }

    /**
     * Returns false, which leads to a neighbourhood fetch, only when the single non-country
     * location is a Plaats that is not a current location search and whose children are null,
     * empty or start with a Buurt. Any other case hides the filter.
     */
    private fun hideNeighbourhoodFilter(searchDefinition: SearchDefinition): Boolean {
        val selectedLocations = searchDefinition.locationsWithoutHeelNederland()
        if (selectedLocations.isEmpty()) return true

        selectedLocations.first().apply {
            if (isCurrentLocationSearch) {
                return true
            }
            if (geographicalAreaType != GeographicalAreaType.Plaats) {
                return true
            }
            if (geographicalAreaType == GeographicalAreaType.Plaats && children != null
                && children?.firstOrNull()?.geographicalAreaType != GeographicalAreaType.Buurt) {
                return true
            }
        }

        return selectedLocations.size > 1
    }

    /**
     * Same rule as in FilterAnalyticsPresenter: "locatie" for KOOP, "<channel>_locatie" otherwise.
     */
    private fun mapLocationFilterKey(soortAanbod: String) =
        if (soortAanbod == SoortAanbodEnum.KOOP.stringValue) "locatie" else "${soortAanbod}_locatie"

    /**
     * Joins the Buurt and Plaats selections behind the channel, e.g. channel "c" with place "p"
     * and buurt "b" gives "c/p/b". With no such selection, it falls back to "c/<value>" of the
     * current location entry, or else of the Land entry. If neither exists, it returns "".
     */
    private fun mapNeighbourhoodUrl(searchDefinition: SearchDefinition): String {
        val currentLocation = searchDefinition.locations.firstOrNull { it.isCurrentLocationSearch }
        val fallbackLocation = currentLocation
            ?: searchDefinition.locations.firstOrNull { it.geographicalAreaType == GeographicalAreaType.Land }
        val channel = searchDefinition.soortAanbod.stringValue

        var urlValue = ""
        searchDefinition.selectedLocations.filter { location ->
            location.geographicalAreaType == GeographicalAreaType.Buurt || location.geographicalAreaType == GeographicalAreaType.Plaats
        }.forEachIndexed { index, location ->
            urlValue += (if (index == 0) "$channel/" else "/") + location.value
        }

        if (urlValue.isEmpty() && fallbackLocation != null) {
            urlValue = channel + "/" + fallbackLocation.value
        }
        return urlValue
    }


    private fun processMultiSelectFilterChange(intent: Intent,
                                               filterDefinition: FilterDefinition,
                                               searchParameters: SearchParameters) {
        // Before the model reaches the view, its selected option value is replaced by the URL from
        // SearchUrlMapper. A model without a selected option is not passed on.
        val singleSelectViewModel = Gson().fromJson(intent.getStringExtra("viewModel"), MultiSelectViewModel::class.java)
        singleSelectViewModel?.let {
            it.selectedOption?.let { selectedOption ->
                val mappedUrl = SearchUrlMapper(filterDefinition, searchParameters, Environment.curEnvironment.webAPIUrlPrefix).getMultiSelectFilterUrl(it)
                selectedOption.value = mappedUrl
                viewInterface.onMultiSelectFilterChanged(singleSelectViewModel)
            }
        }

        getSearchDefinitionForSoortAanbod(soortAanbod)?.apply {
            soortAanbod ?: return

            // A returned neighbourhood location replaces every non-Land location of the active
            // channel's definition. The radius dependencies are then recomputed and the bounding
            // box is reset.
            intent.getParcelableExtra<SearchLocation?>("neighbourhoodFilter")?.let {
                getSearchDefinitionForSoortAanbod(this@SearchFilterPresenter.soortAanbod)?.let { def ->
                    def.locations.removeAll { it.geographicalAreaType != GeographicalAreaType.Land }
                    def.locations.add(it)
                    handleFilterDependencies(def, filterDefinition, this@SearchFilterPresenter.soortAanbod)
                }
                resetBoundingBox()
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun processLocationFilterChange(intent: Intent, searchParameters: SearchParameters,
                                           filterDefinition: FilterDefinition) {
        // Without the parcelled definition, the call does nothing.
        @Suppress("DEPRECATION")
        val updatedSearchDefinition: SearchDefinition = intent.getParcelableExtra("SEARCH_DEFINITION") ?: return

        // The channel comes from the returned definition, not from the soortAanbod field.
        val capturedSoortAanbod = updatedSearchDefinition.soortAanbod.stringValue
        resetBoundingBox()
        // The definition must be stored before fetchNeighbourhoods, because that method reads it
        // back through getSearchDefinitionForSoortAanbod.
        searchDefinitions?.searchDefinitions?.put(capturedSoortAanbod, updatedSearchDefinition)
        // The location parameter is replaced with an empty label and the mapper's locationValueUrl
        // as its value.
        searchParameters.addOrReplace(mapLocationFilterKey(capturedSoortAanbod), SelectedOption("", LocationFilterViewModelMapper.mapLocationFilterViewModel(updatedSearchDefinition).locationValueUrl))

        fetchNeighbourhoods(capturedSoortAanbod)
        handleFilterDependencies(updatedSearchDefinition, filterDefinition, capturedSoortAanbod)
        viewInterface.onSearchDefinitionUpdated(updatedSearchDefinition)
        toggleBellIcon(updatedSearchDefinition)
    }

    private fun removeNeighbourFilterAndRefreshUi(filterKey: String) {
        viewInterface.removeNeighbourhoodFilterFromMemory(filterKey)
        viewInterface.refreshFilterUi()
    }

    /**
     * Removes the neighbourhood filter only if a key was recorded for the channel; otherwise the
     * parameters are left untouched.
     */
    fun removeFilterFromSearchParameters(searchParameters: SearchParameters, soortAanbod: String) {
        val filters = searchParameters.filters
        mutableFilterChannelKeyMap[soortAanbod]?.let { filters.remove(it) }
    }

    private fun resetBoundingBox() {
        searchFilterRepository.resetBoundingBox()
    }

    private fun storeSearchDefinitionOnDisk() {
        searchDefinitions?.searchDefinitions?.let { searchFilterRepository.storeSearchDefinitionsOnDisk(it) }
    }

    fun getSearchDefinitionForSoortAanbod(soortAanbod: String): SearchDefinition? {
        // On first use, the definitions are loaded from disk. The first value whose channel
        // matches wins, and null comes back when nothing is loaded or nothing matches.
        if (searchDefinitions == null) searchDefinitions = searchFilterRepository.fetchSearchDefinitionsFromDisk()

        return searchDefinitions?.searchDefinitions?.entries
            ?.firstOrNull { it.value.soortAanbod.stringValue == soortAanbod }
            ?.value
    }

    /**
     * Resets only when switching to a different channel than the active one.
     */
    fun resetMapBoundingBox(soortAanbod: String) {
        if (this.soortAanbod != soortAanbod) {
            resetBoundingBox()
        }
    }

    //Load the neighbourhood filter and fetch the neighbourhoods.
    fun fetchNeighbourhoods(soortAanbod: String) {
        val searchDefinition = getSearchDefinitionForSoortAanbod(soortAanbod)
        if (searchDefinition != null) {
            if (hideNeighbourhoodFilter(searchDefinition)) {
                // If no key was recorded for the channel yet, it falls back to "buurt" for KOOP
                // and "<channel>_buurt" for any other channel.
                mutableFilterChannelKeyMap[soortAanbod]?.let {
                    removeNeighbourFilterAndRefreshUi(it)
                } ?: removeNeighbourFilterAndRefreshUi("${(searchDefinition.soortAanbod.takeIf { it != SoortAanbodEnum.KOOP }?.let { soortAanbod -> "${soortAanbod.stringValue}_" } ?: "")}buurt")
            } else {
                val neighbourhoodUrl = mapNeighbourhoodUrl(searchDefinition)
                // The request runs asynchronously and reports back through onNeighborhoodSuccess
                // or onNeighborhoodError with the channel. Its disposable is registered so that
                // onStop can cancel it.
                val neighbourhoodDisposable = searchFilterRepository.getNeighborhoods(neighbourhoodUrl, aanbod = soortAanbod, callbackSearch = this)
                disposableManager.addDisposable(neighbourhoodDisposable)
            }
        }
    }

    override fun updateFilterDefinition(filterDefinition: FilterDefinition) {
        viewInterface.updateFilters(filterDefinition)
    }

    @VisibleForTesting
    fun getSelectedNeighbourhoodValue(query: String, buurtFilter: FilterDefinition.Section.Filter): SelectedOption {
        val buurtOptions = buurtFilter.options.map { it.value }
        val neighborhoodsFromUrl = query.split("/").filterIndexed { index, _ ->
            index > 1
        }
        val joinToString = buurtOptions.intersect(neighborhoodsFromUrl).joinToString("/")

        return if (joinToString.isNotEmpty()) {
            SelectedOption(buurtFilter.key, joinToString)
        } else {
            SelectedOption(buurtFilter)
        }
    }

    override fun onNeighborhoodSuccess(model: NeighbourhoodModel, query: String, soortAanbod: String) {
        // The key is recorded before use so that later hides, errors and
        // removeFilterFromSearchParameters can find this channel's filter.
        mutableFilterChannelKeyMap[soortAanbod] = model.filter.key
        // The old copy is removed before the new one is added, so the filter is not held twice.
        viewInterface.removeNeighbourhoodFilterFromMemory(model.filter.key)
        viewInterface.addNeighbourhoodFilterOnMemory(model)
        viewInterface.updateSearchParametersInMemory(model.filter, getSelectedNeighbourhoodValue(query, model.filter))
        viewInterface.refreshFilterUi()
    }

    override fun onNeighborhoodError(soortAanbod: String) {
        // Removes the filter only if a key was recorded earlier; the UI is refreshed in either
        // case.
        mutableFilterChannelKeyMap[soortAanbod]?.let { viewInterface.removeNeighbourhoodFilterFromMemory(it) }
        viewInterface.refreshFilterUi()
    }

    fun onLoggedIn(intent: Intent?) {
        // Only the presence of the extra is checked, not its value.
        if (intent?.hasExtra("login_flow_request_code") == true) {
            navigateToSavedSearchScreen()
        }
    }

    fun onBellIconClicked(context: Context) {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // addOnCompleteListener runs on success and on failure alike, so the constants are
        // refreshed after every activation attempt before the login check.
        firebaseRemoteConfig.activate().addOnCompleteListener {
            abTesting?.updateRemoteConstants()

            if (!profileManager.isLoggedIn()) {
                // After login, the flow comes back through onLoggedIn with the request code extra.
                AuthActivity.initLoginFlow(context, LoginFlowRequestCode.SAVED_SEARCH_FROM_FILTER_SCREEN)
            } else {
                navigateToSavedSearchScreen()
            }
        }
    }

    fun onResetButtonClicked(soortAanbod: String, filterDefinition: FilterDefinition) {
        getSearchDefinitionForSoortAanbod(soortAanbod)?.apply {
            // Only Land entries are kept, which takes the definition back to the whole country.
            locations?.removeAll { it.geographicalAreaType != GeographicalAreaType.Land }
            resetBoundingBox()
            handleFilterDependencies(this, filterDefinition, soortAanbod)
            toggleBellIcon(this)
            viewInterface.onSearchDefinitionUpdated(searchDefinition = this)
        }
    }

    fun onSearchButtonClicked() {
        getSearchDefinitionForSoortAanbod(soortAanbod)?.let {
            searchAnalyticsPresenter.trackLocationSearchEvent(it)
            searchAnalyticsPresenter.trackMultipleLocationSearchEvent(it)
        }
        // The definitions are written to disk even when no definition exists for the active
        // channel.
        storeSearchDefinitionOnDisk()
    }

    fun onNeighbourhoodFilterOptionRemoved(option: OptionVM, soortAanbod: String, key: String) {
        // The key is matched against the enum name "Buurt", ignoring case.
        if (key.contains(GeographicalAreaType.Buurt.name, true)) {
            getSearchDefinitionForSoortAanbod(soortAanbod)?.apply {
                // The index is looked up by label in selectedLocations and then used to remove a
                // child of the first non-country location.
                val neighbourhoodIndex = selectedLocations.indexOfFirst { it.label == option.label }
                if (neighbourhoodIndex != -1) {
                    if (locationHasChildren()) {
                        locationsWithoutHeelNederland().firstOrNull()?.children?.removeAt(neighbourhoodIndex)
                    }
                    searchDefinitions?.searchDefinitions?.put(this.soortAanbod.stringValue, this)
                }
            }
        }
    }

    private fun navigateToSavedSearchScreen() {
        val filterDefinition = searchFilterRepository.getFilterDefinitionFromDisk()
        val searchParameters = searchFilterRepository.getSearchParametersFromDisk()

        if (filterDefinition != null && searchParameters != null) {
            // The channel is derived from the parameters on disk, not from the soortAanbod field.
            val activeSoortAanbod = ActiveSearchParametersMapper(filterDefinition, searchParameters).soortAanbod
            val searchDefinition = getSearchDefinitionForSoortAanbod(activeSoortAanbod)

            searchDefinition?.let {
                val bundle = Bundle()
                bundle.putParcelable("SEARCH_DEFINITION", it)
                viewInterface.showSavedSearchDialog(bundle)
            }
        }
    }

    fun onActivityResult(requestCode: Int,
                         resultCode: Int,
                         resultIntent: Intent?,
                         searchParameters: SearchParameters,
                         filterDefinition: FilterDefinition) {
        val intent = resultIntent ?: return
        // Cancelled results and results without extras are ignored, as are request codes other
        // than 95 and 99.
        if (resultCode != Activity.RESULT_OK || intent.extras == null) return
        when (requestCode) {
            // 95 is the request code that onZoekBoxClicked passes when it opens the location
            // picker.
            95 -> {
                processLocationFilterChange(intent, searchParameters, filterDefinition)
            }
            99 -> {
                processMultiSelectFilterChange(intent, filterDefinition, searchParameters)
            }
        }
    }

    fun onSoortAanbodUpdated(soortAanbod: String) {
        this.soortAanbod = soortAanbod
        // Only the bell icon is updated; neighbourhoods are not fetched for the new channel.
        getSearchDefinitionForSoortAanbod(this.soortAanbod)?.let {
            toggleBellIcon(it)
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setMockSearchDefinitions(searchDefinitions: SearchDefinitions) {
        this.searchDefinitions = searchDefinitions
    }

    fun onZoekBoxClicked(soortAanbod: String,
                         filterDefinition: FilterDefinition?,
                         searchParameters: SearchParameters?) {
        if (filterDefinition == null || searchParameters == null) return
        // The picker opens only once definitions are loaded. The definition for the channel may
        // still be null and is put in the bundle as is.
        searchDefinitions ?: return
        val extras = Bundle()
        val searchDefinition = getSearchDefinitionForSoortAanbod(soortAanbod)
        extras.putParcelable("SEARCH_DEFINITION", searchDefinition)
        viewInterface.startLocationFilterActivity(extras, 95)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun toggleBellIcon(searchDefinition: SearchDefinition) {
        // The view receives true, which means show, only when no location is of type
        // CurrentLocation.
        val shouldShowBellIcon = searchDefinition.locations.any { it.geographicalAreaType == GeographicalAreaType.CurrentLocation }
        viewInterface.toggleBellIconVisibility(!shouldShowBellIcon)
    }
}
