/*
 * Holds two Gson-mapped maps, read from the JSON keys SegmentTracking and GoogleAnalytics, each
 * defaulting to empty.
 */
package com.dalnoren.two.analytics.segment.model

import com.google.gson.annotations.SerializedName

data class DetailTrackingModel(

    @SerializedName("SegmentTracking")
    var segmentTracking: HashMap<String, Any> = hashMapOf(),

    @SerializedName("GoogleAnalytics")
    var googleAnalytics: HashMap<String, Any> = hashMapOf()
)
