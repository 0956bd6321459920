/*
 * Copies the current string value of every auto-save view model into the saved form field under
 * that model's key. Models with autoSave off or a null value are skipped, so any value saved
 * earlier for them is left as it was.
 */
package com.dalnoren.two.mapper.form

import com.dalnoren.two.model.cache.SavedFormField
import com.dalnoren.two.viewmodel.form.FormFieldViewModel

object SavedFormFieldMapper {

    fun updateSavedFormField(savedFormField: SavedFormField, viewModelMap: Map<String, FormFieldViewModel>) {
        for (entry in viewModelMap.entries) {
            val viewModel = entry.value
            if (viewModel.autoSave) {
                val value = viewModel.value.get() as String?
                if (value != null) {
                    savedFormField.setSavedValues(viewModel.key, value)
                }
            }
        }
    }
}
