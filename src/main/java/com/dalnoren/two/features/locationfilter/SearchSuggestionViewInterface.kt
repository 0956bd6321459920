/*
 * Receives the finished suggestion list, header rows included, for display.
 */
package com.dalnoren.two.features.locationfilter

import com.dalnoren.two.features.zoekbox.SuggestionViewModel

interface SearchSuggestionViewInterface {
    fun showSuggestions(suggestions: MutableList<SuggestionViewModel>)
}
