/*
 * Receives analytics calls through SegmentPigeonApi and forwards each of the three kinds (event,
 * screen, nested event) unchanged to a SegmentAnalyticsPresenter that this object creates and
 * owns. Events and screens carry string-to-string payloads, while nested events take a nullable
 * map whose values may be of any type.
 */
package com.dalnoren.two.flutter.segment

import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.flutter.segment.SegmentTrackingPigeon.SegmentPigeonApi

class SegmentTrackingPigeonImpl : SegmentPigeonApi {

    private val segmentAnalyticsPresenter = SegmentAnalyticsPresenter()

    override fun trackEvent(eventName: String, payload: MutableMap<String, String>) {
        segmentAnalyticsPresenter.trackEventFromFlutterModule(eventName, payload)
    }

    override fun trackScreen(screenName: String, payload: MutableMap<String, String>) {
        segmentAnalyticsPresenter.trackScreenFromFlutterModule(screenName, payload)
    }

    override fun trackNestedEvent(eventName: String, payload: MutableMap<String, Any>?) {
        segmentAnalyticsPresenter.trackNestedEventFromFlutterModule(eventName, payload)
    }

}
