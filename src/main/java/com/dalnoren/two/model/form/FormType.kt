/*
 * Form kinds with integer codes, which Gson reads from the string form of each code.
 */
package com.dalnoren.two.model.form

import com.google.gson.annotations.SerializedName

/**
 * value repeats the SerializedName code, so keep the two in step.
 */
enum class FormType(val value: Int) {
    @SerializedName("1")
    REAGEER(1),

    @SerializedName("2")
    BEZICHTIGING(2),

    @SerializedName("3")
    BROCHURE(3),

    @SerializedName("4")
    LOGIN(4),

    @SerializedName("5")
    RESET_PASSWORD(5),

    @SerializedName("6")
    CREATE_ACCOUNT(6),

    @SerializedName("7")
    EMAIL_SETTINGS(7)
}
