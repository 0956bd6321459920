/*
 * Builds and shows a dialog for picking one option of a form single-select view model. The view
 * model's options are listed through an adapter; a click closes the dialog, writes the clicked
 * option and its value into the view model, then passes the listener a revertible action that
 * restores the earlier selection.
 */
package com.dalnoren.two.view.contact

import android.app.Dialog
import android.content.Context
import android.widget.ListView
import com.dalnoren.two.R
import com.dalnoren.two.utils.view.FundaTextView
import com.dalnoren.two.utils.view.SingleSelectItemAdapter
import com.dalnoren.two.view.shared.RevertibleAction
import com.dalnoren.two.viewmodel.form.FormOptionViewModel
import com.dalnoren.two.viewmodel.form.FormSingleSelectViewModel

object SingleSelectOptionsDialog {
    interface SingleSelectListener {
        fun onSelectionChanged(
            optionViewModel: FormOptionViewModel,
            revertibleAction: RevertibleAction?
        )
    }

    fun create(
        context: Context,
        viewModel: FormSingleSelectViewModel,
        listener: SingleSelectListener
    ): Dialog {
        return Dialog(context, R.style.CustomDialogTheme).apply {
        setContentView(R.layout.single_select_dialog)
        // The dialog title wins when set; otherwise the field title is used.
        findViewById<FundaTextView>(R.id.title).text =
            if (viewModel.dialogTitle != null) viewModel.dialogTitle else viewModel.title
        val listView = findViewById<ListView>(R.id.itemList)
        val adapter = SingleSelectItemAdapter(
            context,
            R.layout.single_select_adapter_item,
            viewModel.options
        )
        listView.adapter = adapter
        // The callback receives the clicked option and the previously selected one, which can be
        // null.
        adapter.setOnClickListener { item, selectedItem ->
            if (isShowing) {
                dismiss()
            }
            viewModel.selectedOption.set(item)
            viewModel.value.set(item.value)
            // Reverting restores the previously selected option
            listener.onSelectionChanged(item, RevertibleAction {
                viewModel.selectedOption.set(selectedItem)
                item.isSelected = false
                selectedItem?.let { selected ->
                    selected.isSelected = true
                    viewModel.value.set(selected.value)
                }
            })
        }
        // Shown before returning, so callers get an already visible dialog.
        show()
        }
    }
}
