/*
 * Keeps recent search suggestions newest first. Adding an equal entry moves it to the front
 * instead of duplicating it, and the last entry is dropped once the count passed in by the caller
 * reaches the cap.
 */
package com.dalnoren.two.features.search.models

import android.os.Parcelable
import com.dalnoren.two.features.zoekbox.SuggestionViewModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StoredSearchSuggestions(
    val suggestions: MutableList<SuggestionViewModel>
) : Parcelable {

    fun addSuggestion(suggestionsViewModel: SuggestionViewModel, numberOfStoredSuggestions: Int) {
        if (suggestions.contains(suggestionsViewModel)) {
            suggestions.remove(suggestionsViewModel)
        }

        if (numberOfStoredSuggestions >= MAX_NUMBER_OF_STORED_SUGGESTIONS) {
            suggestions.removeAt(suggestions.lastIndex)
        }

        suggestions.add(0, suggestionsViewModel)
    }
}
