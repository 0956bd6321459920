/*
 * Fills a request template by replacing each "{{key}}" placeholder with the JSON-escaped string
 * value of the view model stored under that key, then pairs the result with the action.
 */
package com.dalnoren.two.mapper.form

import com.dalnoren.two.api.Utils
import com.dalnoren.two.model.form.FormSubmitModel
import com.dalnoren.two.viewmodel.form.FormFieldViewModel

object FormSubmitModelMapper {

    @JvmStatic
    fun getFormSubmitModel(hashMap: Map<String, FormFieldViewModel>, submitModel: String, action: String): FormSubmitModel {
        var formSubmitModel = submitModel
        // Keys with no placeholder leave the template unchanged, and placeholders with no matching
        // key stay as literal text; for example key "name" with value "Ann" turns {"n":"{{name}}"}
        // into {"n":"Ann"}.
        for ((key, viewModel) in hashMap.entries) {
            formSubmitModel = formSubmitModel.replace("{{$key}}", Utils.escapeJsonChars(
                viewModel.value.get() as String?)
            )
        }
        return FormSubmitModel(action, formSubmitModel)
    }
}
