/*
 * Groups the fields of one form with its title, success and error messages and form type.
 */
package com.dalnoren.two.model.contact

import com.dalnoren.two.model.base.BaseModel
import com.dalnoren.two.model.form.FormType

class GenericFormObject : BaseModel() {
    var title: String? = null
    var fields: List<Field>? = null
    var successMessage: String? = null
    var errorMessage: String? = null
    var formType: FormType? = null
}
