/*
 * Builds one inflated row per check-list item or pros-and-cons string, adds it to a container, and
 * keeps the container, the backing lists and a view-to-item map in step as rows are added or
 * deleted. Construction hooks the shared property callback onto each existing item's observables
 * and appends their rows. Later add, toggle and delete clicks arrive through the
 * OnItemUpdateListener methods, where the type value picks the branch: 1 and 2 use observable
 * strings, 3 and 4 use CheckListItem entries, and other values throw. Each add, toggle or removal
 * is reported to PersonalNoteListener.
 */
package com.dalnoren.two.features.personalnotes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CheckResult
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.dalnoren.two.R
import com.dalnoren.two.databinding.ProsConsItemBinding
import com.dalnoren.two.utils.FundaTextUtils
import com.dalnoren.two.utils.view.Utils

/**
 * Purpose :  Handles UI changes when a check-list or Pros and Cons item(s) have been added / changed.
 */
class ItemUpdateHandler(private val container: ViewGroup,
                                private val personalNoteListener :PersonalNoteListener,
                                private val onPropertyChangedCallback: Observable.OnPropertyChangedCallback,
                                private val checkLists : MutableList<CheckListItem>?,
                                private val observableStringList : MutableList<ObservableField<String>>?,
                                private val addMoreHintStr : String,
                                private val type : Int) : PersonalNoteViewModel.OnItemUpdateListener
{

    // Row most recently created by onAddRowClicked, used to refuse a second new pros-and-cons row
    // while this one is still empty.
    private var lastAddedRow: View? = null
    // Insertion order matters: onDeleteClicked treats the last remaining key as the row to focus.
    private val listItemMap = LinkedHashMap<View, Any>()

    init {
        initCheckListRows()
        initProsAndConsRows()
    }

    private fun addView(container: ViewGroup, lastAddedRow: View, personalNoteListener: PersonalNoteListener, type: Int)
    {
        Utils.beginFadeTransition(container, 300)

        // Inserting at childCount - 1 puts the new row before the container's current last child,
        // so that child stays last; with 3 children the row lands at index 2.
        container.addView(lastAddedRow, container.childCount - 1)

        personalNoteListener.onItemAdded(type)
        //make new hint editable - hence focusable!
        lastAddedRow.post {
            // Posting defers focus and keyboard until the newly added row has been attached.
            lastAddedRow.requestFocus()
            Utils.showKeyboard(lastAddedRow.findFocus())
        }
    }

    @CheckResult
    private fun createCheckListItemRow(parent: ViewGroup, itemUpdateListener: PersonalNoteViewModel.OnItemUpdateListener, hint: String, field: CheckListItem, type: Int): View
    {
        val binding = DataBindingUtil.inflate<ProsConsItemBinding>(LayoutInflater.from(parent.context), R.layout.pros_cons_item, parent, false)
        binding.hint = hint
        binding.type = type
        binding.checkListItem = field
        // Check-list rows bind the item's value observable as the text field, so both row kinds
        // share the same layout variable.
        binding.field = field.value
        binding.itemCallback = itemUpdateListener

        return binding.root
    }

    @CheckResult
    private fun createProsAndConsItemRow(parent: ViewGroup, itemUpdateListener: PersonalNoteViewModel.OnItemUpdateListener, hint: String, field: ObservableField<String>, type: Int): View
    {
        val binding = DataBindingUtil.inflate<ProsConsItemBinding>(LayoutInflater.from(parent.context), R.layout.pros_cons_item, parent, false)
        binding.hint = hint
        binding.type = type
        binding.field = field
        binding.itemCallback = itemUpdateListener

        return binding.root
    }

    private fun initCheckListRows() {
        val checkList = checkLists ?: return

        for (checkListItem in checkList) {
            checkListItem.value.addOnPropertyChangedCallback(onPropertyChangedCallback)
            checkListItem.checked.addOnPropertyChangedCallback(onPropertyChangedCallback)
            // Each existing row's type comes from the item via the mapper, not from the handler's
            // type.
            val viewRow = createCheckListItemRow(container, this, addMoreHintStr, checkListItem, PersonalNoteMapper.getCheckListItemType(checkListItem))
            container.addView(viewRow)
            listItemMap[viewRow] = checkListItem
        }
    }

    private fun initProsAndConsRows() {
        val observableList = observableStringList ?: return

        for (observableString in observableList) {
            observableString.addOnPropertyChangedCallback(onPropertyChangedCallback)
            val viewRow = createProsAndConsItemRow(container, this, addMoreHintStr, observableString, type)
            container.addView(viewRow)
            listItemMap[viewRow] = observableString
        }
    }

    override fun onAddRowClicked() {

        val viewRow: View?
        val fieldToUse : Any

        when (type) {
            // pros and cons
            1, 2 -> {

                // With no row added yet the lookup key is null and the result is null, so the
                // empty-row guard below is skipped.
                val lastAddedField = listItemMap[lastAddedRow] as ObservableField<String>?

                //this lastAdded check will make sure that there is only one new hint row is added at a time.
                if (lastAddedRow != null && lastAddedField != null && (FundaTextUtils.isEmpty(lastAddedField.get()))) {
                    // The previous new row is still empty, so focus returns to it instead of
                    // adding another.
                    lastAddedRow!!.requestFocus()
                    return
                }

                val stringField = ObservableField<String>()
                stringField.addOnPropertyChangedCallback(onPropertyChangedCallback)

                // If the list is null, the row is still shown and mapped but not stored in any
                // list.
                observableStringList?.add(stringField)
                viewRow = createProsAndConsItemRow(container, this, addMoreHintStr, stringField, type)
                fieldToUse = stringField

            }
            // check-list
            3, 4 -> {
                val checkListItem = CheckListItem()
                checkListItem.checked.addOnPropertyChangedCallback(onPropertyChangedCallback)
                checkListItem.value.addOnPropertyChangedCallback(onPropertyChangedCallback)
                checkLists?.add(checkListItem)
                viewRow = createCheckListItemRow(container, this, addMoreHintStr, checkListItem, type)
                fieldToUse = checkListItem
            }
            else  ->throw IllegalStateException("Item type unknown : $type")
        }

        lastAddedRow = viewRow
        listItemMap[viewRow!!] = fieldToUse
        addView(container, lastAddedRow!!, personalNoteListener, type)
    }


    override fun onCheckListImageClicked(checkListItem: CheckListItem?) {

        checkListItem ?: return
        // Flips the checked state; the registered property callback then observes the change.
        checkListItem.checked.set(!checkListItem.checked.get())

        personalNoteListener.onItemUpdated()
    }

    override fun onDeleteClicked(view: View?, isEmptyRow: Boolean) {

        container.removeView(view)

        // The removed map entry gives the backing item to drop from the matching list; a view not
        // in the map yields null.
        val field = listItemMap.remove(view)

        when (type) {
            1, 2 -> observableStringList?.remove(field)
            3, 4 -> checkLists?.remove(field)
            else  -> throw IllegalStateException("Item type unknown : $type")
        }

        if (listItemMap.isNotEmpty()) {
            // Copying the keys keeps insertion order, so the last element is the most recently
            // added remaining row.
            val viewList = ArrayList(listItemMap.keys)
            container.rootView.clearFocus()
            // move focus to the last remaining row
            if (!isEmptyRow)
            // Focus moves only when the deleted row held text; deleting an empty row leaves focus
            // cleared.
            viewList[viewList.size - 1].requestFocus()
        } else {
            // With no rows left, the keyboard is hidden unless the deleted row was empty.
            if (!isEmptyRow) container.hideKeyboard(0)
            container.rootView.clearFocus()
        }

        personalNoteListener.onItemRemoved(type)
    }
}
