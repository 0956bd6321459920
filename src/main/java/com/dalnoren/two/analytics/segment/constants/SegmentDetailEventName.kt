/*
 * Event names for listing detail actions. Each constant carries a display string, and toString
 * returns that string, so a constant can stand wherever an event name string is expected. Unlike
 * SegmentGenericEventName, this enum has no way to look up a constant from a string.
 */
package com.dalnoren.two.analytics.segment.constants

enum class SegmentDetailEventName(val eventName: String) : SegmentEventName {
    LISTING_VIEWED("Listing Viewed"),
    LISTING_SAVED("Listing Saved"),
    LISTING_UNSAVED("Listing Unsaved"),
    LISTING_SHARED("Listing Shared"),
    PHONE_CALLED("Phone Called"),
    CONTACT_REQUEST_CLICKED("Contact Request Clicked"),
    CONTACT_REQUEST_SUBMITTED("Contact Request Submitted"),
    VIEWING_REQUEST_CLICKED("Viewing Request Clicked"),
    VIEWING_REQUEST_SUBMITTED("Viewing Request Submitted"),
    BROCHURE_DOWNLOADED("Brochure Downloaded"),
    BROCHURE_REQUEST_CLICKED("Brochure Request Clicked"),
    BROCHURE_REQUEST_SUBMITTED("Brochure Request Submitted"),
    LISTING_RATED("Listing Rated"),
    LISTING_UNRATED("Listing Unrated"),
    LISTING_NOTE_DELETED("Listing Note Deleted"),
    LISTING_NOTE_ADDED("Listing Note Added"),
    MAP_MODE_SWITCHED("Map Mode Switched"),
    MORTGAGE_CONTACT_REQUEST_CLICKED("Mortgage Contact Request Clicked"),
    MORTGAGE_CONTACT_REQUEST_SUBMITTED("Mortgage Contact Request Submitted"),
    MORTGAGE_CALCULATION_TOOL_CLICKED("Mortgage Calculation Tool Clicked"),
    MAP_CLICKED("Map Clicked"),
    MEDIA_CLICKED("Media Clicked"),
    /**
     * The string that is sent is "Local Insights Clicked", which leaves out the word Preview found
     * in the constant name.
     */
    LOCAL_INSIGHTS_PREVIEW_CLICKED("Local Insights Clicked"),
    LOCAL_INSIGHTS_VIEWED("Local Insights Viewed"),
    FACILITIES_VIEW_CLICKED("Facilities View Clicked");

    /**
     * Returning eventName means string templates and concatenation give "Listing Viewed" instead
     * of LISTING_VIEWED.
     */
    override fun toString(): String {
        return eventName
    }
}
