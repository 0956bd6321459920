/*
 * Gson model for one label; @SerializedName maps the Type, List, BackgroundColor and Images keys
 * onto nullable fields that default to null.
 */
package com.dalnoren.two.features.compactresultlist

import com.dalnoren.two.model.`object`.RichTextLine
import com.google.gson.annotations.SerializedName

data class LabelBaseModel(
    @SerializedName("Type")
    var type: Int? = null,
    @SerializedName("List")
    var list: List<RichTextLine>? = null,
    @SerializedName("BackgroundColor")
    var backgroundColor: String? = null,
    @SerializedName("Images")
    var images: List<String>? = null
)
