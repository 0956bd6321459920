/*
 * Holds the text, flags and location data for one row of a search suggestion list, such as a
 * header row, a location row or an error row. It is parcelable, so it can be saved in or passed
 * through a Bundle. Rows are compared only by what they show and their location fields.
 */
package com.dalnoren.two.features.zoekbox

import android.location.Location
import android.os.Parcelable
import com.dalnoren.two.features.multiplelocation.model.SearchDefinition
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property, including those left out of equality, so a
 * parcelled copy still carries searchParameterLink and searchDefinition.
 */
@Parcelize
data class SuggestionViewModel(
    var firstLine: String = "",
    var secondLine: String = "",
    var totalCount: String = "",
    var locationTerm: String = "",
    var geoIdentifier: String? = null,
    var searchParameterLink: String = "",
    var isLocationSearch: Boolean = false,
    var isSuggestionHeader: Boolean = false,
    var suggestionHeader: String = "",
    var isTotalCountVisible: Boolean = false,
    var textAndIconColorHexValue: String? = null,
    var isCurrentLocationSelected: Boolean = false,
    var searchDefinition: SearchDefinition? = null,
    var errorState: SearchSuggestionsViewModel.ErrorState? = null
) : Parcelable {

    /**
     * Copies firstLine into locationTerm and builds geoIdentifier with longitude before latitude
     * and a trailing slash. For example, longitude 4.9 and latitude 52.37 give
     * "currentlocation-4.9,52.37/". Both fields feed hashCode, so call this before putting the
     * object in a hash-based collection.
     */
    fun setGeoIdentifierForCurrentLocation(location: Location) {
        locationTerm = firstLine
        geoIdentifier = "currentlocation-${location.longitude},${location.latitude}/"
    }

    // searchParameterLink and searchDefinition are left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SuggestionViewModel

        if (firstLine != other.firstLine) return false
        if (secondLine != other.secondLine) return false
        if (totalCount != other.totalCount) return false
        if (locationTerm != other.locationTerm) return false
        if (geoIdentifier != other.geoIdentifier) return false
        if (isLocationSearch != other.isLocationSearch) return false
        if (isSuggestionHeader != other.isSuggestionHeader) return false
        if (suggestionHeader != other.suggestionHeader) return false
        if (isTotalCountVisible != other.isTotalCountVisible) return false
        if (textAndIconColorHexValue != other.textAndIconColorHexValue) return false
        if (isCurrentLocationSelected != other.isCurrentLocationSelected) return false
        if (errorState != other.errorState) return false

        return true
    }

    /**
     * Uses the same twelve fields as equals, so equal rows hash alike. Each nullable field that is
     * null adds 0 at its step.
     */
    override fun hashCode(): Int {
        var result = firstLine.hashCode()
        result = 31 * result + secondLine.hashCode()
        result = 31 * result + totalCount.hashCode()
        result = 31 * result + locationTerm.hashCode()
        result = 31 * result + (geoIdentifier?.hashCode() ?: 0)
        result = 31 * result + isLocationSearch.hashCode()
        result = 31 * result + isSuggestionHeader.hashCode()
        result = 31 * result + suggestionHeader.hashCode()
        result = 31 * result + isTotalCountVisible.hashCode()
        result = 31 * result + (textAndIconColorHexValue?.hashCode() ?: 0)
        result = 31 * result + isCurrentLocationSelected.hashCode()
        result = 31 * result + (errorState?.hashCode() ?: 0)
        return result
    }
}
