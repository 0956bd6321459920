/*
 * Describes one search-result entry as Gson reads it from JSON, with each annotated field filled
 * from the key named in its @SerializedName. Nested Action and Foto types hold per-entry actions
 * and photos. Fields with initializers keep those values when their key is missing, because Gson
 * builds the object through the class's no-argument constructor.
 */
package com.dalnoren.two.features.compactresultlist

import com.dalnoren.two.features.unifiedbanner.NativeAdTemplate
import com.dalnoren.two.features.unifiedbanner.NetworkAdSize
import com.dalnoren.two.model.`object`.RichTextLine
import com.google.gson.annotations.SerializedName

class ResultListModel {
    /**
     * One entry of the Actions list. It carries its own messages and link, and an Int read from
     * the "Action" key.
     */
    class Action {
        @SerializedName("ErrorMessage")
        var errorMessage: String? = null

        @SerializedName("Link")
        var link: String? = null

        @SerializedName("SuccessMessage")
        var successMessage: String? = null

        /**
         * The field name and JSON key differ, so a rename must keep the annotation's "Action".
         */
        @SerializedName("Action")
        var saveAction = 0
    }

    /**
     * All parameters have defaults, so Kotlin also emits a no-argument constructor, and missing
     * keys leave link and width null.
     */
    data class Foto(@SerializedName("Link") var link: String? = null, @SerializedName("Width") var width: Int? = null)

    @SerializedName("Version")
    var version = 0

    @SerializedName("Link")
    var link: String? = null

    @SerializedName("WebLink")
    var webLink: String? = null

    @SerializedName("ShowExternLabel")
    var showExternLabel = false

    /**
     * Starts as an empty list rather than null, so callers can add labels without creating one.
     */
    @SerializedName("ResultListLabels")
    var resultListLabels: MutableList<LabelBaseModel> = ArrayList()

    @SerializedName("AdUnit")
    var adUnit = ""

    @SerializedName("AlertTitle")
    var alertTitle: String? = null

    @SerializedName("AlertMessage")
    var alertMessage: String? = null

    @SerializedName("ItemType")
    var itemType = 0

    @SerializedName("SoortAanbod")
    var soortAanbod: String? = null

    @SerializedName("Info")
    var info: List<RichTextLine>? = null

    @SerializedName("Branche")
    var branche = 0

    @SerializedName("Fotos")
    var fotos: MutableList<Foto>? = null

    @SerializedName("Products")
    var products: MutableList<Int>? = null

    /**
     * Read from the single "Foto" key, separate from the "Fotos" list above.
     */
    @SerializedName("Foto")
    var photoUrl: String? = null

    @SerializedName("SummaryText")
    var summaryText: List<RichTextLine>? = null

    @SerializedName("ContentUrl")
    var contentUrl: String? = null

    @SerializedName("GlobalId")
    var globalId: Long? = null

    @SerializedName("Actions")
    var actions: MutableList<Action>? = null

    @SerializedName("CookiePolicyLink")
    var cookiePolicyLink: String? = null

    @SerializedName("AdTemplates")
    var adTemplates: MutableList<NativeAdTemplate>? = null

    @SerializedName("AdSizes")
    var adSizes: MutableList<NetworkAdSize>? = null



}
