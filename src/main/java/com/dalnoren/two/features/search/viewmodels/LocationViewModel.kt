/*
 * Builds a location filter's view model. It sets a grey label colour and the LOCATION selection
 * type, then copies the shared fields from the filter, which runs last.
 */
package com.dalnoren.two.features.search.viewmodels

import com.dalnoren.two.R
import com.dalnoren.two.features.search.mappers.FilterViewModelMapper
import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition
import com.dalnoren.two.features.search.models.searchfilter.SearchFilterSelectionType

class LocationViewModel(filter: FilterDefinition.Section.Filter) : FilterViewModel() {

    init {
        labelColorHexValue = R.color.funda_grey
        selectionType = SearchFilterSelectionType.LOCATION
        FilterViewModelMapper.mapSharedFields(this, filter)
    }
}
