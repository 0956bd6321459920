/*
 * Data-binding adapters that build the pros, cons and checklist editors of a personal note and
 * wire up their row text fields. Each list adapter appends an inflated add-more footer to its
 * container. It hands that footer a hint, a numeric type and an ItemUpdateHandler that wraps the
 * list, the note listener and the property callback. The same type number also selects the row
 * icon in initIcon. Row EditTexts add a row when Next is pressed on non-empty text and fade a
 * delete icon in and out with the text. When a row loses focus it restores its hint and reports a
 * blank row for deletion. Further adapters toggle strikethrough and the checkbox image from the
 * checked state.
 */
package com.dalnoren.two.features.personalnotes

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.dalnoren.two.R
import com.dalnoren.two.databinding.ProsConsAddMoreItemBinding
import com.dalnoren.two.utils.FundaTextUtils
import com.dalnoren.two.utils.extensions.onTextChange
import com.dalnoren.two.utils.view.Utils

@BindingAdapter("checklist", "listener", "propertyCallback")
fun ViewGroup.initChecklist(
    checkListItems: MutableList<CheckListItem>?,
    personalNoteCallback: PersonalNoteListener,
    propertyChangedCallback: Observable.OnPropertyChangedCallback
) {
    // A null checklist adds no footer, so the container is left unchanged.
    if (checkListItems == null) return
    val hint = resources.getString(R.string.personal_note_checklist_example_hint)
    // Type 4 makes initIcon show the outlined checkbox; the same number goes to both the footer
    // binding and the handler.
    val type = 4
    // The checklist fills the handler's fourth argument and the string list is null; setupList
    // does the reverse.
    bindFooterView(
        this,
        hint,
        type,
        ItemUpdateHandler(this, personalNoteCallback, propertyChangedCallback, checkListItems, null, hint, type)
    )
}

// Fades the delete icon out when the text is cleared and back in once text is entered
private fun animateDeleteIcon(s: String?, deleteIconView: View, parent: ViewGroup) {
    // Both checks look at the current visibility, so a fade runs only on a change: the first typed
    // character shows the icon, clearing the last hides it, and other edits do nothing.
    with(s) {
        if (isNullOrEmpty() && deleteIconView.visibility == View.VISIBLE) {
            Utils.beginFadeTransition(parent, 300)
            deleteIconView.visibility = View.GONE
        }
        if (!isNullOrEmpty() && deleteIconView.visibility == View.GONE) {
            Utils.beginFadeTransition(parent, 300)
            deleteIconView.visibility = View.VISIBLE
        }
    }
}

@BindingAdapter("prosList", "listener", "propertyCallback")
fun ViewGroup.initProsList(
    stringList: MutableList<ObservableField<String>>,
    personalNoteCallback: PersonalNoteListener,
    propertyChangedCallback: Observable.OnPropertyChangedCallback
) {
    val hint = context.getString(R.string.personal_note_pros_example_hint)
    // Pros use type 1 and cons type 2, which initIcon maps to the cross and minus shapes.
    val type = 1
    setupList(this, stringList, propertyChangedCallback, personalNoteCallback, hint, type)
}

@BindingAdapter("consList", "listener", "propertyCallback")
fun ViewGroup.initConsList(
    stringList: MutableList<ObservableField<String>>,
    personalNoteCallback: PersonalNoteListener,
    propertyChangedCallback: Observable.OnPropertyChangedCallback
) {
    val hint = context.getString(R.string.personal_note_cons_example_hint)
    val type = 2
    setupList(this, stringList, propertyChangedCallback, personalNoteCallback, hint, type)
}

/**
 * Shared by pros and cons; a null list returns without inflating a footer.
 */
private fun setupList(
    viewGroup: ViewGroup,
    values: MutableList<ObservableField<String>>?,
    propertyChangedCallback: Observable.OnPropertyChangedCallback,
    personalNoteCallback: PersonalNoteListener,
    hint: String,
    type: Int
) {
    values?.let {
        bindFooterView(
            viewGroup,
            hint,
            type,
            ItemUpdateHandler(
                viewGroup,
                personalNoteCallback,
                propertyChangedCallback,
                null,
                values,
                hint,
                type
            )
        )
    } ?: return
}

private fun bindFooterView(
    viewGroup: ViewGroup,
    hint: String,
    type: Int,
    callBack: PersonalNoteViewModel.OnItemUpdateListener
) {
    // With attachToRoot set to true the footer becomes the last child of viewGroup, so every run
    // of an adapter appends one more footer.
    DataBindingUtil.inflate<ProsConsAddMoreItemBinding>(
        LayoutInflater.from(viewGroup.context),
        R.layout.pros_cons_add_more_item,
        viewGroup,
        true
    ).apply {
        this.hint = hint
        this.type = type
        itemCallback = callBack
    }
}

@BindingAdapter("type")
fun ImageView.initIcon(type: Int) {
    // Any other type returns before setImageResource, leaving the view's current image in place.
    val resource = when (type) {
        1 -> R.drawable.shape_cross
        2 -> R.drawable.shape_minus
        3 -> R.drawable.checked_box
        4 -> R.drawable.checbox_outline
        else -> return
    }
    setImageResource(resource)
}

@BindingAdapter("deleteIconView", "inputCallback", "parentView")
fun EditText.initEditText(
    deleteIconView: View,
    listener: PersonalNoteViewModel.OnItemUpdateListener,
    parent: View
) {
    // Only IME_ACTION_NEXT is handled; returning false lets the keyboard's default action run.
    setOnEditorActionListener { _, actionId, _ ->
        when {
            actionId == EditorInfo.IME_ACTION_NEXT -> {
                val str = this.text.toString()
                // Pressing Next on a blank row adds nothing and returns false.
                if (FundaTextUtils.isNotEmpty(str)) {
                    listener.onAddRowClicked()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            else -> return@setOnEditorActionListener false
        }
    }

    // parent must be a ViewGroup or this cast throws.
    onTextChange { s ->
        animateDeleteIcon(s, deleteIconView, parent as ViewGroup)
    }
    editTextFocusChangeListener(deleteIconView, listener)
    // If focus moves here, the focus listener set just above runs and clears the hint.
    requestFocus()

}

fun EditText.editTextFocusChangeListener(deleteIconView: View, listener: PersonalNoteViewModel.OnItemUpdateListener) {
    // hintText stays null until the field first gains focus, so a blur before that neither
    // restores a hint nor deletes the row.
    var hintText: Any? = null
    setOnFocusChangeListener { _, hasFocus ->
        deleteIconView.visibility =
            if (hasFocus && !this.text?.toString().isNullOrEmpty()) View.VISIBLE else View.GONE
        when {
            hasFocus -> {
                // The hint is stashed and blanked while editing, then put back on blur.
                hintText = hint.toString()
                hint = ""
            }
            else -> {
                hintText?.let {
                    hint = it as CharSequence
                    val str = this.text.toString()
                    // A row left empty or whitespace-only on blur is reported to the listener
                    // together with the field's parent view.
                    if(FundaTextUtils.isNullOrEmptyOrWhitespace(str)) {
                        listener.onDeleteClicked(parent as View, true)
                    }
                }
            }
        }
    }
}

/**
 * Even the default delay of 0 posts the work, so the keyboard hides on a later message-loop pass.
 */
fun View.hideKeyboard(delay: Int = 0) {
    this.hideKeyboardWithDelay(delay)
}

/**
 * A null receiver does nothing.
 */
private fun View?.hideKeyboardWithDelay(delay: Int) {
    this?.let {
        // The window token is read when the posted action runs, not when it is scheduled.
        it.postDelayed({
            (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                it.windowToken, 0
            )
        }, delay.toLong())
    }
}

@BindingAdapter("strikethrough")
fun EditText.strikeThrough(check: Boolean) {
    // Only the strike-through bit changes, so other paint flags such as antialiasing are kept; AND
    // with the inverted mask clears just that bit.
    paintFlags = if (check) {
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

/**
 * Uses the same drawables that initIcon shows for types 3 and 4.
 */
@BindingAdapter("checklistIcon")
fun ImageView.setChecklistIcon(checked: Boolean) {
    setImageResource(
        if (checked) R.drawable.checked_box else R.drawable.checbox_outline
    )
}
