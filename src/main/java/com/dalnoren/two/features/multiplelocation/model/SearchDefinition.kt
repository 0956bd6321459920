/*
 * Holds the chosen locations for one SoortAanbodEnum and works out what a search actually covers.
 * A Land entry stands for the whole country. locationsWithoutHeelNederland drops it, and both
 * locationHasChildren and selectedLocations build on that filtered list. Gson maps the JSON keys,
 * and Parcelize lets the object pass between Android components.
 */
package com.dalnoren.two.features.multiplelocation.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SearchDefinition(
    @SerializedName("SoortAanbod")
    val soortAanbod: SoortAanbodEnum,

    @SerializedName("Locations")
    var locations: MutableList<SearchLocation> = mutableListOf()
) : Parcelable {

    val selectedLocations: MutableList<SearchLocation>
        get() {
            // If the first location other than Land has children (a place's neighbourhoods), those
            // children are the whole selection. Otherwise every location except Land is selected.
            val result: MutableList<SearchLocation> = if (locationHasChildren()) {
                val parent = locationsWithoutHeelNederland().firstOrNull()
                parent?.children?.toMutableList() ?: mutableListOf()
            } else {
                locationsWithoutHeelNederland().toMutableList()
            }
            // The list is new, but its elements are the same SearchLocation objects stored in
            // locations or children. Setting the flag therefore changes those stored objects, and
            // only the first CurrentLocation entry is marked.
            result.firstOrNull { it.geographicalAreaType == GeographicalAreaType.CurrentLocation }?.isCurrentLocationSearch = true
            return result
        }

    fun locationHasChildren(): Boolean {
        if (locations.isEmpty()) {
            return false
        }
        val parent = locationsWithoutHeelNederland().firstOrNull()
        return parent?.children?.isNotEmpty() ?: false
    }

    fun locationsWithoutHeelNederland(): List<SearchLocation> {
        return locations.filter {
            it.geographicalAreaType != GeographicalAreaType.Land
        }
    }

    fun searchingOnHeelNederland(): Boolean {
        // A list such as [Land, Plaats] gives false, because the whole country counts only when
        // Land is the sole entry.
        return locations.size == 1 && locations.firstOrNull()?.geographicalAreaType == GeographicalAreaType.Land
    }

    fun copy(searchDefinition: SearchDefinition): SearchDefinition {
        // Builds the result from the argument and ignores the receiver. The new list is separate,
        // but it shares its SearchLocation objects with the source.
        return SearchDefinition(searchDefinition.soortAanbod, searchDefinition.locations.toList().toMutableList())
    }

    val isCurrentLocationSearch get() = locations.any { it.geographicalAreaType == GeographicalAreaType.CurrentLocation }
}
