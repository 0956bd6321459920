/*
 * Form field kinds, each tied to the lowercase string the backend JSON uses. Gson maps that string
 * to the constant through SerializedName. The type property lets code compare raw strings, as
 * TextInputType does when it adds the multi-line flag for text areas.
 */
package com.dalnoren.two.model.form

import com.google.gson.annotations.SerializedName

/**
 * Keep each constructor string equal to its SerializedName, or parsed constants and raw string
 * comparisons will disagree.
 */
enum class FieldType(val type: String) {
    @SerializedName("singleselect")
    SINGLE_SELECT("singleselect"),

    @SerializedName("textarea")
    TEXT_AREA("textarea"),

    @SerializedName("textfield")
    TEXT_INPUT_FIELD("textfield"),

    @SerializedName("choice")
    RADIO_BUTTON("choice"),

    @SerializedName("checkbox")
    CHECKBOX("checkbox"),

    @SerializedName("button")
    BUTTON("button"),

    @SerializedName("formlinkbutton")
    FORM_LINK_BUTTON("formlinkbutton"),

    @SerializedName("subtitle")
    SUBTITLE("subtitle"),

    @SerializedName("group")
    GROUP("group"),

    @SerializedName("hidden")
    HIDDEN("hidden"),

    @SerializedName("richtextformlines")
    RICHTEXT_FORM_LINE("richtextformlines"),

    @SerializedName("toggle")
    TOGGLE("toggle"),

    @SerializedName("image")
    IMAGE("image"),

    @SerializedName("subform")
    SUBFORM("subform"),

    @SerializedName("gtmdata")
    GTMDATA("gtmdata");
}
