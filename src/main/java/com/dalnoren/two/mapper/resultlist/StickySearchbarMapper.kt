/*
 * Builds the sticky search bar model from the search parameters and filter definitions. It holds a
 * price text and the number of active filters with a singular or plural label, and for the result
 * list also the total houses text and the location label. A filter counts only when its key has a
 * definition, it has no dependency conflict and its value is not the default; location, sort and
 * channel-select filters are never counted. mapDisplayableFilter reuses the same pieces to build a
 * short list of display strings. The object keeps no state, so each call stands alone.
 */
package com.dalnoren.two.mapper.resultlist

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.dalnoren.two.R
import com.dalnoren.two.features.multiplelocation.model.SearchDefinition
import com.dalnoren.two.features.search.mappers.ActiveSearchParametersMapper
import com.dalnoren.two.features.search.mappers.SelectedLocationLabelMapper
import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition
import com.dalnoren.two.features.search.models.searchfilter.SearchBarType
import com.dalnoren.two.features.search.models.searchfilter.SearchFilterSelectionType
import com.dalnoren.two.features.search.models.searchfilter.SearchParameters
import com.dalnoren.two.utils.SelectedOption
import com.dalnoren.two.utils.view.FilterUtils
import com.dalnoren.two.utils.view.Utils
import com.dalnoren.two.viewmodel.StickySearchBarViewModel
import org.apache.commons.lang3.StringUtils
import org.apache.commons.lang3.math.NumberUtils

object StickySearchbarMapper {
    /**
     * Produces "<count> <result text> in <channel>", where the channel is the selected value of
     * the "channel" filter or empty. The count is thousand-separated and the result text is
     * singular only for 1. Counts below 1 give the no-results text instead.
     */
    private fun mapTotalHousesCount(
        totalCount: Int,
        resources: Resources,
        searchParameters: SearchParameters
    ): String {
        val usedChannel =
            searchParameters.getSelectedOptionForFilterKey("channel")?.value ?: ""

        if (totalCount < 1) {
            return resources.getString(R.string.no_results_simplified)
        }

        val totalResultsString =
            if (totalCount == 1) {
                resources.getString(R.string.result)
            } else {
                resources.getString(R.string.results)
            }

        return "${Utils.getThousandSeparatedString(totalCount.toString())} " +
                "$totalResultsString in $usedChannel"
    }

    private fun mapLocationValue(resources: Resources, searchDefinition: SearchDefinition) =
        SelectedLocationLabelMapper.getLabel(resources, searchDefinition)

    /**
     * Works in two passes. The filter keeps parameters with a known definition, no dependency
     * conflict and a non-default value. The count then skips the location, sort and channel-select
     * types. For example, active location and sort plus two other non-default filters give 2.
     */
    private fun mapSelectedFilterCount(
        filterDefinition: FilterDefinition,
        searchParameters: SearchParameters
    ): Int {

        val activeSearchParametersMapper = ActiveSearchParametersMapper(
            filterDefinition,
            searchParameters
        )

        return searchParameters.filters.filter { (filterKey, selectedOption) ->
            val filterDef = filterDefinition.getFilterWithKey(filterKey)
            filterDef != null
                    && activeSearchParametersMapper.hasNoDependencyConflicts(filterDef)
                    && !FilterUtils.isDefaultValue(filterDef, selectedOption)

        }.count { (filterKey, _) ->
            val filterDef = filterDefinition.getFilterWithKey(filterKey)
            when (filterDef?.selectionType) {
                SearchFilterSelectionType.LOCATION,
                SearchFilterSelectionType.SORT,
                SearchFilterSelectionType.CHANNEL_SELECT -> false
                else -> true
            }
        }
    }

    /**
     * Returns the first filter entry whose definition has the PRICE search bar type and no
     * dependency conflict, following the map's iteration order. It returns null when there are no
     * filters or none match.
     */
    private fun mapSelectedPriceEntry(
        filterDefinition: FilterDefinition,
        searchParameters: SearchParameters
    ): Map.Entry<String, SelectedOption>? {
        searchParameters.filters.entries
        if (searchParameters.filters.isEmpty()) {
            return null
        }

        val activeSearchParametersMapper =
            ActiveSearchParametersMapper(
                filterDefinition,
                searchParameters
            )

        return searchParameters.filters.entries.firstOrNull {
            val filterDefinitionForKey = filterDefinition.getFilterWithKey(it.key)
            filterDefinitionForKey?.searchBarType === SearchBarType.PRICE &&
                    activeSearchParametersMapper.hasNoDependencyConflicts(filterDefinitionForKey)
        }
    }

    /**
     * With no price entry, the default price string is shown. A default selection shows the euro
     * sign and the definition's default label. Otherwise the min and max labels are
     * thousand-separated and capitalised, and the euro sign is repeated before max only when max's
     * value is numeric: "€ min - € max" versus "€ min - max".
     */
    private fun mapPriceValue(
        resources: Resources,
        filterDefinition: FilterDefinition,
        searchParameters: SearchParameters
    ): String {
        val entry = mapSelectedPriceEntry(filterDefinition, searchParameters)
            ?: return "${resources.getString(R.string.sticky_search_default_price)}"

        val selectedOption = entry.value
        val filterDefinitionForKey = filterDefinition.getFilterWithKey(entry.key)

        if (filterDefinitionForKey != null &&
            FilterUtils.isDefaultPrice(selectedOption, filterDefinitionForKey)
        ) {
            return "\u20AC ${filterDefinitionForKey.defaultValue.label}"
        }

        val dash = if (NumberUtils.isNumber(selectedOption.max.value)) " - \u20AC " else " - "
        val min =
            StringUtils.capitalize(Utils.getThousandSeparatedString(selectedOption.min.label))
        val max =
            StringUtils.capitalize(Utils.getThousandSeparatedString(selectedOption.max.label))
        return "\u20AC $min$dash$max"
    }

    /**
     * Fills in the price and the filter count. The label is the singular filter string only for
     * exactly 1, so both 0 and 2 get the plural.
     */
    private fun mapViewModel(
        resources: Resources,
        filterDefinition: FilterDefinition,
        searchParameters: SearchParameters,
        selectedFilterCount: Int
    ): StickySearchBarViewModel {

        return StickySearchBarViewModel().apply {
            price = mapPriceValue(
                resources = resources,
                filterDefinition = filterDefinition,
                searchParameters = searchParameters
            )
            this.selectedFilterCount = selectedFilterCount.toString()
            filterCountSubText =
                if (selectedFilterCount == 1) {
                    resources.getString(R.string.filter)
                } else {
                    resources.getString(R.string.filters)
                }
        }
    }

    /**
     * Adds the total houses text and the location on top of mapViewModel; the map variant below
     * leaves both unset.
     */
    fun mapStickySearchBarForResultList(
        totalResultCount: Int,
        resources: Resources,
        filterDefinition: FilterDefinition,
        searchParameters: SearchParameters,
        searchDefinition: SearchDefinition
    ): StickySearchBarViewModel {

        val selectedFilterCount = mapSelectedFilterCount(
            filterDefinition = filterDefinition,
            searchParameters = searchParameters
        )

        return mapViewModel(
            resources = resources,
            filterDefinition = filterDefinition,
            searchParameters = searchParameters,
            selectedFilterCount = selectedFilterCount
        ).apply {
            totalHouses =
                mapTotalHousesCount(
                    totalCount = totalResultCount,
                    resources = resources,
                    searchParameters = searchParameters
                )
            location = mapLocationValue(resources, searchDefinition)
        }
    }

    fun mapStickySearchBarForMap(
        resources: Resources,
        filterDefinition: FilterDefinition,
        searchParameters: SearchParameters
    ): StickySearchBarViewModel {
        val selectedFilterCount = mapSelectedFilterCount(
            filterDefinition = filterDefinition,
            searchParameters = searchParameters
        )

        return mapViewModel(
            resources = resources,
            filterDefinition = filterDefinition,
            searchParameters = searchParameters,
            selectedFilterCount = selectedFilterCount
        )
    }

    /**
     * Builds [location, price], plus "+n andere <filter text>" when other filters remain. n is
     * reduced by one when isPriceSet, because the price already has its own entry. For example, 3
     * selected filters with a price set give "+2 andere" with the plural string, while 1 with a
     * price set adds nothing.
     */
    fun mapDisplayableFilter(
        resources: Resources,
        filterDefinition: FilterDefinition,
        searchParameters: SearchParameters,
        searchDefinition: SearchDefinition
    ): MutableList<String> {
        val selectedFilterCount = mapSelectedFilterCount(
            filterDefinition = filterDefinition,
            searchParameters = searchParameters
        )
        val displayableFilter = mutableListOf<String>()
        val oneAdditionalFilterDueToPriceSelection =
            if (isPriceSet(filterDefinition, searchParameters)) 1 else 0

        displayableFilter.add(mapLocationValue(resources, searchDefinition))
        displayableFilter.add(mapPriceValue(resources, filterDefinition, searchParameters))
        if (selectedFilterCount - oneAdditionalFilterDueToPriceSelection > 0) {
            val filterString =
                if ((selectedFilterCount - oneAdditionalFilterDueToPriceSelection) == 1) {
                    resources.getString(R.string.filter)
                } else {
                    resources.getString(R.string.filters)
                }
            displayableFilter.add(
                String.format(
                    "+%1\$s andere %2\$s", (selectedFilterCount -
                            oneAdditionalFilterDueToPriceSelection).toString(), filterString
                )
            )
        }
        return displayableFilter
    }

    /**
     * True only when a price entry exists, its definition is found and the selection differs from
     * the default price.
     */
    @VisibleForTesting
    fun isPriceSet(filterDefinition: FilterDefinition, searchParameters: SearchParameters): Boolean {
        val entry = mapSelectedPriceEntry(filterDefinition, searchParameters) ?: return false
        val selectedOption = entry.value
        val filterDefinitionForKey = filterDefinition.getFilterWithKey(entry.key)
        return (filterDefinitionForKey != null &&
                !FilterUtils.isDefaultPrice(selectedOption, filterDefinitionForKey))
    }
}
