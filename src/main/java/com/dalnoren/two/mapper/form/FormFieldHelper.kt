/*
 * Turns a raw field value into its display string.
 */
package com.dalnoren.two.mapper.form

object FormFieldHelper {
    fun getStringValue(value: Any?): String {
        if (value == null) return ""
        // Doubles are truncated, so 2.0 and 2.7 both give "2"; null gives "".
        return if (value is Double) value.toInt().toString() else value.toString()
    }
}
