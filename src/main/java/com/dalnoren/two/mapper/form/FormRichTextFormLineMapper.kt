/*
 * Builds a rich-text line view model from a Field, copying its richtext list only when the list is
 * non-empty.
 */
package com.dalnoren.two.mapper.form

import com.dalnoren.two.model.contact.Field
import com.dalnoren.two.viewmodel.form.FormRichTextFormLineViewModel

object FormRichTextFormLineMapper {

    fun getFormRichTextFormLineViewModel(field: Field, savedValue: String?): FormRichTextFormLineViewModel {
        val viewModel = FormRichTextFormLineViewModel(field, savedValue)
        val richTextField = field.richtext
        // For a null or empty list, richTextLines keeps whatever the view model's constructor set.
        if (richTextField != null && richTextField.isNotEmpty()) {
            viewModel.richTextLines = richTextField
        }
        return viewModel
    }
}
