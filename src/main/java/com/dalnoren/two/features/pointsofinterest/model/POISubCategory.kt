/*
 * Leaf filter entry read by Gson: a title and a UrlValue, both empty by default.
 */
package com.dalnoren.two.features.pointsofinterest.model

import com.google.gson.annotations.SerializedName

class POISubCategory {
    @SerializedName("Title")
    var title: String = ""

    @SerializedName("UrlValue")
    var urlValue: String = ""
}
