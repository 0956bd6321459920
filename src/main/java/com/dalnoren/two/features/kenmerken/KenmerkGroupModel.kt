/*
 * Gson-mapped data for a group of feature entries. A group holds an optional banner, a title and a
 * list of items. Each item can hold its own list of items, so entries nest to any depth. Every
 * property is nullable and defaults to null, so an absent JSON key leaves it null.
 */
package com.dalnoren.two.features.kenmerken

import com.dalnoren.two.features.unifiedbanner.UnifiedBannerModel
import com.dalnoren.two.model.`object`.RichText
import com.google.gson.annotations.SerializedName

data class KenmerkGroupModel(

        @SerializedName("CategoryBanner")
        var categoryBanner: UnifiedBannerModel? = null,

        @SerializedName("Title")
        var title: String? = null,

        @SerializedName("List")
        var list: List<KenmerkItemModel>? = null

) {
    /**
     * One entry of a group. Its "List" key holds child entries of the same type. The mapper below
     * turns label and value into the two text lines and title into a sub-header.
     */
    data class KenmerkItemModel(

            @SerializedName("Title")
            var title: String? = null,

            @SerializedName("Label")
            var label: String? = null,

            @SerializedName("Value")
            var value: String? = null,

            @SerializedName("Link")
            var link: String? = null,

            @SerializedName("BackgroundColor")
            var backgroundColor: String? = null,

            @SerializedName("EnergieLabel")
            var energieLabel: EnergieLabelModel? = null,

            @SerializedName("List")
            var list: List<KenmerkItemModel>? = null,

            @SerializedName("TextLinkBanner")
            var textLinkBanner: UnifiedBannerModel? = null

    ) {
        /**
         * Rich-text parts of an energy label. The mapper only accepts one or two parts: the label,
         * then an optional index.
         */
        data class EnergieLabelModel(
                @SerializedName("Line")
                var line: List<RichText>? = null
        )
    }
}
