/*
 * Value object holding a location and its type as plain strings.
 */
package com.dalnoren.two.analytics.segment.model.payload

data class SearchLocationPayload(
    val location: String,

    val locationType: String,
)
