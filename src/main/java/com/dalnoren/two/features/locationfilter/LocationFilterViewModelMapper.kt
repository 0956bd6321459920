/*
 * Turns a SearchDefinition into a LocationFilterViewModel, with mapLocationFilterViewModel as the
 * entry point that calls the private helpers. mapLocationValueUrl builds a comma-separated string
 * of location values. mapZoekBoxHint picks a hint string resource from the first selected
 * location's area type. The object keeps no state between calls.
 */
package com.dalnoren.two.features.locationfilter

import com.dalnoren.two.R
import com.dalnoren.two.features.multiplelocation.model.GeographicalAreaType
import com.dalnoren.two.features.multiplelocation.model.SearchDefinition
import com.dalnoren.two.features.multiplelocation.model.SearchLocation

object LocationFilterViewModelMapper {

    /**
     * Null and any type not listed, such as Land or CurrentLocation, fall back to the generic
     * hint.
     */
    private fun mapGeographicalAreaTypeToHintText(geographicalAreaType: GeographicalAreaType?): Int {
        return when (geographicalAreaType) {
            GeographicalAreaType.Plaats -> R.string.zoek_box_hint_cities
            GeographicalAreaType.Gemeente -> R.string.zoek_box_hint_post_municipalities
            GeographicalAreaType.Buurt -> R.string.zoek_box_hint_neighbourhoods
            GeographicalAreaType.Postcode -> R.string.zoek_box_hint_post_codes
            GeographicalAreaType.Straat -> R.string.zoek_box_hint_streets
            else -> R.string.zoek_box_hint_all
        }
    }

    private fun mapLocationValueUrl(searchDefinition: SearchDefinition): String {
        // A whole-country search uses only the first search location's value. locations must not
        // be empty here, because first() throws on an empty list.
        if (searchDefinition.searchingOnHeelNederland()) {
            return searchDefinition.locations.first().value
        } else if (searchDefinition.selectedLocations.any { it.isCurrentLocationSearch }) {
            return searchDefinition.selectedLocations
                .first { it.isCurrentLocationSearch }.value
        }
        var locationValueUrl = ""
        val locationsForLocationUrl =
            getLocationsForLocationUrl(searchDefinition, searchDefinition.selectedLocations)

        // The filter runs again because the else branch of getLocationsForLocationUrl returns the
        // search locations unfiltered. For example, "a" (Plaats), "b" (Buurt) and "c" (Gemeente)
        // give "a,c". If nothing is left, the result is "".
        locationsForLocationUrl.filter {
            it.geographicalAreaType != GeographicalAreaType.CurrentLocation &&
                    it.geographicalAreaType != GeographicalAreaType.Buurt &&
                    it.geographicalAreaType != GeographicalAreaType.Land
        }
            .forEachIndexed { index, location ->
                locationValueUrl += if (index == 0) {
                    location.value
                } else {
                    ",${location.value}"
                }
            }
        return locationValueUrl
    }

    /**
     * Only the first selected location decides the hint, and an empty selection gives null, which
     * selects the generic hint.
     */
    private fun mapZoekBoxHint(searchDefinition: SearchDefinition): Int {
        val selectedGeographicalAreaType =
            searchDefinition.selectedLocations.firstOrNull()?.geographicalAreaType
        return mapGeographicalAreaTypeToHintText(selectedGeographicalAreaType)
    }

    /**
     * Geeft de locaties terug voor een location-filter url.
     * Als de zoekopdracht kinderen omvat en NIET alle geselecteerde locaties buurten zijn, worden de geselecteerde
     * locaties gebruikt zonder huidige locatie, buurten en land; anders de locaties van de zoekopdracht.
     */
    internal fun getLocationsForLocationUrl(
        searchDefinition: SearchDefinition,
        selectedMultipleLocations: List<SearchLocation>
    ): List<SearchLocation> {
        // An empty selection counts as all-Buurt (0 == 0), so it falls through to the search
        // definition's locations.
        val allAreBuurt =
            selectedMultipleLocations.filter { it.geographicalAreaType == GeographicalAreaType.Buurt }.size == selectedMultipleLocations.size
        return if (searchDefinition.locationHasChildren() && allAreBuurt.not()) {
            selectedMultipleLocations.filter {
                it.geographicalAreaType != GeographicalAreaType.CurrentLocation &&
                        it.geographicalAreaType != GeographicalAreaType.Buurt &&
                        it.geographicalAreaType != GeographicalAreaType.Land
            }.toMutableList()
        } else {
            searchDefinition.locations
        }
    }

    /**
     * Each call creates a fresh view model. selectedMultipleLocations is assigned first because
     * getNonDefaultSelectedLocations reads it.
     */
    fun mapLocationFilterViewModel(searchDefinition: SearchDefinition): LocationFilterViewModel {
        val locationFilterViewModel = LocationFilterViewModel()
        locationFilterViewModel.selectedMultipleLocations = searchDefinition.selectedLocations
        // True only when at least one selected location is neither Land nor a current-location
        // search.
        locationFilterViewModel.showLocations.set(
            locationFilterViewModel.getNonDefaultSelectedLocations().isEmpty().not()
        )

        // This is derived from the search locations, not the selected ones.
        locationFilterViewModel.isCurrentLocationSearch =
            searchDefinition.locations.any { it.isCurrentLocationSearch }
        locationFilterViewModel.locationValueUrl = mapLocationValueUrl(searchDefinition)
        locationFilterViewModel.locationFilterZoekBoxHint = mapZoekBoxHint(searchDefinition)

        return locationFilterViewModel
    }
}
