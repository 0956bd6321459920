/*
 * Gson-mapped model of a contact button, reading its text, type, action and result action from
 * JSON keys Text, Type, Action and ResultAction.
 */
package com.dalnoren.two.model

import com.google.gson.annotations.SerializedName

class ContactButton {

    @SerializedName("Text")
    var text: String? = null
    @SerializedName("Type")
    var type: ContactButtonType = ContactButtonType.UNKNOWN

    @SerializedName("Action")
    var action: String? = null

    @SerializedName("ResultAction")
    var resultAction: String? = null


    /**
     * Gson matches constants by their SerializedName strings, not by value, so a JSON Type of "3"
     * becomes BEZICHTIGING.
     */
    enum class ContactButtonType(public val value: Int) {

        /**
         * Without SerializedName, UNKNOWN and PHOTO match only their constant names.
         */
        UNKNOWN(0),

        @SerializedName("1")
        BEL(1),

        @SerializedName("2")
        REAGEER(2),

        @SerializedName("3")
        BEZICHTIGING(3),

        @SerializedName("4")
        BROCHURE_DOWNLOAD(4),

        @SerializedName("5")
        BROCHURE_AANVRAAG(5),

        @SerializedName("7")
        PLATTEGROND(7),

        @SerializedName("9")
        VIDEO(9),

        @SerializedName("10")
        PHOTOS_360(10),

        @SerializedName("11")
        SAVE(11),

        @SerializedName("12")
        UNSAVE(12),
        PHOTO(99)
    }
}
