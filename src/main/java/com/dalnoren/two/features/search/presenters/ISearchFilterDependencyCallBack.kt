/*
 * Receives a filter definition after its dependency list has been edited.
 */
package com.dalnoren.two.features.search.presenters

import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition

interface ISearchFilterDependencyCallBack {
    fun updateFilterDefinition(filterDefinition: FilterDefinition)
}
