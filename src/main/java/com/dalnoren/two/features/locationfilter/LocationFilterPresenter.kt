/*
 * Drives a location filter screen: it reads a SearchDefinition from the launching intent, keeps it
 * as mutable state, and updates the view as locations are added from suggestions, removed, or
 * replaced by the device location. Typed text goes to the repository for remote suggestions, which
 * come back in onSuggestionsSuccess. A clicked suggestion triggers fetchSearchDefinition, whose
 * result comes back in onSearchDefinitionReceived and is merged into the held definition. After
 * each change, mapLocationFilterViewModel rebuilds and rebinds the view model. onCreate must set
 * the lateinit state before any other method runs, and the screen ends by handing the definition
 * back through finishLocationActivityWithResult.
 */
package com.dalnoren.two.features.locationfilter

import android.content.Intent
import android.content.res.Resources
import android.location.Location
import androidx.annotation.VisibleForTesting
import com.dalnoren.two.analytics.FundaAnalyticsTracker
import com.dalnoren.two.analytics.Tracker
import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.api.IDisposableManager
import com.dalnoren.two.features.multiplelocation.model.GeographicalAreaType
import com.dalnoren.two.features.multiplelocation.model.SearchDefinition
import com.dalnoren.two.features.multiplelocation.model.SearchLocation
import com.dalnoren.two.features.multiplelocation.model.SoortAanbodEnum
import com.dalnoren.two.features.search.repositories.ISearchFilterRepository
import com.dalnoren.two.features.search.repositories.SearchDefinitionsCallback
import com.dalnoren.two.features.zoekbox.SearchSuggestions
import com.dalnoren.two.features.zoekbox.SearchSuggestionsViewModel
import com.dalnoren.two.features.zoekbox.SuggestionViewModel
import java.io.UnsupportedEncodingException
import org.koin.core.KoinComponent

class LocationFilterPresenter(private val viewInterface: LocationFilterViewInterface,
                              private val searchFilterRepository: ISearchFilterRepository,
                              private val disposableManager: IDisposableManager,
                              private val analyticsTracker: FundaAnalyticsTracker,
                              private val resources: Resources
) : LocationFilterCallback,
        SearchDefinitionsCallback,
        SearchSuggestionViewInterface,
        KoinComponent {

    /**
     * Holds both the shown suggestions and the stored ones. onSuggestionsSuccess and
     * updateSearchSuggestionViewModel replace the whole object, so the stored list has to be
     * carried over by hand.
     */
    private var searchSuggestionsViewModel: SearchSuggestionsViewModel = SearchSuggestionsViewModel(ArrayList())
    /**
     * Both lateinit fields are set only by a successful onCreate; reading either one earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var searchDefinition: SearchDefinition
    private lateinit var locationFilterViewModel: LocationFilterViewModel
    /**
     * Set on every click, even for header or null rows, and read later by
     * onSearchDefinitionReceived and onCurrentLocationReceived, so those callbacks act on the most
     * recent click.
     */
    private var selectedSuggestion: SuggestionViewModel? = null

    /**
     * Receives this presenter as its SearchSuggestionViewInterface, so whatever it produces comes
     * back through showSuggestions.
     */
    private val searchSuggestionPresenter: SearchSuggestionPresenter by lazy { SearchSuggestionPresenter(searchFilterRepository, this, resources) }
    private val segmentAnalyticsPresenter: SegmentAnalyticsPresenter by lazy { SegmentAnalyticsPresenter() }

    fun onCreate(intent: Intent?) {
        // Returns early with the view untouched when the intent lacks the bundle or the
        // definition, which leaves the lateinit fields unset.
        if (!validIntent(intent)) return

        searchDefinition = intent?.getBundleExtra("BUNDLE_KEY")
                ?.getParcelable<SearchDefinition>("SEARCH_DEFINITION") ?: return

        // Loaded before mapLocationFilterViewModel because that mapping flags the stored
        // current-location suggestion.
        searchSuggestionsViewModel.storedSuggestions = searchFilterRepository.getStoredSearchSuggestions().suggestions

        viewInterface.initViewComponents()
        mapLocationFilterViewModel()
        addLocations()
        viewInterface.requestFocusOnZoekBox()
        viewInterface.zoekBoxSelectAll()
        viewInterface.showKeyBoard()
        searchSuggestionPresenter.populateSearchSuggestions(searchDefinition, locationFilterViewModel, searchSuggestionsViewModel)
        viewInterface.setZoekBoxListener()
    }

    /**
     * Returns true only when the intent carries a bundle under BUNDLE_KEY that contains a
     * SEARCH_DEFINITION parcelable.
     */
    private fun validIntent(intent: Intent?): Boolean {
        if (intent == null) return false
        val locationFilterBundle = intent.getBundleExtra("BUNDLE_KEY")
                ?: return false
        locationFilterBundle.getParcelable<SearchDefinition>("SEARCH_DEFINITION")
                ?: return false
        return true
    }

    fun onStart() {
        // Reads searchDefinition, so it depends on onCreate having succeeded first.
        analyticsTracker.screenName("location-filter").track()
        segmentAnalyticsPresenter.trackScreen(SegmentScreenName.LOCATION_FILTER_SCREEN,
                mutableMapOf(Pair("soortAanbod", searchDefinition.soortAanbod.stringValue)))
    }

    fun onStop() {
        // Clearing the disposables stops pending suggestion and definition requests, and their
        // callbacks then do not fire.
        disposableManager.clearDisposables()
    }

    /**
     * position must be a valid index into the shown suggestions. Rows with an errorState do
     * nothing. A location-search row asks for permission, and its result arrives later in
     * onCurrentLocationReceived; any other row fetches its search definition.
     */
    fun onSuggestionClicked(position: Int) {
        viewInterface.hideKeyboard()
        val selectedViewModel = searchSuggestionsViewModel.suggestions[position]
        selectedSuggestion = selectedViewModel
        if (selectedViewModel == null || selectedViewModel.isSuggestionHeader) return
        if (selectedViewModel.errorState == null) {
            if (selectedViewModel.isLocationSearch) {
                viewInterface.requestLocationPermission()
            } else {
                searchSuggestionsViewModel.selectedPosition = position
                addLocation(selectedViewModel)
            }

            // Only suggestions that already carry a fetched definition have one here, since
            // onSearchDefinitionReceived attaches it before storing them.
            if (selectedViewModel.searchDefinition != null) {
                analyticsTracker.track(Tracker.GOOGLE_ANALYTICS.withEventName("recently-searched-location"))
            }
        }
    }

    fun removeLocation(selectedLocation: SearchLocation) {
        // The index is taken before removal so the view can drop the matching row; after removal
        // indexOf would return -1.
        val oldIndex = searchDefinition.selectedLocations.indexOf(selectedLocation)

        removeLocationInFilterDefinition(selectedLocation)

        viewInterface.removeLocation(oldIndex)

        mapLocationFilterViewModel()

        // Suggestions are refreshed only once the last location is gone.
        if (locationFilterViewModel.selectedMultipleLocations.isEmpty()) {
            searchSuggestionPresenter.populateSearchSuggestions(searchDefinition, locationFilterViewModel, searchSuggestionsViewModel)
        }
    }

    /**
     * Merges a fetched definition into the held one. Any current-location entry is removed first.
     * When the held definition has children, the fetched children that share the area type of the
     * existing first child are united into the first parent that is neither country nor current
     * location. For example, existing [A, B] plus fetched [B, C] of the same type gives [A, B, C].
     */
    private fun addLocationFromSuggestion(selectedSearchDefinition: SearchDefinition) {

        val currentSearchDefinition = searchDefinition

        val selectedLocations = currentSearchDefinition.locations.firstOrNull { location -> location.isCurrentLocationSearch }
        if (selectedLocations != null) {
            currentSearchDefinition.locations.remove(selectedLocations)
        }

        val selectedDefinitionLocation = selectedSearchDefinition.locations.firstOrNull()

        // When the held definition has children but the fetched one does not, nothing is merged.
        if (currentSearchDefinition.locationHasChildren()) {
            if (selectedSearchDefinition.locationHasChildren()) {
                val firstLocation = currentSearchDefinition.locations.filter {
                    getGeographicalAreaTypePredicate(it)
                }.firstOrNull()
                val geographicalAreaType = firstLocation?.children?.firstOrNull()?.geographicalAreaType
                val locationChildren = selectedDefinitionLocation?.children?.filter { it.geographicalAreaType == geographicalAreaType }

                val firstLocationChildren = firstLocation?.children
                if (firstLocation != null && firstLocationChildren != null) {
                    firstLocation.children = locationChildren?.let { firstLocationChildren.union(it).toMutableList() }
                }
            }
        } else {
            // Without children, a suggestion is only merged when it has no children either (the
            // stored suggestions never offer one) and its first location has the same geographical
            // area type as the existing non-country locations. Otherwise it is dropped silently, and no
            // new location is found further down. The union also drops locations already present.
            if (currentSearchDefinition.locationsWithoutHeelNederland().isNotEmpty() && (selectedSearchDefinition.locationHasChildren() || selectedDefinitionLocation?.geographicalAreaType != currentSearchDefinition.locationsWithoutHeelNederland().firstOrNull()?.geographicalAreaType)) return
            currentSearchDefinition.locations = currentSearchDefinition.locations.union(selectedSearchDefinition.locations).toMutableList()
        }
    }

    /**
     * Rebuilds the view model from searchDefinition, syncs the current-location flag on the stored
     * suggestion, clears the search box when nothing is selected, then binds.
     */
    private fun mapLocationFilterViewModel() {
        locationFilterViewModel = LocationFilterViewModelMapper.mapLocationFilterViewModel(searchDefinition)
        val currentLocation = searchSuggestionsViewModel.storedSuggestions.firstOrNull { suggestion -> suggestion.isLocationSearch }
        currentLocation?.isCurrentLocationSelected = locationFilterViewModel.isCurrentLocationSearch

        if (locationFilterViewModel.selectedMultipleLocations.isEmpty()) {
            viewInterface.resetZoekBox()
        }
        viewInterface.bindViewModel(locationFilterViewModel)
    }

    private fun getCurrentLocationQuery(location: Location): String {
        // Longitude comes before latitude: longitude 4.9 and latitude 52.37 give
        // currentlocation-4.9,52.37/.
        return "currentlocation-" + location.longitude + "," + location.latitude + "/"
    }

    /**
     * Builds a fresh model from remote results with selectedPosition -1, so no row starts
     * selected. Every row shows its total count in grey.
     */
    private fun getSearchSuggestionViewModel(searchSuggestions: SearchSuggestions, currentSearchSuggestionsViewModel: SearchSuggestionsViewModel): SearchSuggestionsViewModel {
        val newViewModel = SearchSuggestionsViewModel().apply { selectedPosition = -1 }
        newViewModel.storedSuggestions = currentSearchSuggestionsViewModel.storedSuggestions
        for (suggestion in searchSuggestions.suggestions) {
            val suggestionViewModel = SuggestionViewModel().apply {
                firstLine = suggestion.locationName
                totalCount = suggestion.totalResultCount
                secondLine = suggestion.locationNiveau
                locationTerm = suggestion.locationTerm
                geoIdentifier = suggestion.geoIdentifier
                searchParameterLink = suggestion.searchParameterLink
                isTotalCountVisible = true
                textAndIconColorHexValue = "#999999"
            }
            newViewModel.suggestions.add(suggestionViewModel)
        }
        return newViewModel
    }

    @Throws(UnsupportedEncodingException::class)
    private fun getSearchSuggestions(query: String, soortAanbod: SoortAanbodEnum) {
        // When no location is selected, an empty string is sent as the current location.
        searchFilterRepository.getSearchSuggestions(query, soortAanbod.stringValue, currentLocationSearch
                ?: "", this)?.let { disposableManager.addDisposable(it) }
    }

    /**
     * The value of the first selected location, or null when none is selected. It reads the mapped
     * view model, so it reflects the last mapping.
     */
    private val currentLocationSearch: String? get() = locationFilterViewModel.selectedMultipleLocations.firstOrNull()?.value
    /**
     * True for locations that are neither country-wide nor the current location, meaning the
     * parent that can hold child locations.
     */
    private fun getGeographicalAreaTypePredicate(it: SearchLocation): Boolean {
        return it.geographicalAreaType != GeographicalAreaType.Land && it.geographicalAreaType != GeographicalAreaType.CurrentLocation
    }

    fun populateSearchSuggestions() {
        searchSuggestionPresenter.populateSearchSuggestions(searchDefinition, locationFilterViewModel,
                searchSuggestionsViewModel)
    }

    /**
     * In nested mode, removes the child from the first qualifying parent and drops the parent once
     * it is empty; a parent whose children are null is left as it is. Otherwise removes the
     * top-level location. Matching uses equals.
     */
    private fun removeLocationInFilterDefinition(locationToBeRemoved: SearchLocation) {
        val currentSearchDefinition = searchDefinition

        if (currentSearchDefinition.locationHasChildren()) {
            val location = currentSearchDefinition.locations.find { it -> getGeographicalAreaTypePredicate(it) }
            location?.let {
                val children = location.children ?: return
                children.remove(locationToBeRemoved)
                if (children.isEmpty()) {
                    currentSearchDefinition.locations.remove(location)
                    return
                }
            }
        } else {
            currentSearchDefinition.locations.remove(locationToBeRemoved)
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun addLocation(item: SuggestionViewModel) {
        // The fetched definition comes back through onSearchDefinitionReceived, because this
        // presenter is the callback.
        disposableManager.addDisposable(searchFilterRepository.fetchSearchDefinition(item.searchParameterLink, this))
    }

    /**
     * Adds the location filters passed to the presenter
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun addLocations() {
        viewInterface.addLocations(locationFilterViewModel.getNonDefaultSelectedLocations())
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun updateSearchSuggestionViewModel(searchSuggestionsViewModel: SearchSuggestionsViewModel) {
        this.searchSuggestionsViewModel = searchSuggestionsViewModel
    }

    /**
     * Needed for testability
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun returnLocationFilterViewModel(): LocationFilterViewModel {
        return locationFilterViewModel
    }

    /*
     * Callbacks
     */

    override fun onSearchDefinitionReceived(searchDefinition: SearchDefinition) {
        // The selected locations are captured before the merge so the newly added location can be
        // found afterwards. A country-wide result skips the merge and closes the screen with that
        // definition.
        val currentlySelectedMultipleLocations = locationFilterViewModel.selectedMultipleLocations
        val currentSearchDefinition = this.searchDefinition
        if (searchDefinition.searchingOnHeelNederland()) {
            val intent = Intent().apply { putExtra("SEARCH_DEFINITION", searchDefinition) }
            viewInterface.finishLocationActivityWithResult(intent)
            return
        }
        // The clicked suggestion is stored for the recent list with its fetched definition and
        // with its count cleared and hidden.
        selectedSuggestion?.apply {
            this.searchDefinition = searchDefinition
            totalCount = ""
            isTotalCountVisible = false
            searchFilterRepository.storeSearchSuggestionViewModel(this)
        }

        addLocationFromSuggestion(searchDefinition)

        if (currentlySelectedMultipleLocations.isEmpty()) {
            viewInterface.showKeyBoard()
        }

        val firstSelectedLocation = currentSearchDefinition.selectedLocations.firstOrNull()
        // The keyboard is shown again when the first selected location was already selected before
        // this merge.
        if (firstSelectedLocation != null &&
                currentlySelectedMultipleLocations.contains(firstSelectedLocation)) {
            viewInterface.showKeyBoard()
        }

        // Picks the first selected location that was not in the snapshot, or simply the first one
        // when the snapshot is empty. It is null when the merge added nothing, and then the view
        // stays unchanged.
        val newLocation = currentSearchDefinition.selectedLocations.
        firstOrNull { currentlySelectedMultipleLocations.isEmpty() || !currentlySelectedMultipleLocations.contains(it) }
        newLocation?.run {
            mapLocationFilterViewModel()
            viewInterface.addLocation(this)
            viewInterface.resetZoekBox()
            searchSuggestionsViewModel.storedSuggestions = searchFilterRepository.getStoredSearchSuggestions().suggestions
            searchSuggestionPresenter.populateSearchSuggestions(searchDefinition, locationFilterViewModel, searchSuggestionsViewModel)
        }
    }

    /**
     * Null text is ignored, empty text shows the local suggestions again, and any other text
     * starts a remote query.
     */
    @Throws(UnsupportedEncodingException::class)
    fun onSearchQueryEntered(enteredText: String?) {
        if (enteredText != null) {
            if (enteredText.isEmpty()) {
                populateSearchSuggestions()
            } else {
                getSearchSuggestions(enteredText, searchDefinition.soortAanbod)
            }
        }
    }

    override fun onSuggestionsSuccess(model: SearchSuggestions) {
        // An empty result leaves the previous suggestions on screen.
        if (model.suggestions.isEmpty()) return
        searchSuggestionsViewModel = getSearchSuggestionViewModel(model, searchSuggestionsViewModel)
        viewInterface.updateSuggestions(searchSuggestionsViewModel.suggestions)
    }

    override fun showSuggestions(suggestions: MutableList<SuggestionViewModel>) {
        // The view is only updated when the new list differs by equals from the shown one.
        if (searchSuggestionsViewModel.suggestions != suggestions) {
            searchSuggestionsViewModel.suggestions = suggestions
            viewInterface.updateSuggestions(searchSuggestionsViewModel.suggestions)
        }
    }

    /**
     * When a suggestion was clicked, every non-country location is replaced by a single
     * current-location entry built from the coordinates. The screen closes with the definition
     * whether or not a suggestion was selected.
     */
    fun onCurrentLocationReceived(location: Location) {
        val selected = selectedSuggestion
        if (selected != null) {
            val locationName = SearchLocation(GeographicalAreaType.CurrentLocation, selected.firstLine, getCurrentLocationQuery(location), isCurrentLocationSearch = true)
            selected.setGeoIdentifierForCurrentLocation(location)
            removeAllLocations()
            searchDefinition.locations.add(locationName)
        }
        val intent = Intent().apply { putExtra("SEARCH_DEFINITION", this@LocationFilterPresenter.searchDefinition) }
        viewInterface.finishLocationActivityWithResult(intent)
    }

    /**
     * After trimming, the view model is remapped, the view clears its rows, and the suggestions
     * are repopulated, in that order, so the view binds the trimmed state.
     */
    fun removeAllLocations() {
        val currentSearchDefinition = searchDefinition

        // Only the country-wide location is kept
        currentSearchDefinition.locations.removeAll { it.geographicalAreaType != GeographicalAreaType.Land }

        mapLocationFilterViewModel()
        viewInterface.removeAllLocations()
        populateSearchSuggestions()
    }

    /**
     * The flag decides whether this call only hides the keyboard or leaves the screen.
     */
    fun onKeyboardDismissed(keyboardOpen: Boolean) {
        if (keyboardOpen) {
            viewInterface.hideKeyboard()
        } else {
            viewInterface.onBackPressed()
        }
    }

    fun confirmLocationSelections() {
        // Returns the held definition as it stands, including every merge and removal made on this
        // screen.
        val intent = Intent().apply { putExtra("SEARCH_DEFINITION", searchDefinition) }
        viewInterface.finishLocationActivityWithResult(intent)
    }

}
