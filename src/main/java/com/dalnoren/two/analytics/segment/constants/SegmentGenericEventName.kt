/*
 * Generic event names, each with a display string that toString returns, plus a reverse lookup
 * from that string back to its constant.
 */
package com.dalnoren.two.analytics.segment.constants

enum class SegmentGenericEventName(val eventName: String) : SegmentEventName {
    MAKELAAR_SEARCH_HOME_SCREEN("Home Screen Makelaar Search"),
    SIGNED_IN("Signed In"),
    SIGNED_OUT("Signed Out"),
    SIGNED_UP("Signed Up"),
    LISTING_RESULTS_VIEWED("Listing Results Viewed"),
    MAP_LISTING_RESULTS_VIEWED("Map Listing Results Viewed"),
    LISTING_RESULTS_CLICKED("Listing Results Clicked"),
    FEATURED_LISTING_CLICKED("Featured Listing Clicked"),
    SAVED_LISTINGS_VIEWED("Saved Listings Viewed"),
    MAP_LISTING_RESULTS_CLICKED("Map Listing Results Clicked"),
    SEARCH_SAVED("Search Saved"),
    IN_APP_REVIEW_PROMPT_VIEWED("In App Review Prompt Viewed"),
    WAARDECHECK_ENTRY_CLICKED("Waardecheck Entry Clicked");

    override fun toString(): String {
        return eventName
    }

    companion object {
        /**
         * Scans values() in order and compares eventName exactly and case-sensitively:
         * from("Signed In") returns SIGNED_IN, while from("signed in") throws
         * IllegalArgumentException. Each call allocates a fresh values() array.
         */
        fun from(search: String): SegmentGenericEventName =
            values().find { it.eventName == search } ?: throw IllegalArgumentException("No TaskAction with value $search")
    }
}
