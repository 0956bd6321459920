/*
 * A filter category read by Gson: its display title, the UrlValue string naming it, and its nested
 * subcategories.
 */
package com.dalnoren.two.features.pointsofinterest.model

import com.google.gson.annotations.SerializedName

class POICategory {
    @SerializedName("Title")
    var title: String = ""

    @SerializedName("UrlValue")
    var urlValue: String = ""

    @SerializedName("SubCategories")
    var subCategories: List<POISubCategory> = emptyList()
}
