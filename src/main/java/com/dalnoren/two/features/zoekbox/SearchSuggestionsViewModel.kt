/*
 * Holds the suggestion box state as a Parcelable: the current and stored suggestion lists, plus a
 * selected index that defaults to 0.
 */
package com.dalnoren.two.features.zoekbox

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SearchSuggestionsViewModel(
        var suggestions: MutableList<SuggestionViewModel> = mutableListOf(),
        var storedSuggestions: MutableList<SuggestionViewModel> = mutableListOf(),
        var selectedPosition: Int = 0
) : Parcelable {

        @Parcelize
        class ErrorState(
                var text: Int = 0
        ) : Parcelable
}
