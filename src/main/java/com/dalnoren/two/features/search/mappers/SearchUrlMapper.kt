/*
 * Builds web API request URLs from the current search selection. Each builder walks
 * searchParameters.filters, resolves every key through filterDefinition, and skips keys with no
 * definition and filters that ActiveSearchParametersMapper reports as conflicting. Each remaining
 * selection goes through getQueryString, which returns a path segment that depends on the filter's
 * selection type and on the RequestType. List URLs join the segments with trailing slashes and add
 * pagination. Map URLs prefix each segment with a slash and go under Map/. No results are cached,
 * so each call reads searchParameters again.
 */
package com.dalnoren.two.features.search.mappers

import android.util.Log
import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition
import com.dalnoren.two.features.search.models.searchfilter.SearchFilterSelectionType
import com.dalnoren.two.features.search.models.searchfilter.SearchParameters
import com.dalnoren.two.features.search.viewmodels.MultiSelectViewModel
import com.dalnoren.two.features.search.viewmodels.OptionVM
import com.dalnoren.two.model.enums.RequestType
import com.dalnoren.two.utils.SelectedOption
import com.dalnoren.two.utils.view.FilterUtils

/**
 * No separator is added after webApiUrlPrefix, so the prefix must supply its own trailing slash.
 */
class SearchUrlMapper(
    private val filterDefinition: FilterDefinition,
    private val searchParameters: SearchParameters,
    private val webApiUrlPrefix: String
) {
    /**
     * Built from the same definition and parameters, so its conflict checks and current-location
     * detection match the segments this class emits.
     */
    private val activeSearchParametersMapper: ActiveSearchParametersMapper =
        ActiveSearchParametersMapper(filterDefinition, searchParameters)

    /**
     * Appends each non-empty segment followed by "/". For example, segments "x" and "y" give
     * "x/y/".
     */
    private fun buildSearchSegments(requestType: RequestType, stringBuilder: StringBuilder) {
        searchParameters.filters.keys.forEach { filterKey ->
            val filterKeySelectedOption = searchParameters.getSelectedOptionForFilterKey(filterKey)
            filterDefinition.getFilterWithKey(filterKey)?.let { filter ->
                if (activeSearchParametersMapper.hasNoDependencyConflicts(filter)) {
                    val queryString =
                        getQueryString(filter, filterKeySelectedOption!!, requestType)
                    // Empty segments are skipped so the path never contains "//".
                    if (queryString.isNotEmpty()) {
                        stringBuilder.append(queryString).append("/")
                    }
                }
            }
        }
    }

    private fun getPagination(requestType: RequestType): String {
        // The page is always 1. Result and compact lists request 25 items and every other request
        // type requests 0.
        return if (requestType == RequestType.RESULTLIST || requestType == RequestType.COMPACT_LIST) "?page=1&pageSize=${RESULT_LIST_SIZE}" else "?page=1&pageSize=${"0"}"
    }

    private fun getQueryString(
        filter: FilterDefinition.Section.Filter,
        selectedOption: SelectedOption,
        requestType: RequestType
    ): String {
        // The order of the checks matters. A range with wrapped values comes first. Next, a value
        // equal to the default, ignoring case, yields the default's own spelling. Next, any
        // non-location value is passed through unchanged. Location values are handled last,
        // according to the request type.
        return if (selectedOption.wrappedValues != null && filter.selectionType == SearchFilterSelectionType.RANGE) {
            FilterUtils.getRangeFilterQueryString(filter, selectedOption)
        } else if (selectedOption.value.equals(filter.defaultValue.value, true)) {
            filter.defaultValue.value
        } else if (filter.selectionType != SearchFilterSelectionType.LOCATION) {
            selectedOption.value
        } else {
            // A current-location search is logged as the literal "currentlocation", while a map
            // request falls back to the default value.
            if (requestType == RequestType.INTERACTIONLOGGING && activeSearchParametersMapper.isCurrentLocationSearch()) {
                "currentlocation"
            } else if (requestType == RequestType.MAP && activeSearchParametersMapper.isCurrentLocationSearch()) {
                // Hit Area search with the user current location is NOT Supported
                filter.defaultValue.value
            } else {
                getTrimmedLocationQuery(selectedOption.value)
            }
        }
    }

    private fun getRequestUrlForMap(): String {
        val sb = StringBuilder()
            // Mirrors buildSearchSegments, but always uses MAP and puts the slash before each
            // segment. For example, "x" and "y" give "/x/y", which sits directly after MapTile or
            // BoundingBox.
            searchParameters.filters.forEach { (filterKey, filterSelectedOption) ->
            filterDefinition.getFilterWithKey(filterKey)?.let { filter ->
                if (activeSearchParametersMapper.hasNoDependencyConflicts(filter)) {
                    val queryString =
                        getQueryString(filter, filterSelectedOption, RequestType.MAP)
                    if (queryString.isNotEmpty()) {
                        sb.append("/").append(queryString)
                    }
                }
            }
        }
        return sb.toString()
    }

    private fun getTrimmedLocationQuery(query: String): String {
        // Swaps the token, then strips at most one slash from each end. For example,
        // "/a/currentlocation/" becomes "/a/coordinaat/", then "a/coordinaat/", then
        // "a/coordinaat".
        var q = query.replace("currentlocation", "coordinaat")
        if (q.startsWith("/")) {
            q = q.substring(1)
        }
        if (q.endsWith("/")) {
            q = q.substring(0, q.length - 1)
        }
        return q
    }

    private fun mapQuery(): String {
        val stringBuilder = StringBuilder()
        // Uses OBJECTCOUNT handling and returns only the segments, with a trailing slash and no
        // prefix or pagination.
        buildSearchSegments(RequestType.OBJECTCOUNT, stringBuilder)
        return stringBuilder.toString()
    }

    fun getMapTileRequestUrl(x: Int, y: Int, zoom: Int, dpr: Int, ps: Int): String {
        val query = getRequestUrlForMap()
        // For example, a query of "/x" with zoom 10, x 3 and y 4 gives prefix +
        // "Map/MapTile/x?zoomLevel=10&x=3&y=4&devicePixelRatio=…&pointerSize=…".
        val reqUrl = "${webApiUrlPrefix}Map/MapTile${query}?zoomLevel=${zoom}&x=${x}&y=${y}&devicePixelRatio=${dpr}&pointerSize=${ps}"
        Log.i(javaClass.simpleName, "Req url for Map Tile : $reqUrl")
        return reqUrl
    }

    /**
     * Does not use the mapper's state. It joins only the selected values with "/" and adds no
     * outer slashes. With a and c selected out of a, b and c, it returns "a/c"; with nothing
     * selected, it returns "".
     */
    fun getMultiSelectFilterUrl(viewModel: MultiSelectViewModel): String {
        val sb = StringBuilder("")
        viewModel.options.forEach {
            if (it.isSelected) {
                if (sb.isNotEmpty()) {
                    sb.append("/")
                }
                sb.append(it.value)
            }
        }
        return sb.toString()
    }

    fun getResultListUrl(requestType: RequestType): String {
        // Map requests return the bounding-box URL early, with no pagination.
        if (requestType == RequestType.MAP){
            val query = getRequestUrlForMap()
            val reqUrl = "${webApiUrlPrefix}Map/BoundingBox${query}"
            Log.i(javaClass.simpleName, "Req url for Map BoundingBox : $reqUrl")
            return reqUrl
        }

        val stringBuilder = StringBuilder("Aanbod/")
        val isCurrentLocationSearch = activeSearchParametersMapper.isCurrentLocationSearch()

        // The path segment is chosen by whether the search uses the current location.
        stringBuilder.append(if (isCurrentLocationSearch) "GpsResultList/" else "ResultList/")

        // Segments follow the caller's requestType. For example, RESULTLIST with the segment "x"
        // gives prefix + "Aanbod/ResultList/x/?page=1&pageSize=25", and COMPACT_LIST would also
        // append "&compact=true".
        buildSearchSegments(requestType, stringBuilder)
        val pagination = getPagination(requestType)
        stringBuilder.append(pagination)

        if (requestType == RequestType.COMPACT_LIST) {
            stringBuilder.append("&compact=true")
        }

        return "$webApiUrlPrefix$stringBuilder"
    }

    fun mapQueryForInteractionLogging(): String {
        val stringBuilder = StringBuilder()
        // With this type, a current-location search appears as "currentlocation" instead of a
        // trimmed location query.
        buildSearchSegments(RequestType.INTERACTIONLOGGING, stringBuilder)
        return stringBuilder.toString()
    }

    /**
     * Same implementation as mapQueryForSaveSearch() below.
     **/
    fun mapQueryForNeighbourhoodSearch(): String {
        return mapQuery()
    }

    /**
     * Same implementation as mapQueryForNeighbourhoodSearch() above.
     **/
    fun mapQueryForSaveSearch(): String {
        return mapQuery()
    }

    private companion object {
        /**
         * Kept as a string because it is only interpolated into the query.
         */
        const val RESULT_LIST_SIZE = "25"
    }
}
