/*
 * A single-constant enum holding an event name and a screen name, set through chainable builders
 * and reset to empty strings by clearValues.
 */
package com.dalnoren.two.analytics

enum class Tracker {
    GOOGLE_ANALYTICS;

    /**
     * Shared by every caller, because an enum constant is a single instance.
     */
    var eventName = ""
    var screenName = ""

    fun withScreenName(screenName: String) = apply { this.screenName = screenName }

    fun withEventName(eventName: String) = apply { this.eventName = eventName }

    fun clearValues() {
        screenName = ""
        eventName = ""
    }

}
