/*
 * Builds the location suggestion list for the search box and hands it to the view interface,
 * normally in one showSuggestions call per populate request. The list starts with a
 * current-location entry when the filter definition stored on disk has one. After that comes a
 * "last seen" header and up to ten stored suggestions. When locations are selected and
 * current-location search is off, stored suggestions are kept only if their location has the same
 * geographical area type as the first selected location. Otherwise the stored history is shown
 * unfiltered. If the first selected location has no area type, the call returns without updating
 * the view.
 */
package com.dalnoren.two.features.locationfilter

import android.content.res.Resources
import com.dalnoren.two.R
import com.dalnoren.two.features.multiplelocation.model.GeographicalAreaType
import com.dalnoren.two.features.multiplelocation.model.SearchDefinition
import com.dalnoren.two.features.multiplelocation.model.SearchLocation
import com.dalnoren.two.features.multiplelocation.model.getGeographicalTypeSuffix
import com.dalnoren.two.features.search.models.searchfilter.getCurrentLocationFilterValue
import com.dalnoren.two.features.search.repositories.ISearchFilterRepository
import com.dalnoren.two.features.zoekbox.SearchSuggestionsViewModel
import com.dalnoren.two.features.zoekbox.SuggestionViewModel

/**
 * Caps how many stored suggestions are appended per call; the header and the current-location
 * entry are not counted, so a list can hold up to twelve rows.
 */
private const val MAX_NUMBER_OF_SUGGESTIONS = 10

class SearchSuggestionPresenter(
    private val searchFilterRepository: ISearchFilterRepository,
    private val viewInterface: SearchSuggestionViewInterface,
    private val resources: Resources
) {

    /**
     * Rows are always ordered as current-location entry, then header, then stored suggestions; for
     * example, 15 stored entries of which 4 match give a header plus those 4.
     */
    fun populateSearchSuggestions(
        searchDefinition: SearchDefinition,
        locationFilterViewModel: LocationFilterViewModel,
        searchSuggestionsViewModel: SearchSuggestionsViewModel
    ) {
        val suggestions = mutableListOf<SuggestionViewModel>()
        val selectedLocations: List<SearchLocation> = locationFilterViewModel.selectedMultipleLocations
        val storedSuggestions = searchSuggestionsViewModel.storedSuggestions

        getCurrentLocationSuggestionViewModel(locationFilterViewModel)?.let {
            suggestions.add(it)
        }

        // With no selection and no history, only the current-location entry is shown, or an empty
        // list when there is none.
        if (selectedLocations.isEmpty() && storedSuggestions.isEmpty()) {
            viewInterface.showSuggestions(suggestions)
            return
        }

        // The else branch runs when nothing is selected or when current-location search is active,
        // and then it adds the header unconditionally.
        if (selectedLocations.isNotEmpty() && !locationFilterViewModel.isCurrentLocationSearch) {
            if (storedSuggestions.isEmpty()) {
                viewInterface.showSuggestions(suggestions)
                return
            }

            // The selection is known to be non-empty here, so only a missing area type on the next
            // line ends the call early, leaving the view untouched.
            val firstLocation = selectedLocations.firstOrNull() ?: return
            val selectedGeographicalAreaType = firstLocation.geographicalAreaType ?: return

            // Filtering runs before take, so the limit of ten counts matching entries only.
            val filteredSavedSuggestions = storedSuggestions
                .filter {
                    it.isLocationSuggestionHasSameGeographicalAreaType(selectedGeographicalAreaType, searchDefinition)
                }
                .take(MAX_NUMBER_OF_SUGGESTIONS)

            if (filteredSavedSuggestions.isNotEmpty()) {
                // The header joins the last_seen string with a suffix derived from the area type
                // and the number of matches.
                val suggestionText = resources.getString(R.string.last_seen) + " " +
                    selectedGeographicalAreaType.getGeographicalTypeSuffix(filteredSavedSuggestions.size, resources)

                val previousLocationSuggestionTitle = SuggestionViewModel(suggestionHeader = suggestionText, isSuggestionHeader = true)
                suggestions.add(previousLocationSuggestionTitle)
            }
            // Adding an empty list adds nothing, and the header above was added only when matches
            // exist, so a header never appears here without items.
            suggestions.addAll(filteredSavedSuggestions)
        } else {
            val previousLocationSuggestionTitle =
                SuggestionViewModel(suggestionHeader = resources.getString(R.string.last_seen), isSuggestionHeader = true)
            suggestions.add(previousLocationSuggestionTitle)

            // History keeps its stored order, and only its first ten entries are used.
            val filteredHistory = storedSuggestions.take(MAX_NUMBER_OF_SUGGESTIONS)
            suggestions.addAll(filteredHistory)
        }

        viewInterface.showSuggestions(suggestions)
    }

    /**
     * Compares the suggestion's own definition (this.searchDefinition) with the current search
     * passed in. When both have child locations, it matches only if their first locations share a
     * value and the suggestion's first child has the requested type. When the suggestion has no
     * children, its first location's type must equal the requested type. A suggestion with
     * children never matches a current search without them.
     */
    private fun SuggestionViewModel.isLocationSuggestionHasSameGeographicalAreaType(
        geographicalType: GeographicalAreaType,
        searchDefinition: SearchDefinition
    ): Boolean {
        val searchDefinitionLocation = this.searchDefinition?.locationsWithoutHeelNederland()?.firstOrNull()
        // A suggestion without a stored definition counts as having no children.
        val hasChildren = this.searchDefinition?.locationHasChildren() == true
        val searchDefinitionHasChildren = searchDefinition.locationHasChildren()
        return when {
            hasChildren && searchDefinitionHasChildren -> {
                val childLocation = searchDefinitionLocation?.children?.firstOrNull()
                // Null when either the location or its first child is missing; that makes the type
                // comparison below false.
                val childLocationGeoType = if (searchDefinitionLocation != null && childLocation != null) {
                    searchDefinitionLocation.children?.firstOrNull()?.geographicalAreaType
                } else {
                    null
                }

                searchDefinition.locationsWithoutHeelNederland().firstOrNull()?.value ==
                    searchDefinitionLocation?.value && childLocationGeoType == geographicalType
            }

            !hasChildren || searchDefinitionHasChildren -> {
                geographicalType == searchDefinitionLocation?.geographicalAreaType
            }

            else -> {
                false
            }
        }
    }

    /**
     * Reads the filter definition from disk on every call and returns null when it or its
     * current-location value is absent; the selected flag mirrors the view model.
     */
    private fun getCurrentLocationSuggestionViewModel(locationFilterViewModel: LocationFilterViewModel): SuggestionViewModel? {
        val searchDefinition = searchFilterRepository.getFilterDefinitionFromDisk()
        return searchDefinition?.getCurrentLocationFilterValue()?.let {
            SuggestionViewModel(
                firstLine = it.label,
                isLocationSearch = true,
                isCurrentLocationSelected = locationFilterViewModel.isCurrentLocationSearch
            )
        }
    }
}
