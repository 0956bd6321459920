/*
 * Models a detail section of WoningType entries, each with rich-text lines, a photo and optional
 * child sections, plus section-level rich text and an InitialVisibleObjectCount. Gson fills fields
 * from the annotated JSON keys, and nullable lists stay null when absent.
 */
package com.dalnoren.two.model.objectdetail.sections

import com.dalnoren.two.model.`object`.RichTextLine
import com.dalnoren.two.model.objectdetail.SectionBaseModel
import com.google.gson.annotations.SerializedName

data class WoningTypeSectionModel(
    @SerializedName("RichText") val richText: List<RichTextLine>?,
    @SerializedName("WoningTypen") val woningTypen: List<WoningType>?,
    @SerializedName("InitialVisibleObjectCount") val initialVisibleObjectCount: Int,
) : SectionBaseModel() {

    data class WoningType(
        @SerializedName("Title") val title: String,
        @SerializedName("Foto") val foto: String?,
        @SerializedName("AvailableObjects") val availableObjects: Int,
        @SerializedName("List") val list: List<RichTextLine>,
        @SerializedName("ChildObjects") val childObjects: List<WoningTypeChildSection>?,
        @SerializedName("Expandable") val expandable: Boolean,
    )

    /**
     * This is also a SectionBaseModel, pairing rich-text lines with a link string.
     */
    data class WoningTypeChildSection(
        @SerializedName("List") val list: List<RichTextLine>,
        @SerializedName("Link") val link: String,
    ) : SectionBaseModel()
}
