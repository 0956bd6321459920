/*
 * Produces a one-line summary of the selected search locations, based on which locations remain
 * after locationsWithoutHeelNederland(). If none remain, it shows the first location's own label.
 * If one remains, it shows that label, followed by a child count when children exist. If several
 * remain, it shows the first label plus a count of the others.
 */
package com.dalnoren.two.features.search.mappers

import android.content.res.Resources
import com.dalnoren.two.features.multiplelocation.model.SearchDefinition
import com.dalnoren.two.features.multiplelocation.model.SearchLocation
import com.dalnoren.two.features.multiplelocation.model.getGeographicalTypeSuffix

object SelectedLocationLabelMapper {

    /**
     * Calls first() without a check, which is only safe because getLabel calls this method just
     * when two or more locations remain. For example, three locations with "A" first give "A + 2 "
     * followed by the suffix for 2.
     */
    private fun multipleParentLocationLabel(
        resources: Resources,
        searchDefinition: SearchDefinition
    ): String {
        val locationsWithoutHeelNederland: List<SearchLocation> = searchDefinition.locationsWithoutHeelNederland()
        val size = locationsWithoutHeelNederland.size
        val firstElement = locationsWithoutHeelNederland.first()

        return firstElement.label + " + " + (size - 1) + " " +
                firstElement.geographicalAreaType.getGeographicalTypeSuffix(
                    size - 1,
                    resources
                )
    }

    fun getLabel(resources: Resources, searchDefinition: SearchDefinition): String {
        // An empty selection gives an empty label.
        if (searchDefinition.locations.isEmpty()) return ""
        val locationsWithoutHeelNederland = searchDefinition.locationsWithoutHeelNederland()

        // If no locations remain after filtering, the first unfiltered location's label is used.
        return if (locationsWithoutHeelNederland.isEmpty()) {
            val singleHeelNederLand = searchDefinition.locations.firstOrNull()?.label ?: ""

            singleHeelNederLand
        } else if (locationsWithoutHeelNederland.size == 1) {
            val singleParentLocation = locationsWithoutHeelNederland.first()
            if (!searchDefinition.locationHasChildren()) {
                //This location except for the heel nederland doesn't have children
                singleParentLocation.label
            } else {
                // If the children list is empty even though locationHasChildren() is true,
                // firstOrNull yields null and the plain label is returned. Otherwise, three
                // children give "A • 3 " followed by the first child's suffix for 3.
                val childCount = singleParentLocation.children?.size ?: 0
                singleParentLocation.children?.firstOrNull()?.let {
                    singleParentLocation.label + " • " + childCount + " " + it.geographicalAreaType.getGeographicalTypeSuffix(
                        childCount,
                        resources
                    )
                } ?: singleParentLocation.label
            }
        } else {
            multipleParentLocationLabel(resources, searchDefinition)
        }
    }
}
