/*
 * Receives one search definition fetched by query, and only on success.
 */
package com.dalnoren.two.features.search.repositories

import com.dalnoren.two.features.multiplelocation.model.SearchDefinition

/**
 * Interface with search definitions callback.
 */
interface SearchDefinitionsCallback {
    fun onSearchDefinitionReceived(searchDefinition: SearchDefinition)
}
