/*
 * Builds an image view model from a Field, copying its url and showing the image only when the url
 * is not empty.
 */
package com.dalnoren.two.mapper.form

import com.dalnoren.two.model.contact.Field
import com.dalnoren.two.utils.FundaTextUtils
import com.dalnoren.two.viewmodel.form.FormImageViewModel
import kotlin.jvm.JvmStatic

object FormImageMapper {

    @JvmStatic
    fun getFormImageViewModel(field: Field, savedValue: String?): FormImageViewModel {
        val viewModel = FormImageViewModel(field, savedValue)
        viewModel.imageUrl = field.url
        // An empty url hides the image, while imageUrl still holds that value.
        viewModel.showImage = !FundaTextUtils.isEmpty(field.url)
        return viewModel
    }
}
