package com.dalnoren.two.features.serioussearcher

/**
 * Called on the main scheduler after the new value is stored in the profile.
 */
interface SeriousSearcherViewInterface {

    // New Serious searcher value updated
    fun seriousSearcherValueUpdated()
}
