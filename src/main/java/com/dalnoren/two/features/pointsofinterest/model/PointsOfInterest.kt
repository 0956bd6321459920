/*
 * Top-level list of points of interest. It stays null, not empty, when the key is missing.
 */
package com.dalnoren.two.features.pointsofinterest.model

import com.google.gson.annotations.SerializedName

class PointsOfInterest {
    @SerializedName("PointsOfInterest")
    var pointsOfInterest: List<POIResponseModel>? = null
}
