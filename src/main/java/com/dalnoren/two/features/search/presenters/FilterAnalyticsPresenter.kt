/*
 * Builds analytics payloads for filter-screen actions and sends each one through analyticsTracker
 * under a fixed event name: "click-filter", "filter-text-input", "reset-filters", "location" and
 * "location-search". Location payloads are derived from a SearchDefinition, partly through
 * LocationFilterViewModelMapper. Any text after "currentlocation" is cut off before a location
 * value is sent. Each public method builds its own map and sends at most one event; the only state
 * kept between calls is the rangedChanged flag.
 */
package com.dalnoren.two.features.search.presenters

import com.dalnoren.two.analytics.FundaAnalyticsTracker
import com.dalnoren.two.analytics.Tracker
import com.dalnoren.two.features.locationfilter.LocationFilterViewModelMapper
import com.dalnoren.two.features.multiplelocation.model.GeographicalAreaType
import com.dalnoren.two.features.multiplelocation.model.SearchDefinition
import com.dalnoren.two.features.multiplelocation.model.SoortAanbodEnum
import com.dalnoren.two.features.search.viewmodels.FilterViewModel
import com.dalnoren.two.utils.FundaTextUtils
import com.dalnoren.two.utils.SelectedOption
import java.util.Locale

/**
 * Location filter key for the KOOP channel; every other channel gets "<channel>_locatie" from
 * mapLocationFilterKey.
 */
private const val LOCATION_FILTER_KEY = "locatie"

class FilterAnalyticsPresenter(private val analyticsTracker: FundaAnalyticsTracker) {

    /**
     * Set by callers. While it is false, onRangeFilterChanged sends nothing, and no method here
     * resets it.
     */
    var rangedChanged: Boolean = false

    /**
     *  Drops everything after "currentlocation", so a value like
     *  currentlocation/<coordinates>/<coordinates> is tracked without its coordinates.
     */
    private fun filterOutCurrentLocationCoordinates(value: String): String {
        // replaceAfter keeps the delimiter and drops the rest, e.g. "currentlocation/52.1/4.3"
        // becomes "currentlocation". A value without "currentlocation" comes back unchanged.
        return value.replaceAfter("currentlocation", "")
    }

    /**
     *  Returns an empty map when the filter key or the selected value is missing or blank.
     */
    private fun mapAnalyticsPayload(filterViewModel: FilterViewModel?, selectedOption: SelectedOption?): Map<String, String> {
        if (filterViewModel == null || selectedOption == null) {
            return mapOf()
        }

        if (FundaTextUtils.isNullOrEmptyOrWhitespace(filterViewModel.key)) {
            return mapOf()
        }

        if (FundaTextUtils.isNullOrEmptyOrWhitespace(selectedOption.value)) {
            return mapOf()
        }

        // Both values are known to be non-null and non-blank at this point, so the map always gets
        // exactly the two keys "filterkey" and "value".
        return mutableMapOf<String, String>().apply {
            filterViewModel.key?.let {
                put("filterkey", it)
            }
            selectedOption.value?.let {
                put("value", filterOutCurrentLocationCoordinates(it))
            }
        }
    }

    private fun mapLocationFilterKey(soortAanbod: String): String {
        // A channel equal to KOOP's stringValue maps to "locatie"; any other value "x" maps to
        // "x_locatie".
        return if (soortAanbod.contentEquals(SoortAanbodEnum.KOOP.stringValue)) {
            LOCATION_FILTER_KEY
        } else {
            "${soortAanbod}_locatie"
        }
    }

    /**
     * Produces "<isMultiple>/<type>/<count>". For example, three selected locations whose first is
     * a Plaats give "true/plaats/3", and one selected location gives "false/<type>/1". Current
     * location and an empty selection have fixed values.
     */
    private fun mapLocationTrackingValue(searchDefinition: SearchDefinition): String {
        val locationFilterViewModel = LocationFilterViewModelMapper.mapLocationFilterViewModel(searchDefinition)
        val count: Int = locationFilterViewModel.selectedMultipleLocations.size

        return when {
            locationFilterViewModel.isCurrentLocationSearch -> "false/currentlocation/1"
            count == 0 -> "false/heel-nederland/1"
            else -> {
                val isMultiple = count > 1

                // Only the first selected location's type is reported, even when the others are of
                // different types. The enum name is lowercased with a Dutch locale.
                val locationType = locationFilterViewModel.selectedMultipleLocations.first()
                    .geographicalAreaType.name.lowercase(Locale("nl", "NL"))

                val trackingValue = "$isMultiple/$locationType/$count"
                trackingValue
            }
        }
    }

    /**
     *  Joins the values of the selected locations with "|", leaving out current location, neighbourhood and country
     *  entries. A current location search is tracked by its own value only.
     */
    private fun mapLocationValue(searchDefinition: SearchDefinition): String {
        var trackingValue = ""
        when {
            // When the whole country is searched, the value of the first entry in locations is
            // used as is.
            searchDefinition.searchingOnHeelNederland() -> {
                trackingValue = searchDefinition.locations.first().value
            }
            else -> {
                searchDefinition.selectedLocations.also { multipleLocations ->
                    val currentLocation = multipleLocations.firstOrNull { m -> m.isCurrentLocationSearch }
                    if (currentLocation != null) {
                        trackingValue = currentLocation.value
                    } else {
                        val locationsForUrl =
                            LocationFilterViewModelMapper.getLocationsForLocationUrl(searchDefinition, multipleLocations)

                        // Location entries of type CurrentLocation, Buurt and Land are dropped
                        // before joining. For example, the values "a" and "b" become "a|b"; if
                        // nothing is left, the result is "".
                        trackingValue = locationsForUrl.filter {
                            it.geographicalAreaType != GeographicalAreaType.CurrentLocation &&
                                it.geographicalAreaType != GeographicalAreaType.Buurt &&
                                it.geographicalAreaType != GeographicalAreaType.Land
                        }
                            .joinToString(separator = "|") { it.value }
                    }
                }
            }
        }
        return trackingValue
    }

    /**
     * Joins only the Buurt entries of selectedLocations with "|". If there are none, it returns
     * "", which trackLocationSearchEvent treats as "fall back to other locations".
     */
    private fun mapNeighbourhoodLocationValue(searchDefinition: SearchDefinition): String {
        return searchDefinition.selectedLocations.filter { it.geographicalAreaType == GeographicalAreaType.Buurt }
            .joinToString(separator = "|") { it.value }
    }

    fun onFilterChanged(filterViewModel: FilterViewModel?, selectedOption: SelectedOption?) {
        val payload = mapAnalyticsPayload(filterViewModel, selectedOption)
        // Invalid or blank input sends no event at all.
        if (payload.isEmpty()) return

        analyticsTracker.params(payload).track(
            Tracker.GOOGLE_ANALYTICS.withEventName("click-filter")
        )
    }

    /**
     * The filter key depends on the definition's channel, and the value is the mapper's
     * locationValueUrl with anything after "currentlocation" removed. A null definition sends
     * nothing.
     */
    fun onLocationSearched(searchDefinition: SearchDefinition?) {
        searchDefinition?.apply {
            val payload = mutableMapOf<String, String>().apply {
                put("filterkey", mapLocationFilterKey(soortAanbod.stringValue))
                put(
                    "value",
                    filterOutCurrentLocationCoordinates(
                        LocationFilterViewModelMapper.mapLocationFilterViewModel(searchDefinition).locationValueUrl
                    )
                )
            }
            analyticsTracker.params(payload).track(
                Tracker.GOOGLE_ANALYTICS.withEventName("click-filter")
            )
        }
    }

    /**
     * Only tracked while [rangedChanged] is set.
     */
    fun onRangeFilterChanged(key: String, analyticsValue: String?) {
        if (rangedChanged) {
            val payload = mutableMapOf<String, String>().apply {
                put("filterkey", key)
                // A null value is sent as an empty string, so the "value" key is always present.
                put("value", analyticsValue ?: "")
            }
            analyticsTracker.params(payload).track(
                Tracker.GOOGLE_ANALYTICS.withEventName("filter-text-input")
            )
        }
    }

    fun onResetFilter() {
        analyticsTracker.track(
            Tracker.GOOGLE_ANALYTICS.withEventName("reset-filters")
        )
    }

    fun trackLocationSearchEvent(searchDefinition: SearchDefinition) {
        // Without locations the whole country is tracked; otherwise selected neighbourhoods
        // take precedence over the other selected locations.
        val trackingValue: String = mapNeighbourhoodLocationValue(searchDefinition).run {
            if (searchDefinition.locations.isEmpty()) {
                "heel-nederland"
            } else {
                // "coordinaat" is renamed so that the currentlocation cut below also applies, e.g.
                // "coordinaat/1/2" becomes "currentlocation/1/2" and is then sent as
                // "currentlocation".
                this.ifEmpty { mapLocationValue(searchDefinition).replace("coordinaat", "currentlocation") }
            }
        }
        val payload = mutableMapOf<String, String>().apply {
            put("value", filterOutCurrentLocationCoordinates(trackingValue))
        }
        analyticsTracker.params(payload).track(
            Tracker.GOOGLE_ANALYTICS.withEventName("location")
        )
    }

    /**
     * Sends the summary from mapLocationTrackingValue, such as "false/heel-nederland/1" when
     * nothing is selected.
     */
    fun trackMultipleLocationSearchEvent(searchDefinition: SearchDefinition) {
        val payload = mutableMapOf<String, String>().apply {
            put("value", mapLocationTrackingValue(searchDefinition))
        }

        analyticsTracker.params(payload).track(
            Tracker.GOOGLE_ANALYTICS.withEventName("location-search")
        )
    }
}
