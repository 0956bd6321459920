/*
 * Adds to the shared form field state the toggle's on or off value, a rich text line, and a URL
 * for enabling and one for disabling, plus a callback type taking a button and an action string.
 */
package com.dalnoren.two.viewmodel.form

import android.widget.CompoundButton

import com.dalnoren.two.model.contact.Field
import com.dalnoren.two.model.`object`.RichTextLine

class FormToggleViewModel(field: Field, savedValue: String?) : FormFieldViewModel(field, savedValue) {
    var toggleState = false
    var richTextLine: RichTextLine? = null
    var enableActionUrl: String? = null
    var disableActionUrl: String? = null

    interface OnToggleChangedListener {
        fun onToggleSelected(button: CompoundButton?, action: String)
    }
}
