/*
 * Check-box form field holding its checked state and optional rich-text lines, with a listener
 * interface that reports each check change as a boolean.
 */
package com.dalnoren.two.viewmodel.form

import com.dalnoren.two.model.contact.Field
import com.dalnoren.two.model.`object`.RichTextLine

class FormCheckBoxViewModel(field: Field, savedValue: String?) : FormFieldViewModel(field, savedValue) {
    var active: Boolean = false
    var richTexts: List<RichTextLine>? = null

    interface OnCheckBoxSelectedListener {
        fun onCheckChanged(isChecked: Boolean)
    }
}
