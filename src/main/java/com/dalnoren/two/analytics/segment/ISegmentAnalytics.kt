/*
 * Declares the Segment analytics contract: identifying a user, tracking events and screens from
 * typed models or from raw names and maps sent by a Flutter module, resetting identity, and
 * switching opt-out. Every tracking call takes a DefaultPayload that supplies shared context such
 * as login and consent flags.
 */
package com.dalnoren.two.analytics.segment

import com.dalnoren.two.analytics.segment.model.SegmentIdentify
import com.dalnoren.two.analytics.segment.model.SegmentScreen
import com.dalnoren.two.analytics.segment.model.SegmentTrackingEvent
import com.dalnoren.two.analytics.segment.model.payload.DefaultPayload

interface ISegmentAnalytics {
    fun identifyWithSegmentIdentity(defaultPayload: DefaultPayload,  segmentIdentify: SegmentIdentify)
    fun identifyWithSegmentUserId(defaultPayload: DefaultPayload?)
    fun trackEvent(defaultPayload: DefaultPayload, segmentTrackingEvent: SegmentTrackingEvent)
    /**
     * Takes a flat string map, while the nested variant accepts a nullable map of any values.
     */
    fun trackEventFromFlutterModule(
        defaultPayload: DefaultPayload,
        eventName: String,
        payload: Map<String, String>
    )
    fun trackNestedEventFromFlutterModule(
        defaultPayload: DefaultPayload,
        eventName: String, payload: Map<String, Any?>?
    )
    fun trackScreen(defaultPayload: DefaultPayload, segmentScreen: SegmentScreen)
    fun trackScreenFromFlutterModule(
        defaultPayload: DefaultPayload,
        screenName: String,
        payload: Map<String, String>
    )
    fun reset()
    fun opt(state: Boolean)
}
