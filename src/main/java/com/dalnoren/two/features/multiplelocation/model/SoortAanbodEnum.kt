/*
 * Kinds of offer that Gson reads from numeric code strings such as "10". Their toString gives
 * stringValue, so text uses "koop" and not "KOOP".
 */
package com.dalnoren.two.features.multiplelocation.model

import com.google.gson.annotations.SerializedName

enum class SoortAanbodEnum(val stringValue: String) {
    @SerializedName("10") KOOP("koop"),
    @SerializedName("11") HUUR("huur"),
    @SerializedName("12")NIEUWBOUW("nieuwbouw"),
    @SerializedName("15")HUURCOMPLEX("Huurcomplex");
    override fun toString(): String {
        return stringValue
    }
}
