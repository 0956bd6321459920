package com.dalnoren.two.model.form

import android.text.InputType
import com.dalnoren.two.utils.FundaTextUtils

object TextInputType {

    //Fallback or text
    private const val NO_INPUT_TYPE = InputType.TYPE_CLASS_TEXT

    //Multi-line text
    private const val BIT_MULTI_LINE = InputType.TYPE_TEXT_FLAG_MULTI_LINE

    //Text that will be used for person names
    private const val NAME = InputType.TYPE_TEXT_VARIATION_PERSON_NAME

    //Text that will be used as an e-mail address
    private const val EMAIL = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

    //A text password field
    private const val IMPROVED_PASSWORD = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT

    //A numeric string, with phone number punctuation
    private const val PHONE_NUMBER = InputType.TYPE_CLASS_PHONE

    //Text that will be used for postal address.
    private const val POSTCODE = InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS

    /**
     * Maps the backend text type to input type flags; text areas additionally get the multi-line flag.
     */
    fun from(textType: String?, fieldType: String?) : Int {
        val flags = getTextTypeFlags(FundaTextUtils.emptyIfNull(textType))
        // Text areas add the multi-line flag. For example, an "email" textarea yields EMAIL or
        // BIT_MULTI_LINE, while the same type in a textfield yields EMAIL alone.
        return if(fieldType == FieldType.TEXT_AREA.type) {
            flags or BIT_MULTI_LINE
        } else {
            flags
        }
    }

    private fun getTextTypeFlags(textType: String) : Int {
        // Matching is exact and case-sensitive, and any unlisted string falls back to plain text.
        return when(textType) {
             "name" -> NAME
             "email" -> EMAIL
             "phone" -> PHONE_NUMBER
             "postcode" -> POSTCODE
             "password" -> IMPROVED_PASSWORD
             else -> NO_INPUT_TYPE
        }
    }
}
