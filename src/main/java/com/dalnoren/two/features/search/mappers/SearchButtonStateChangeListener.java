/*
 * Callback invoked once a search button view model has been updated.
 */
package com.dalnoren.two.features.search.mappers;

public interface SearchButtonStateChangeListener {
    void onSearchButtonUpdated();
}
