/*
 * Names each state a profile listing update can report, covering loading, empty, error, paging and
 * unsave outcomes.
 */
package com.dalnoren.two.features.profile

enum class ProfileListingViewState {
    LOGGED_OUT,
    LOADING,
    NO_RESULTS_SAVED,
    NO_RESULTS_NEW,
    ERROR,
    LOAD_LIST,
    LOAD_MORE_CLICKED,
    ITEM_REMOVED,
    SUCCESS_UNSAVE,
    FAILED_TO_UNSAVE,
    SHOW_SAVE_SEARCH_REDIRECT
}
