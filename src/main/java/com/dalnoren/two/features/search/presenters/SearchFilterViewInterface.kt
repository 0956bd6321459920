/*
 * Declares what a search filter view must offer. It keeps chosen filter options and neighbourhoods
 * in memory and redraws the filters, errors and bell icon. It reacts to updated search definitions
 * and multi-select changes. It also opens the location filter screen with Bundle extras and a
 * request code, and shows the saved-search dialog.
 */
package com.dalnoren.two.features.search.presenters

import android.os.Bundle
import com.dalnoren.two.features.multiplelocation.model.SearchDefinition
import com.dalnoren.two.features.search.models.NeighbourhoodModel
import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition
import com.dalnoren.two.features.search.viewmodels.MultiSelectViewModel
import com.dalnoren.two.utils.ResponseCode
import com.dalnoren.two.utils.SelectedOption

interface SearchFilterViewInterface {
    fun updateSearchParametersInMemory(filter: FilterDefinition.Section.Filter, selectedOption: SelectedOption)

    fun updateFilters(filters: FilterDefinition)

    fun startLocationFilterActivity(extras: Bundle, requestCode: Int)

    fun addNeighbourhoodFilterOnMemory(neighbourhoodModel: NeighbourhoodModel)

    fun removeNeighbourhoodFilterFromMemory(query: String)

    fun populateError(error: ResponseCode.Type)

    fun onSearchDefinitionUpdated(searchDefinition: SearchDefinition)

    fun showSavedSearchDialog(extras: Bundle)

    fun onMultiSelectFilterChanged(multiSelectViewModel: MultiSelectViewModel)

    fun initSaveSearch()

    fun refreshFilterUi()

    fun toggleBellIconVisibility(show: Boolean)
}
