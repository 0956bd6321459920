/*
 * Maps the numeric code strings that Gson uses for SoortAanbodEnum to its constants in plain code.
 * It returns null for null or any other code, such as "13".
 */
@file:JvmName("SoortAanbodEnumKt")

package com.dalnoren.two.features.multiplelocation.model

fun mapSoortAanbodForIntValue(value: String?): SoortAanbodEnum? {
    return when(value) {
        "10" -> SoortAanbodEnum.KOOP
        "11" -> SoortAanbodEnum.HUUR
        "12" -> SoortAanbodEnum.NIEUWBOUW
        "15" -> SoortAanbodEnum.HUURCOMPLEX

        else -> null
    }
}
