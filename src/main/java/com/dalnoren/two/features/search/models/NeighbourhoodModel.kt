/*
 * Holds a parent area's label, value and geographical area type, plus a filter that defaults to a
 * new Filter built without arguments.
 */
package com.dalnoren.two.features.search.models

import com.dalnoren.two.features.multiplelocation.model.GeographicalAreaType
import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition

data class NeighbourhoodModel(val parentLabel: String, val parentValue: String, val parentGeographicalAreaType: GeographicalAreaType, val filter: FilterDefinition.Section.Filter = FilterDefinition.Section.Filter())
