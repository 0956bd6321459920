/*
 * Text roles that setTextViewType maps to colour, typeface and padding.
 */
package com.dalnoren.two.utils.extensions

enum class AppCompatTextViewType {
    FIRST_TITLE,
    TITLE,
    LABEL,
    VALUE,
    SUB_LABEL,
    SUB_VALUE,
    SUBGROUP_TITLE
}
