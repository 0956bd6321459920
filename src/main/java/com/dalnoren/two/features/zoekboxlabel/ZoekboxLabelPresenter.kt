/*
 * Builds a label view model from a SearchDefinition and passes it to the view interface. Locations
 * come from locationsWithoutHeelNederland. An empty list gives the "all" string. One location
 * gives its own label, two give "a + b", and three or more give the first label with a " + n
 * suffix" sublabel. The icon is my-location if any location is a current-location search,
 * otherwise a pin. Each update rebuilds the model from scratch.
 */
package com.dalnoren.two.features.zoekboxlabel

import android.content.res.Resources

import com.dalnoren.two.R
import com.dalnoren.two.features.multiplelocation.model.GeographicalAreaType
import com.dalnoren.two.features.multiplelocation.model.SearchDefinition
import com.dalnoren.two.features.multiplelocation.model.SearchLocation
import com.dalnoren.two.features.multiplelocation.model.getGeographicalTypeSuffix

class ZoekboxLabelPresenter(private val viewInterface: ZoekboxLabelViewInterface) {

    private fun getZoekBoxLabelViewModel(searchDefinition: SearchDefinition, resources: Resources): ZoekBoxLabelViewModel {
        // Computed before the empty check; for an empty list any is false, so that case always
        // gets the pin icon.
        val isCurrentLocation = searchDefinition.locationsWithoutHeelNederland().any { it.isCurrentLocationSearch }

        if (searchDefinition.locationsWithoutHeelNederland().isEmpty()) {
            return ZoekBoxLabelViewModel(resources.getString(R.string.zoekbox_label_all), "", mapZoekBoxLabelIcon(isCurrentLocation))
        }

        val (label, subLabel) = mapZoekBoxLabel(searchDefinition, resources)

        return ZoekBoxLabelViewModel(label, subLabel, mapZoekBoxLabelIcon(isCurrentLocation))
    }

    /**
     * Needs a non-empty list, since locations[0] is read. getZoekBoxLabelViewModel guarantees this
     * by returning early. One location, or three or more, yields only the first label.
     */
    private fun mapMultipleLocationLabel(searchDefinition: SearchDefinition): String {
        val locations = searchDefinition.locationsWithoutHeelNederland()

        if (locations.size == 2) {
            return "${locations[0].label} + ${locations[1].label}"
        }

        return locations[0].label
    }

    /**
     * One location whose first child is a Buurt gives "". One location with children of another
     * type gives the count plus suffix, for example "3 " + suffix(3). One location without
     * children, or two locations, gives "". For four locations the result is " + 3 " plus the
     * first location's suffix, used for all the others.
     */
    private fun mapMultipleLocationSubLabel(searchDefinition: SearchDefinition, resources: Resources): String {
        val locations = searchDefinition.locationsWithoutHeelNederland()

        val firstItemChildren = locations.firstOrNull()?.children?.firstOrNull()

        val firstLocation: SearchLocation = locations.firstOrNull() ?: return ""

        if (locations.size == 1 && (firstItemChildren != null)) {
            return if (firstItemChildren.geographicalAreaType == GeographicalAreaType.Buurt) ""
            else {
                val children = locations.first().children
                val childrenCount = children?.size ?: return ""
                "$childrenCount ${firstItemChildren.geographicalAreaType.getGeographicalTypeSuffix(childrenCount, resources)}"
            }
        }

        if (locations.size < 3) {
            return ""
        }

        val labelCount = locations.size - 1

        return " + $labelCount ${firstLocation.geographicalAreaType.getGeographicalTypeSuffix(labelCount, resources)}"
    }


    private fun mapZoekBoxLabel(searchDefinition: SearchDefinition, resources: Resources): Pair<String, String> {
        return Pair(
            mapMultipleLocationLabel(searchDefinition),
            mapMultipleLocationSubLabel(searchDefinition, resources)
        )
    }

    private fun mapZoekBoxLabelIcon(isCurrentLocationSearch: Boolean): Int {
        return if (isCurrentLocationSearch) {
            R.drawable.ic_my_location
        } else R.drawable.ic_pin

    }

    /**
     * A null definition binds nothing, so the view keeps its previous label.
     */
    fun updateZoekBoxLabel(resources: Resources, searchDefinition: SearchDefinition?) {
        if (searchDefinition != null) {
            viewInterface.bindZoekBox(getZoekBoxLabelViewModel(searchDefinition, resources))
        }
    }
}
