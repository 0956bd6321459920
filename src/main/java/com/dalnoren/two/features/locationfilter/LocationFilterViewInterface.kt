/*
 * Declares what a location filter screen exposes: view and search-box setup, showing suggestions,
 * and adding or removing chosen locations singly, in bulk, by position or all at once. It also
 * covers keyboard, focus and location permission handling, and ending the screen with a result
 * Intent.
 */
package com.dalnoren.two.features.locationfilter

import android.content.Intent
import com.dalnoren.two.features.multiplelocation.model.SearchLocation
import com.dalnoren.two.features.zoekbox.SuggestionViewModel

interface LocationFilterViewInterface {

    fun initViewComponents()

    fun setZoekBoxListener()

    /**
     * The parameter is nullable, so implementations must handle a missing suggestion list.
     */
    fun updateSuggestions(suggestions: List<SuggestionViewModel>?)

    fun addLocation(selectedLocation: SearchLocation)

    fun addLocations(selectedLocations: List<SearchLocation>)

    fun removeLocation(position: Int)

    fun zoekBoxSelectAll()

    fun resetZoekBox()

    fun bindViewModel(viewModel: LocationFilterViewModel)

    fun requestLocationPermission()

    fun showKeyBoard()

    fun hideKeyboard()

    fun requestFocusOnZoekBox()

    fun removeAllLocations()

    fun finishLocationActivityWithResult(intent: Intent)

    fun onBackPressed()
}
