package com.dalnoren.two.features.kaart

import androidx.annotation.VisibleForTesting
import com.dalnoren.two.features.kaart.MapStateChangeAction.Action
import com.dalnoren.two.features.search.mappers.ActiveSearchParametersMapper
import com.dalnoren.two.features.search.mappers.SearchUrlMapper
import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition
import com.dalnoren.two.features.search.models.searchfilter.SearchParameters
import com.dalnoren.two.model.cache.Environment
import com.dalnoren.two.model.enums.RequestType
import com.dalnoren.two.model.map.MapPreferences

/**
 * Class helps to determine what type of action to perform on receiving search response back from filter page.
 * Map actions could be reload the map, zoom to current location (used current location case) and keep previously set bounding box.
 *
 * @param filterDefinition: Current filter definition
 * @param searchParameters : Current search parameters
 * @param mapPreferences: Current MapPreferences
 * @param listener: Listener to get changes
 *
 */
class MapStateChangeHelper @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE) constructor(
    filterDefinition: FilterDefinition,
    searchParameters: SearchParameters,
    mapPreferences: MapPreferences,
    listener: MapStateChangeListener
) {

    /**
     * Uses filter definition to determine which type of action is to be performed and calls associated listener method.
     */
    init {
        // Building this helper triggers exactly one listener call right away, and there is nothing
        // further to invoke.
        val activeSearchParametersMapper = ActiveSearchParametersMapper(filterDefinition, searchParameters)
        when (getAction(activeSearchParametersMapper, mapPreferences).action) {
            Action.RELOAD_MAP -> {
                // Only RELOAD_MAP needs a URL, built from the current filters and the current
                // environment's web API prefix, with RequestType.MAP.
                val boundingBoxUrl = SearchUrlMapper(
                    filterDefinition,
                    searchParameters,
                    Environment.getCurEnvironment().webAPIUrlPrefix
                ).getResultListUrl(RequestType.MAP)
                listener.updateBoundingBox(boundingBoxUrl)
            }
            Action.ZOOM_TO_CURRENT_LOCATION -> listener.zoomOnCurrentLocation()
            Action.FOCUS_ON_PREVIOUS_BOUNDING_BOX -> listener.focusOnPreviousBoundingBox()
        }
    }

    /**
     * Get action based on the params: mapper and mapPreferences
     *
     * @param mapper active search parameters
     * @return Action, could be of three values
     * A) RELOAD_MAP -> reload the map to fetch new items.
     * B) ZOOM_TO_CURRENT_LOCATION -> zoom onto the current location
     * C) FOCUS_ON_PREVIOUS_BOUNDING_BOX -> focus map onto user set bounding box
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    fun getAction(
        mapper: ActiveSearchParametersMapper,
        mapPreferences: MapPreferences
    ): MapStateChangeAction {
        // Order matters, because a stored bounding box wins over a current-location search. For
        // example, a current-location search with a saved box focuses on the saved box, not on the
        // user's location.
        return when {
            userSetBoundingBoxExists(mapPreferences) -> MapStateChangeAction(Action.FOCUS_ON_PREVIOUS_BOUNDING_BOX)
            mapper.isCurrentLocationSearch -> MapStateChangeAction(Action.ZOOM_TO_CURRENT_LOCATION)
            else -> MapStateChangeAction(Action.RELOAD_MAP)
        }
    }

    /**
     * Determine if user has set a bounding box previously
     *
     * @return Boolean value specifying wether user has set boundingbox (true) or not (false)
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    fun userSetBoundingBoxExists(mapPreferences: MapPreferences?): Boolean {
        // Null preferences count as no bounding box.
        return mapPreferences?.boundingBox != null
    }

    /**
     * Interface to communicate with activity.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    interface MapStateChangeListener {
        fun updateBoundingBox(boundingBoxUrl: String)
        fun zoomOnCurrentLocation()
        fun focusOnPreviousBoundingBox()
    }
}
