/*
 * One row of a place's detail view, read by Gson. The integer Type chooses the row's kind, and the
 * rich text line and icon may each be null.
 */
package com.dalnoren.two.features.pointsofinterest.model

import com.dalnoren.two.model.`object`.RichText
import com.dalnoren.two.model.`object`.RichTextLine
import com.google.gson.annotations.SerializedName

/**
 * Row kind codes. Zero marks an unknown kind and is the constructor default for type.
 */
const val SECTION_TYPE_UNKNOWN: Int = 0
const val SECTION_TYPE_TEXT: Int = 1
const val SECTION_TYPE_ICON_AND_TEXT: Int = 2
const val SECTION_TYPE_FOOTER: Int = 3
const val SECTION_TYPE_SAVE_PERSONAL_PLACE: Int = 4
const val SECTION_TYPE_DELETE_PERSONAL_PLACE: Int = 5

class POIDetailSectionRowModel(
    @SerializedName("Type") var type: Int = SECTION_TYPE_UNKNOWN,
    @SerializedName("RichTextLine") var richTextLine: RichTextLine?,
    @SerializedName("Icon") var icon: RichText?
)
