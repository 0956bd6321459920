/*
 * Single-select form field holding its option view models, the selected option as an observable,
 * and title settings for the field and its dialog.
 */
package com.dalnoren.two.viewmodel.form

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import com.dalnoren.two.model.contact.Field

class FormSingleSelectViewModel(field: Field, savedValue: String?) : FormFieldViewModel(field, savedValue) {

    var options: MutableList<FormOptionViewModel> = ArrayList()
    var selectedOption = ObservableField<FormOptionViewModel>()
    var title: String? = null
    var showTitle = false
    var dialogTitle: String? = null
    var fieldKey: String? = null

    interface OnClickListener {
        fun onClick(
            fieldKey: String?
        )
    }

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["onClickListener", "key"])
        fun setListener(
            view: View,
            listener: OnClickListener,
            fieldKey: String?
        ) {
            // The bound key is captured when the adapter runs, so each click tells the listener
            // which field was tapped.
            view.setOnClickListener { listener.onClick(fieldKey) }
        }
    }
}
