/*
 * Opt-out event carrying only a boolean state, so payload and integrations stay null.
 */
package com.dalnoren.two.analytics.segment.model

data class SegmentOptOut(val state: Boolean) : SegmentEvent()
