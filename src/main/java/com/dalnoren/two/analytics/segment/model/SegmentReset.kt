/*
 * Singleton reset event carrying no data; inherited payload and integrations stay null.
 */
package com.dalnoren.two.analytics.segment.model

object SegmentReset : SegmentEvent()
