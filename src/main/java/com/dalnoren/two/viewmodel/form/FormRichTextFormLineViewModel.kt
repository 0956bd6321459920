/*
 * Form field that shows a list of rich-text lines, left null until assigned.
 */
package com.dalnoren.two.viewmodel.form

import com.dalnoren.two.model.contact.Field
import com.dalnoren.two.model.`object`.RichTextLine

class FormRichTextFormLineViewModel(field: Field, savedValue: String?) : FormFieldViewModel(field, savedValue) {
    @JvmField
    var richTextLines: List<RichTextLine>? = null
}
