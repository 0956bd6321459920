/*
 * Builds a toggle view model by copying the field's active state, rich-text line and enable and
 * disable action URLs onto a view model created from the field and its saved value.
 */
package com.dalnoren.two.mapper.form

import com.dalnoren.two.model.contact.Field
import com.dalnoren.two.viewmodel.form.FormToggleViewModel

object FormToggleMapper {
   fun getFormToggleViewModel(field: Field, savedValue: String?): FormToggleViewModel {
        val formToggleViewModel = FormToggleViewModel(field, savedValue)
        formToggleViewModel.toggleState = field.Active
       formToggleViewModel.richTextLine = field.RichTextLine
       formToggleViewModel.enableActionUrl = field.EnableAction
       formToggleViewModel.disableActionUrl = field.DisableAction
        return formToggleViewModel
    }

}
