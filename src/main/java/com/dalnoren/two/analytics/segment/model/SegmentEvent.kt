/*
 * Sealed root of the event kinds; both shared fields default to null.
 */
package com.dalnoren.two.analytics.segment.model

sealed class SegmentEvent(
    open val payload: Map<String, Any?>? = null,
    open val segmentIntegrations: SegmentIntegrations? = null
)
