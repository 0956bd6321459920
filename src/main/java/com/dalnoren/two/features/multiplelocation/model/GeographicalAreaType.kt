/*
 * Lists the kinds of geographical area a search location can have, each with an integer code. Gson
 * reads and writes every constant as the string form of that same code, so the JSON value always
 * matches intValue.
 */
package com.dalnoren.two.features.multiplelocation.model

import com.google.gson.annotations.SerializedName

enum class GeographicalAreaType (val intValue: Int) {
    /**
     * The JSON string "0" maps to CurrentLocation, and each later annotation follows the same
     * pattern.
     */
    @SerializedName("0")
    CurrentLocation(0),
    @SerializedName("1")
    Land(1),
    @SerializedName("2")
    HorecaRegio(2),
    @SerializedName("3")
    Provincie(3),
    @SerializedName("4")
    Regio(4),
    @SerializedName("5")
    Gemeente(5),
    @SerializedName("6")
    Terrein(6),
    @SerializedName("7")
    Plaats(7),
    @SerializedName("8")
    Buurt(8),
    @SerializedName("9")
    Straat(9),
    @SerializedName("10")
    Huisnummer(10),
    @SerializedName("11")
    Postcode(11),
    @SerializedName("12")
    Project(12),
    @SerializedName("13")
    Winkelgebied(13),
    @SerializedName("14")
    Kantorenlocatie(14)
}
