/*
 * Models the JSON suggestion response for Gson: the top-level "Suggestions" array fills a list of
 * nested ZoekSuggestion entries, and it defaults to empty when absent.
 */
package com.dalnoren.two.features.zoekbox

import com.google.gson.annotations.SerializedName

data class SearchSuggestions(
        @SerializedName("Suggestions")
        val suggestions: MutableList<ZoekSuggestion> = mutableListOf<ZoekSuggestion>()
) {
        /**
         * Each field is bound to its capitalised JSON key, and all of them are Strings, so
         * TotalResultCount must be parsed before any numeric use.
         */
        data class ZoekSuggestion(
                @SerializedName("LocationName")
                val locationName: String,
                @SerializedName("LocationNiveau")
                val locationNiveau: String,
                @SerializedName("TotalResultCount")
                val totalResultCount: String,
                @SerializedName("LocationTerm")
                val locationTerm: String,
                @SerializedName("GeoIdentifier")
                val geoIdentifier: String,
                @SerializedName("SearchParameterLink")
                val searchParameterLink: String
        )
}
