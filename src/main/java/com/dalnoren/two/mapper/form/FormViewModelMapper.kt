/*
 * Builds a form view model whose title and feedback screen name both come from the first section
 * whose form has a non-empty title. Once a title is found, later sections are not examined. When
 * sections is null or no section has such a title, the view model is returned with both values
 * left at their defaults.
 */
package com.dalnoren.two.mapper.form

import com.dalnoren.two.model.form.FormBaseModel
import com.dalnoren.two.viewmodel.form.FormViewModel

object FormViewModelMapper {
    @JvmStatic
    fun getFormViewModel(formBaseModel: FormBaseModel): FormViewModel {
        val formViewModel = FormViewModel()
        val array = formBaseModel.sections
        if (array != null) {
            for (formSectionModel in array) {
                val genericFormObject = formSectionModel.form
                if (genericFormObject != null) {
                    val title = genericFormObject.title
                    if (title != null && !title.isEmpty()) {
                        formViewModel.title = title
                        formViewModel.feedbackScreenName = title
                        return formViewModel
                    }
                }
            }
        }
        return formViewModel
    }
}
