/*
 * Receives search suggestions after a successful suggestion request.
 */
package com.dalnoren.two.features.locationfilter

import com.dalnoren.two.features.zoekbox.SearchSuggestions

interface LocationFilterCallback {
    fun onSuggestionsSuccess(model: SearchSuggestions)
}
