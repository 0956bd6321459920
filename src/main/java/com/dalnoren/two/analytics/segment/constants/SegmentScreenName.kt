package com.dalnoren.two.analytics.segment.constants

/**
 * screenName is private, so toString is the only way to read it. "$screen" for RESULT_LIST_SCREEN
 * yields "listing_results", while name yields "RESULT_LIST_SCREEN". Renaming a constant changes
 * nothing sent; editing a string changes the screen name recorded in analytics.
 */
enum class SegmentScreenName(private val screenName: String) {
    RESULT_LIST_SCREEN("listing_results"),                  // Result list
    COMPACT_RESULT_LIST_SCREEN("listing_results_compact"),  // Compact result list
    MAP_SEARCH_SCREEN("map"),                               // Map search
    SORT_SCREEN("sorting_options"),                         // Sorting options
    DETAIL_OBJECT_SCREEN("listing"),                        // Listing object
    DETAIL_MAP_SCREEN("listing_map"),                       // Listing map
    DETAIL_PHOTOS_SCREEN("listing_photos_fullscreen"),      // Listing fullscreen photos
    DETAIL_VIDEO_SCREEN("listing_video_fullscreen"),        // Listing fullscreen video
    DETAIL_FLOORPLAN_SCREEN("listing_floorplan_fullscreen"),// Listing fullscreen floorplans
    /**
     * "listing_360photos_fullscreen" does not contain MediaProperties.PHOTO_360, so the two
     * strings are not interchangeable.
     */
    DETAIL_PHOTOS360_SCREEN("listing_360photos_fullscreen"),// Listing fullscreen 360 photos
    DETAIL_CONTACT_SCREEN("listing_contact"),               // Listing contact broker
    DETAIL_PLAN_VISIT_SCREEN("listing_plan_visit"),         // Listing viewing request
    DETAIL_NOTES_SCREEN("listing_notes"),                   // Listing notes
    DETAIL_BROCHURE_REQUEST_SCREEN("request_brochure"),     // Listing brochure requests
    DETAIL_MLI_SCREEN("mortgage_calculator"),               // Listing mortgage calculator
    FEEDBACK_SCREEN("feedback_form"),                       // Feedback: feedback form
    ABOUT_SCREEN("about_the_app"),                          // About
    LEGAL_SCREEN("terms_and_policy"),                       // Legal documents
    TERMS_SCREEN("terms"),                                  // Terms and conditions
    COOKIE_POLICY_SCREEN("cookie_policy"),                  // Cookie policy
    PRIVACY_POLICY_SCREEN("privacy_policy"),                // Privacy policy
    COMMON_QUESTIONS_SCREEN("common_questions"),            // Help: common questions
    SPECIFIC_QUESTION_SCREEN("specific_question"),          // Help: question details
    FILTER_SCREEN("filters"),                               // Filters
    LOCATION_FILTER_SCREEN("location_filter"),              // Location in filters
    LOGIN_SCREEN("login"),                                  // Login
    CREATE_ACCOUNT_SCREEN("create_account"),                // Create account
    RESET_PASSWORD_SCREEN("reset_password"),                // Forgot password
    SAVED_LIST_SCREEN("saved_listings"),                    // Saved
    NEW_LIST_SCREEN("new_listings"),                        // New
    SETTINGS_SCREEN("settings"),                            // Settings
    PUSH_NOTIFICATIONS_SETTINGS_SCREEN("push_notifications_settings"),  // Push Notification settings
    EMAIL_SETTINGS_SCREEN("email_settings"),                            // Email settings
    SAVE_SEARCH_SCREEN("save_search"),                      // Save Search
    LOCAL_INSIGHTS_SECTION_VIEWED("local_insights_section_viewed"),                      // Local Insights Viewed
    /**
     * This value keeps spaces and capitals, unlike the snake_case values around it.
     */
    POP_UP("Pop Up Viewed"),                                 // Generic modal view
    UNKNOWN("unknown");

    override fun toString(): String {
       return screenName
    }
}
