package com.dalnoren.two.analytics

import androidx.annotation.StringRes

/**
 * Fluent builder for one analytics event. Each setter returns the tracker so calls can chain, and
 * track() sends what was set. In FundaAnalytics the values last until track() resets them, so a
 * chain left without track() carries into the next call.
 */
interface FundaAnalyticsTracker {
    /**
     * Track the event with pre-configured values in it.
     * @param trackers a [Tracker] array that specifies what platform to track the given information on
     */
    fun track(vararg trackers: Tracker)

    /**
     * Additional params that needs to be added in the event
     *
     * @param params [Map] of params in Key - Value pair
     * @return [FundaAnalyticsTracker] instance on which this method was called
     */
    fun params(params: Map<String, Any?>): FundaAnalyticsTracker

    /**
     * Resource Id of the screen that should be tracked.
     * @param res resource id of the String
     * @return [this] instance on which this function was called
     */
    fun screenName(@StringRes res: Int): FundaAnalyticsTracker

    /**
     * Screen name that should be tracked
     * @param name screen name as a String
     * @return [this] instance on which this function was called
     */
    fun screenName(name: String): FundaAnalyticsTracker

    /**
     * Event name that should be tracked
     * @param eventName name of the event
     * @return [this] instance on which this function was called
     */
    fun eventName(eventName: String): FundaAnalyticsTracker

    /**
     * Resource Id of the String that acts as an Event Name
     * @param res resource id of the text that needs to be tracked as an Event Name
     * @return [this] instance on which this function was called
     */
    fun eventName(@StringRes res: Int): FundaAnalyticsTracker
}
