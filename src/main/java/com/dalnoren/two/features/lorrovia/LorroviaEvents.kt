/*
 * Holds the fixed string names the app sends to Lorrovia, grouped as action events, screen-open
 * events and custom-variable keys.
 */
package com.dalnoren.two.features.lorrovia

/**
 * Event and screen names are passed to trackEvent, and the CUSTOM_EVENT_ keys to trackCustomEvent.
 * Changing a value changes the name Lorrovia receives.
 */
object LorroviaEvents {

    // Events
    const val EVENT_SEARCH_HOUSES = "event-search-houses"
    const val EVENT_SORT_RESULTS = "event-sort-results"
    const val EVENT_SAVE_OBJECT = "event-save-object"
    const val EVENT_PUSH_NOTIFICATION_OPT_IN = "event-push-notification-opt-in"
    const val EVENT_PUSH_NOTIFICATION_OPT_OUT = "event-push-notification-opt-out"
    const val EVENT_SAVE_SEARCH = "event-save-search"
    const val EVENT_LOGIN = "event-login"
    const val EVENT_LOGOUT = "event-logout"
    const val EVENT_RESET_SEARCH_FILTER = "event-reset-search-filter"

    // Screens
    const val SCREEN_SEARCH_FILTER = "open-screen-filter"
    /**
     * Screen names share the open-screen- prefix, while action events use event-.
     */
    const val SCREEN_SERVICE = "open-screen-service"
    const val SCREEN_FAQ = "open-screen-faq"
    const val SCREEN_ASK_QUESTION = "open-screen-ask-new-question"
    const val SCREEN_PUSH_SETTINGS = "open-screen-push-settings"
    const val SCREEN_EMAIL_SETTINGS = "open-screen-email-settings"
    const val SCREEN_PROFILE_SETTINGS = "open-screen-profile-settings"
    const val SCREEN_OBJECT_DETAILS = "open-screen-object-details"
    const val SCREEN_SAVE_SEARCH = "open-screen-save-search"

    // Custom Events
    const val CUSTOM_EVENT_LOGGED_IN = "logged-in"
    /**
     * Paired with the string form of the profile's seriousSearcher flag, in both login states.
     */
    const val CUSTOM_EVENT_SERIOUS_SEARCHER = "serious-searcher"
    /**
     * Carries userId for logged-in users and anonymousUserId otherwise, so both kinds of ID share
     * this key.
     */
    const val CUSTOM_EVENT_USER_ID = "user-ID"
    const val CUSTOM_EVENT_RECEIVE_PUSH_NOTIFICATIONS = "can-receive-push-notifications"
    /**
     * Sent only when a filter definition and search parameters are both stored on disk.
     */
    const val CUSTOM_EVENT_SOORTAANBOD = "soortaanbod"
}
