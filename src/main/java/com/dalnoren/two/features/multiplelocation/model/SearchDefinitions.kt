/*
 * Keeps one SearchDefinition per offer kind, keyed by that kind's stringValue. It can also build a
 * starting set in which KOOP, HUUR and NIEUWBOUW each search on the whole country.
 */
package com.dalnoren.two.features.multiplelocation.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SearchDefinitions(
    var searchDefinitions: MutableMap<String, SearchDefinition>
): Parcelable {
    companion object DefaultSearchDefinitions {
        /**
         * Builds new maps, lists and locations on every call, so changing the returned object
         * never alters later defaults. Each definition holds only a Land location. As a result,
         * searchingOnHeelNederland is true, locationHasChildren is false and selectedLocations is
         * empty.
         */
        fun defaultSearchDefinitions(): SearchDefinitions {
            return SearchDefinitions(
                mutableMapOf(
                    Pair(
                        SoortAanbodEnum.KOOP.stringValue,
                        SearchDefinition(
                            SoortAanbodEnum.KOOP,
                            mutableListOf(SearchLocation(GeographicalAreaType.Land, "Nederland", value = "heel-nederland"))
                        )
                    ),
                    Pair(
                        SoortAanbodEnum.HUUR.stringValue,
                        SearchDefinition(
                            SoortAanbodEnum.HUUR,
                            mutableListOf(SearchLocation(GeographicalAreaType.Land, "Nederland", value = "heel-nederland"))
                        )
                    ),
                    Pair(
                        SoortAanbodEnum.NIEUWBOUW.stringValue,
                        SearchDefinition(
                            SoortAanbodEnum.NIEUWBOUW,
                            mutableListOf(SearchLocation(GeographicalAreaType.Land, "Nederland", value = "heel-nederland"))
                        )
                    )
                )
            )
        }
    }
}
