/*
 * Callbacks the save-search presenter uses to drive the screen's busy state, outcome messages,
 * filter labels and query string.
 */
package com.dalnoren.two.features.savedsearch

interface SavedSearchViewInterface {

    fun onActiveSavedSearch()
    fun onInactiveSavedSearch()
    fun onSavedSearchSuccess()
    fun onSavedSearchFailed()

    fun showProgressBar()
    fun hideProgressBar()

    fun showNewSearch()
    fun bindViewModel(labels: List<String>)

    var savedSearchStr: String?
}
