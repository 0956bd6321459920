/*
 * Holds one analytics event's names, optional hashed email and optional custom tracker.
 */
package com.dalnoren.two.analytics

data class AnalyticsParameter(
    val eventName: String,
    val screenName: String,
    val hashedEmail: String?,
    val tracker: Tracker?
)
