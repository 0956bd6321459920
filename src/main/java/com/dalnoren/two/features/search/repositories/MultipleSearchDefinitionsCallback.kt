/*
 * Receives every fetched search definition, keyed by its soortAanbod string, once all requests
 * succeed.
 */
package com.dalnoren.two.features.search.repositories

import com.dalnoren.two.features.multiplelocation.model.SearchDefinition

/**
 * Interface with multiple search definitions callback.
 */
interface MultipleSearchDefinitionsCallback {
    fun onSearchDefinitionReceived(searchDefinitions: MutableMap<String, SearchDefinition>?)
}
