/*
 * Gson maps the listing's rating section here, with the "ObjectScore" and "Link" keys defaulting
 * to 0 and "".
 */
package com.dalnoren.two.features.objectscore

import com.dalnoren.two.model.objectdetail.SectionBaseModel
import com.google.gson.annotations.SerializedName

data class ObjectScoreModel(
        @SerializedName("ObjectScore") var score: Int = 0,
        @SerializedName("Link") var url: String = ""
) : SectionBaseModel()
