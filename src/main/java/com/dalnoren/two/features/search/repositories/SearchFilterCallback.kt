/*
 * Reports a neighbourhood lookup's outcome, echoing back the query and aanbod the caller passed.
 */
package com.dalnoren.two.features.search.repositories

import com.dalnoren.two.features.search.models.NeighbourhoodModel

interface SearchFilterCallback {
    fun onNeighborhoodSuccess(model: NeighbourhoodModel, query: String, aanbod: String)

    fun onNeighborhoodError(aanbod: String)
}
