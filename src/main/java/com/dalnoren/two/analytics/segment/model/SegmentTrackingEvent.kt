/*
 * Track event identified by a typed event name; payload and integrations override the base fields
 * and default to null.
 */
package com.dalnoren.two.analytics.segment.model

import com.dalnoren.two.analytics.segment.constants.SegmentEventName

data class SegmentTrackingEvent(
    val eventName: SegmentEventName,
    override val payload: Map<String, Any?>? = null,
    override val segmentIntegrations: SegmentIntegrations? = null,
) : SegmentEvent(payload, segmentIntegrations)
