package com.dalnoren.two.analytics.segment.model.payload

/**
 * One selected search filter as reported to Segment: its key and its value.
 */
data class SearchFilterPayload(
    val key: String,

    val value: String?,
)
