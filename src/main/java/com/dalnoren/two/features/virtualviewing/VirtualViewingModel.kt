/*
 * Gson model of a section; each JSON key maps to a nullable field that stays null when the key is
 * absent.
 */
package com.dalnoren.two.features.virtualviewing

import com.dalnoren.two.model.objectdetail.SectionBaseModel
import com.google.gson.annotations.SerializedName

class VirtualViewingModel(
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Descriptions")
    val descriptions: List<String>? = null,
    @SerializedName("Link")
    val link: String? = null
) : SectionBaseModel() {

    @SerializedName("LinkText")
    var linkText: String? = null

    /**
     * Private setters leave these to Gson, which writes fields by reflection.
     */
    @SerializedName("ContentPageUrl")
    var contentPageUrl: String? = null
        private set

    @SerializedName("Live")
    var live: Boolean? = null
        private set
}
