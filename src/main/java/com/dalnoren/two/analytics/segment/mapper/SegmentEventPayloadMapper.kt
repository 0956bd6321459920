/*
 * Builds the key/value maps sent as analytics event properties from search definitions, active
 * filter parameters, result-list view models and login data. The public result-list builders each
 * create a fresh mutable map and pass it to mapResultListDefaultPayload, which fills it through
 * the location, filter and listing mappers; mapResultListPayload then lets
 * mapResultListAdditionPayload add paging and sorting keys to the same map. mapEventPayloadForType
 * routes a caller-supplied payload by the kind of event name. The object keeps no state, so calls
 * can happen in any order.
 */
package com.dalnoren.two.analytics.segment.mapper

import com.auth0.android.jwt.JWT
import com.dalnoren.two.analytics.segment.constants.SegmentDetailEventName
import com.dalnoren.two.analytics.segment.constants.SegmentEventName
import com.dalnoren.two.analytics.segment.constants.SegmentGenericEventName
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.analytics.segment.model.payload.ListingPayload
import com.dalnoren.two.analytics.segment.model.payload.SearchFilterPayload
import com.dalnoren.two.analytics.segment.model.payload.SearchLocationPayload
import com.dalnoren.two.features.locationfilter.LocationFilterViewModelMapper
import com.dalnoren.two.features.multiplelocation.model.SearchDefinition
import com.dalnoren.two.features.search.mappers.ActiveSearchParametersMapper
import com.dalnoren.two.features.search.models.searchfilter.SearchFilterSelectionType
import com.dalnoren.two.model.cache.UserProfile
import com.dalnoren.two.utils.view.FilterUtils
import com.dalnoren.two.viewmodel.ResultListBaseModel
import com.dalnoren.two.viewmodel.ResultListObjectViewModel
import java.util.Locale

object SegmentEventPayloadMapper {

    /**
     * Null input gives a new empty map. Otherwise entries under the four listed keys are
     * collected; if any exist, the result is a new mutable copy of the input with those same
     * entries written back, and if none exist the input map itself is returned.
     */
    private fun mapDetailEventPayload(payload: Map<String, Any?>?): Map<String, Any?> {
        payload?.let { mappedPayload ->
            val filteredPayload: MutableMap<String, Any?> = mutableMapOf()

            mappedPayload.forEach {
                if (it.key == "screen_type" || it.key == "media_type" || it.key == "mortgage_calculation_url" || it.key == "map_mode") {
                    filteredPayload[it.key] = it.value
                }
            }

            if (filteredPayload.isNotEmpty()) {
                val fullPayload = mappedPayload.toMutableMap()
                fullPayload.putAll(filteredPayload)

                return fullPayload
            }

            return mappedPayload
        } ?: run {
            return hashMapOf()
        }
    }


    /**
     * Passes a non-null payload through as the same map instance, and turns null into a new empty
     * map.
     */
    private fun mapGenericEventPayload(payload: Map<String, Any?>?): Map<String, Any?> {
        payload?.let { mappedPayload ->
            return mappedPayload
        } ?: run {
            return hashMapOf()
        }
    }

    /**
     * Only the exact value "local" is renamed; any other provider value, including an empty
     * string, is returned unchanged.
     */
    private fun mapSignInType(signInType: String): String {
        return if (signInType == "local") "funda" else signInType
    }

    /**
     * Each key is added only when its source is non-null, so the result can be empty when the
     * token has no string "idp" claim and the profile has no name identifier.
     */
    fun mapEventPayloadForLoginSuccess(
        userProfile: UserProfile,
        token: JWT
    ): Map<String, Any?> {
        val payload = mutableMapOf<String, Any?>()
        token.getClaim("idp").asString()?.let {
            payload["signin_type"] = mapSignInType(it)
        }
        userProfile.nameIdentifier?.let {
            payload["funda_user_id"] = it
        }
        return payload
    }

    fun mapEventPayloadForType(
        eventName: SegmentEventName,
        payload: Map<String, Any?>?
    ): Map<String, Any?> {
        // Any event name that is neither a detail nor a generic event gets an empty map, and its
        // payload is dropped.
        return when (eventName) {
            is SegmentDetailEventName -> {
                mapDetailEventPayload(payload)
            }
            is SegmentGenericEventName -> {
                mapGenericEventPayload(payload)
            }
            else -> {
                hashMapOf()
            }
        }
    }

    /**
     * The branches are checked top to bottom with contains, so the first matching fragment picks
     * the base name; a direction suffix is then appended from the end of the input. For example
     * "sorteer-datum-af" gives "date_descending", "sorteer-woonopp-op" gives
     * "floor_area_ascending", and an empty string matches nothing and gives "relevance".
     */
    internal fun mapSortingOptions(sortValue: String): String {
        return when {
            sortValue.contains("sorteer-naam") -> {
                "project_name"
            }

            sortValue.contains("sorteer-datum") -> {
                "date"
            }

            sortValue.contains("sorteer-koopprijs") -> {
                "selling_price"
            }

            sortValue.contains("sorteer-huurprijs") -> {
                "rental_price"
            }

            sortValue.contains("sorteer-woonopp") -> {
                "floor_area"
            }

            sortValue.contains("sorteer-plaats") -> {
                "city"
            }

            sortValue.contains("sorteer-adres") -> {
                "address"
            }

            sortValue.contains("sorteer-kamers") -> {
                "rooms"
            }

            sortValue.contains("sorteer-perceelopp") -> {
                "lot_size"
            }

            sortValue.contains("sorteer-prijs") -> {
                "asking_price"
            }

            sortValue.contains("sorteer-postcode") -> {
                "postal_code"
            }

            sortValue.contains("sorteer-beschikbaarheid") -> {
                "availability"
            }

            else -> {
                "relevance"
            }
        }.let {
            // Suffixes are tested even when no fragment matched, so a value ending in "-op" with
            // no known fragment becomes "relevance_ascending".
            when {
                sortValue.endsWith("-op") -> {
                    "${it}_ascending"
                }

                sortValue.endsWith("-af") -> {
                    "${it}_descending"
                }

                else -> {
                    it
                }
            }
        }
    }

    /**
     * Writes only the offering type, locations, filters and an empty listings list; no results
     * total, screen type or paging keys are added.
     */
    fun mapSavedSearchPayload(
        searchDefinition: SearchDefinition,
        activeSearchParametersMapper: ActiveSearchParametersMapper,
    ): Map<String, Any?> {
        val payload = mutableMapOf<String, Any?>()
        mapResultListDefaultPayload(
            payload = payload,
            searchDefinition = searchDefinition,
            activeSearchParameters = activeSearchParametersMapper,
        )
        return payload
    }

    fun mapResultListMapPayload(
        searchDefinition: SearchDefinition? = null,
        viewModels: List<ResultListBaseModel>,
        activeSearchParameters: ActiveSearchParametersMapper? = null,
        totalResults: Int,
    ): Map<String, Any?> {
        val payload = mutableMapOf<String, Any?>()
        mapResultListDefaultPayload(
            payload = payload,
            searchDefinition = searchDefinition,
            activeSearchParameters = activeSearchParameters,
            viewModels = viewModels,
            totalResults = totalResults,
        )
        return payload
    }

    /**
     * Fills the shared map in two passes: the default keys first, then page number, sort order and
     * optional radius from mapResultListAdditionPayload.
     */
    fun mapResultListPayload(
        searchDefinition: SearchDefinition? = null,
        viewModels: List<ResultListBaseModel>,
        activeSearchParameters: ActiveSearchParametersMapper?,
        pageNumber: Int,
        sortOrder: String? = null,
        searchRadius: String? = null,
        totalResults: Int,
        screenName: SegmentScreenName,
    ): Map<String, Any?> {
        val payload = mutableMapOf<String, Any?>()
        mapResultListDefaultPayload(
            payload = payload,
            searchDefinition = searchDefinition,
            activeSearchParameters = activeSearchParameters,
            viewModels = viewModels,
            totalResults = totalResults,
            screenName = screenName,
        )

        mapResultListAdditionPayload(
            payload = payload,
            pageNumber = pageNumber,
            sortOrder = sortOrder,
            searchRadius = searchRadius,
        )

        return payload
    }

    /**
     * Only ResultListObjectViewModel entries become listings, so the listings list can be shorter
     * than viewModels while results_total still reports the caller's count.
     */
    fun mapSavedListingPayload(
        viewModels: List<ResultListBaseModel>,
        pageNumber: Int,
        totalResults: Int,
    ): Map<String, Any?> {
        val payload = mutableMapOf<String, Any?>()
        val convertedViewModels = viewModels.filterIsInstance<ResultListObjectViewModel>()
        payload["results_total"] = totalResults
        payload["listings"] = mapListingPayload(convertedViewModels)
        payload["page_no"] = pageNumber
        return payload
    }

    internal fun mapResultListAdditionPayload(
        payload: MutableMap<String, Any?>,
        pageNumber: Int,
        sortOrder: String? = null,
        searchRadius: String? = null,
    ) {
        payload["page_no"] = pageNumber
        // A null sort order is mapped as an empty string, so sort_order is always written and
        // falls back to "relevance".
        payload["sort_order"] = mapSortingOptions(sortOrder ?: "")
        // The radius key is left out entirely for null or empty input rather than written as an
        // empty value.
        if (!searchRadius.isNullOrEmpty()) payload["search_radius"] = searchRadius
    }

    /**
     * Mutates the caller's map in place; each optional argument adds its key only when non-null,
     * while listings is always written and becomes an empty list when no entry is a
     * ResultListObjectViewModel.
     */
    internal fun mapResultListDefaultPayload(
        payload: MutableMap<String, Any?>,
        searchDefinition: SearchDefinition? = null,
        activeSearchParameters: ActiveSearchParametersMapper? = null,
        viewModels: List<ResultListBaseModel> = mutableListOf(),
        totalResults: Int? = null,
        screenName: SegmentScreenName? = null,
    ) {
        searchDefinition?.let {
            payload["search_offering_type"] = it.soortAanbod
        }
        screenName?.let {
            // The screen name is written through toString, so the reported value is whatever that
            // type's string form is.
            payload["screen_type"] = it.toString()
        }
        totalResults?.let {
            payload["results_total"] = it
        }
        if (searchDefinition != null) payload["search_locations"] =
            mapSearchLocationPayload(searchDefinition)
        if (activeSearchParameters != null) payload["filters"] =
            mapFiltersPayload(activeSearchParameters)
        payload["listings"] =
            mapListingPayload(viewModels.filterIsInstance<ResultListObjectViewModel>())
    }

    /**
     * The location source depends on the search: the definition's own locations when
     * searchingOnHeelNederland is true, the selected multiple locations for a current-location
     * search, and otherwise only the non-default selected locations. Each location becomes a map
     * with its label and its area type name lowercased with the default locale.
     */
    fun mapSearchLocationPayload(
        searchDefinition: SearchDefinition,
    ): MutableList<MutableMap<String, String>> {
        val locationFilterViewModel =
            LocationFilterViewModelMapper.mapLocationFilterViewModel(searchDefinition)

        val locationRegion = if (searchDefinition.searchingOnHeelNederland()) {
            searchDefinition.locations
        } else {
            when (searchDefinition.isCurrentLocationSearch) {
                true -> {
                    locationFilterViewModel.selectedMultipleLocations
                }

                false -> {
                    locationFilterViewModel.getNonDefaultSelectedLocations()
                }
            }
        }
        return locationRegion.mapNotNull {
            SearchLocationPayload(
                location = it.label,
                locationType = it.geographicalAreaType.name.lowercase(Locale.getDefault()),
            )
        }.let {

            it.map {
                mutableMapOf(
                    "location" to it.location,
                    "location_type" to it.locationType,
                )
            }.toMutableList()
        }
    }

    /**
     * Each selected filter is turned into a two-entry map with the fixed keys "key" and "value",
     * keeping the order produced by mapSelectedFilters.
     */
    fun mapFiltersPayload(
        activeSearchParameters: ActiveSearchParametersMapper,
    ): MutableList<Map<String, String?>> {
        return mapSelectedFilters(activeSearchParameters)
            .map { listOf("key" to it.key, "value" to it.value) }
            .map {
                mutableMapOf(
                    it[0].first to it[0].second,
                    it[1].first to it[1].second
                )
            }.toMutableList()
    }

    /**
     * Null parameters give an empty list. A filter key is reported only when its definition is
     * found, it has no dependency conflicts and its value is not the default; location, sort and
     * channel selections are then skipped.
     */
    internal fun mapSelectedFilters(activeSearchParameters: ActiveSearchParametersMapper?): List<SearchFilterPayload> {
        return mutableListOf<SearchFilterPayload>().apply {
            activeSearchParameters?.let { searchParams ->
                searchParams.searchParameters.filters.forEach { (filterKey, filterValues) ->
                    searchParams.filterDefinition.getFilterWithKey(filterKey)?.let { filter ->
                        if (searchParams.hasNoDependencyConflicts(filter) && !FilterUtils.isDefaultValue(
                                filter = filter,
                                selectedOption = filterValues
                            )
                        ) {
                            when (filter.selectionType) {
                                SearchFilterSelectionType.LOCATION,
                                SearchFilterSelectionType.SORT,
                                SearchFilterSelectionType.CHANNEL_SELECT -> {
                                    // These selections are not reported as filters
                                }

                                SearchFilterSelectionType.RANGE -> {
                                    // A range filter is added only when its wrapped values are
                                    // non-null, with the value built by FilterUtils from the
                                    // filter and its selection.
                                    filterValues.wrappedValues?.let {
                                        val filterValue =
                                            FilterUtils.getRangeFilterQueryStringWithoutSuffix(
                                                filter,
                                                filterValues
                                            )
                                        add(
                                            SearchFilterPayload(
                                                key = filterKey,
                                                value = filterValue
                                            )
                                        )
                                    }
                                }

                                else -> {
                                    // Other selection types report the raw value with every "/"
                                    // replaced by "|", so "a/b" is sent as "a|b".
                                    add(
                                        SearchFilterPayload(
                                            key = filterKey,
                                            value = filterValues.value.replace("/", "|")
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }.toList()
    }

    fun mapListingPayload(
        viewModels: List<ResultListObjectViewModel>,
    ): List<Map<String, Any>> {
        viewModels.mapNotNull {
            val placement = if (it.isTopPositie) {
                "top_position"
            } else {
                "normal"
            }

            val status = it.statusLabelViewModel?.statusLabel?.Line?.firstOrNull()?.Text?.lowercase(
                Locale.getDefault()
            ) ?: ""

            ListingPayload(
                globalId = it.globalId,
                displayOrder = it.priorityOrder,
                placement = placement,
                status = status,
            )

        }

        // Builds one map per view model in the input order, marking placement as "top_position"
        // when isTopPositie is set and "normal" otherwise.
        return viewModels.map {
            val placement = if (it.isTopPositie) {
                "top_position"
            } else {
                "normal"
            }

            // The status is the text of the first label line, lowercased with the default locale;
            // it is null when any step of the chain is null or the line list is empty.
            val status = it.statusLabelViewModel?.statusLabel?.Line?.firstOrNull()?.Text?.lowercase(
                Locale.getDefault()
            )

            // The status is only included when the listing has a status label
            mutableMapOf<String, Any>(
                "global_id" to it.globalId,
                "display_order" to it.priorityOrder,
                "placement" to placement,
            ).apply {
                status?.let { put("status", it) }
            }
        }
    }
}
