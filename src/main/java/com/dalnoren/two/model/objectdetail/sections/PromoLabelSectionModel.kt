/*
 * Holds a promo label section's title, text and color, each read by Gson from its annotated JSON
 * key.
 */
package com.dalnoren.two.model.objectdetail.sections

import com.dalnoren.two.model.objectdetail.SectionBaseModel
import com.google.gson.annotations.SerializedName

data class PromoLabelSectionModel(
    @SerializedName("Title") val title: String,
    @SerializedName("Text") val text: String,
    @SerializedName("Color") val color: String,
) : SectionBaseModel()
