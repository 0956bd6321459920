/*
 * Shows or hides the radius filter of a channel by editing that filter's dependsOn list. Hiding
 * removes any existing buurt and locatie dependencies and then adds fresh ones; showing only
 * removes them. Keys are channel-prefixed for HUUR and NIEUWBOUW, and plain for every other
 * channel. After each edit, the whole filter definition is passed to the callback. If the radius
 * filter or its dependsOn list is missing, nothing changes and the callback is not called.
 */
package com.dalnoren.two.features.search.presenters

import androidx.annotation.VisibleForTesting
import com.dalnoren.two.features.multiplelocation.model.SoortAanbodEnum
import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition

private const val LOCATION_FILTER = "locatie"
private const val NEIGHBOORHOOD_FILTER = "buurt"
private const val RADIUS_FILTER = "straal"

class SearchFilterDependencyManager(private val callBack: ISearchFilterDependencyCallBack) {

    /**
     * Unlike the analytics mapper, this returns the plain "locatie" for any channel other than
     * HUUR and NIEUWBOUW, not just for KOOP.
     */
    private fun mapLocationFilterKey(soortAanbod: String): String {
        return when (soortAanbod) {
            SoortAanbodEnum.HUUR.stringValue -> "${SoortAanbodEnum.HUUR.stringValue}_locatie"
            SoortAanbodEnum.NIEUWBOUW.stringValue -> "${SoortAanbodEnum.NIEUWBOUW.stringValue}_locatie"
            else -> LOCATION_FILTER
        }
    }

    private fun mapNeighbourhoodFilterKey(soortAanbod: String): String {
        return when (soortAanbod) {
            SoortAanbodEnum.HUUR.stringValue -> "${SoortAanbodEnum.HUUR.stringValue}_buurt"
            SoortAanbodEnum.NIEUWBOUW.stringValue -> "${SoortAanbodEnum.NIEUWBOUW.stringValue}_buurt"
            else -> NEIGHBOORHOOD_FILTER
        }
    }

    private fun mapRadiusFilterKey(soortAanbod: String): String {
        return when (soortAanbod) {
            SoortAanbodEnum.HUUR.stringValue -> "${SoortAanbodEnum.HUUR.stringValue}_straal"
            SoortAanbodEnum.NIEUWBOUW.stringValue -> "${SoortAanbodEnum.NIEUWBOUW.stringValue}_straal"
            else -> RADIUS_FILTER
        }
    }

    private fun removeBuurtDependency(
        dependsOn: MutableList<FilterDefinition.Section.Filter.DependsOn>,
        soortAanbod: String,
    ) {
        // Only the first matching entry is removed, so if two matching entries are already
        // present, one of them stays.
        val index = dependsOn.indexOfFirst {
            it.filterKey == this.mapNeighbourhoodFilterKey(soortAanbod)
        }
        if (index != -1) {
            dependsOn.removeAt(index)
        }
    }

    private fun removeLocatieDependency(
        dependsOn: MutableList<FilterDefinition.Section.Filter.DependsOn>,
        soortAanbod: String,
    ) {
        val index = dependsOn.indexOfFirst {
            it.filterKey == this.mapLocationFilterKey(soortAanbod)
        }
        if (index != -1) {
            dependsOn.removeAt(index)
        }
    }

    /**
     * This method returns the dependency which must be added if you want to hide the filter
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getBuurtDependency(soortAanbod: String): FilterDefinition.Section.Filter.DependsOn {
        return FilterDefinition.Section.Filter.DependsOn().apply {
            this.filterKey = mapNeighbourhoodFilterKey(soortAanbod)
            // This regex matches a value that contains no "/" and does not start with
            // "currentlocation", e.g. "x" but not "x/y" or "currentlocation".
            this.regex = "^(?!currentlocation)(((?![/]).)*)$"
        }
    }

    /**
     * This method returns the dependency which must be added if you want to hide the filter
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getLocatieDependency(soortAanbod: String): FilterDefinition.Section.Filter.DependsOn {
        return FilterDefinition.Section.Filter.DependsOn().apply {
            this.filterKey = mapLocationFilterKey(soortAanbod)
            this.regex = "^(?!currentlocation)(((?![/]).)*)$"
        }
    }

    /**
     * The local named buurtFilter holds the radius filter looked up by mapRadiusFilterKey.
     */
    fun hideRadiusFilter(filterDefinition: FilterDefinition, soortAanbod: String) {
        val buurtFilter = filterDefinition.getFilterWithKey(mapRadiusFilterKey(soortAanbod))
        buurtFilter?.dependsOn?.run {
            // first make sure that there are no "old" dependencies on a buurt filter
            this@SearchFilterDependencyManager.removeBuurtDependency(this, soortAanbod)
            this@SearchFilterDependencyManager.removeLocatieDependency(this, soortAanbod)
            // then add ours
            this@SearchFilterDependencyManager.getBuurtDependency(soortAanbod).also {
                this.add(it)
            }
            this@SearchFilterDependencyManager.getLocatieDependency(soortAanbod).also {
                this.add(it)
            }
            callBack.updateFilterDefinition(filterDefinition)
        }
    }

    fun showRadiusFilter(filterDefinition: FilterDefinition, soortAanbod: String) {
        // The reverse of hideRadiusFilter. Calling it when no such dependencies exist still
        // notifies the callback.
        val buurtFilter = filterDefinition.getFilterWithKey(mapRadiusFilterKey(soortAanbod))
        buurtFilter?.dependsOn?.run {
            // now here we remove the hide dependency
            this@SearchFilterDependencyManager.removeLocatieDependency(this, soortAanbod)
            this@SearchFilterDependencyManager.removeBuurtDependency(this, soortAanbod)
            callBack.updateFilterDefinition(filterDefinition)
        }
    }
}
