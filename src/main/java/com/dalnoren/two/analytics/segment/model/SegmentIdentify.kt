/*
 * Identify event that pairs an optional user id with the shared payload and integrations.
 */
package com.dalnoren.two.analytics.segment.model

data class SegmentIdentify(
    val userId: String? = null,
    override val payload: Map<String, Any?>? = null,
    override val segmentIntegrations: SegmentIntegrations? = null
) : SegmentEvent(payload, segmentIntegrations)
