/*
 * Converts stored note sections and note models into the view models the UI binds to, and converts
 * edited observable lists back into plain string lists. mapSectionToNoteViewModel and
 * mapToNoteViewModel both fill a PersonalNoteViewModel through convertToObservableList and
 * mapCheckList. Only the section variant also sets the get and set links and isInitEmpty. The
 * preview mapping copies plain values without wrapping them. On the way back, convertToStringList
 * and getCheckedList drop entries with empty text, so blank rows are not kept.
 */
package com.dalnoren.two.features.personalnotes

import androidx.annotation.CheckResult
import androidx.databinding.ObservableField
import com.dalnoren.two.utils.FundaTextUtils

/**
 * maps [PersonalNoteSectionModel] and [PersonalNoteModel] to view models
 * and converts between plain and observable lists
 */
object PersonalNoteMapper {

    /**
     * Checked entries come first and unchecked ones after, so checked [a] and unchecked [b, c]
     * give a(true), b(false), c(false).
     */
    private fun mapCheckList(noteModel: PersonalNoteModel): List<CheckListItem> {
        val checkListItems = mutableListOf<CheckListItem>()

        if (noteModel.checkedList.isNotEmpty()) {
            noteModel.checkedList.forEach {
                val checkListItem = CheckListItem().apply {
                    this.value.set(it)
                    this.checked.set(true)
                }
                checkListItems.add(checkListItem)
            }
        }

        if (noteModel.uncheckedList.isNotEmpty()) {
            noteModel.uncheckedList.forEach {
                val checkListItem = CheckListItem().apply {
                    this.value.set(it)
                    this.checked.set(false)
                }
                checkListItems.add(checkListItem)
            }
        }
        return checkListItems
    }

    @CheckResult
    fun mapSectionToNoteViewModel(sectionModel: PersonalNoteSectionModel): PersonalNoteViewModel {
        return PersonalNoteViewModel().apply {
            // Without Content, each field gets an empty observable or list instead of null.
            note = if (sectionModel.noteModel != null) {
                ObservableField(sectionModel.noteModel!!.note)
            } else {
                ObservableField()
            }

            prosList = if (sectionModel.noteModel != null) {
                convertToObservableList(sectionModel.noteModel!!.prosList)
            } else {
                mutableListOf()
            }

            consList = if (sectionModel.noteModel != null) {
                convertToObservableList(sectionModel.noteModel!!.consList)
            } else {
                mutableListOf()
            }

            checkLists = if (sectionModel.noteModel != null) {
                mapCheckList(sectionModel.noteModel!!)
            } else {
                mutableListOf()
            }

            // True when Content is missing, or when it has empty text and no entries in any list.
            isInitEmpty = sectionModel.noteModel == null || sectionModel.noteModel!!.isEmpty()

            noteGetLink = sectionModel.getLink
            noteSetLink = sectionModel.setLink
        }
    }

    @CheckResult
    fun mapSectionToPreviewNoteViewModel(sectionModel: PersonalNoteSectionModel): PreviewPersonalNoteViewModel {
        return PreviewPersonalNoteViewModel().apply {
            // When Content is missing, note and the pros and cons lists keep the preview model's
            // defaults. Checklists are never copied into the preview.
            if (sectionModel.noteModel != null) {
                note = sectionModel.noteModel!!.note
                prosList = sectionModel.noteModel!!.prosList
                consList = sectionModel.noteModel!!.consList
            }

            isCollapsed = sectionModel.isCollapsed

            addNoteBtnTitle = sectionModel.addNoteBtnTitle
            expandBtnTitle = sectionModel.expandBtnTitle
            collapsedHeight = sectionModel.collapsedHeight
        }
    }

    /**
     * Links and isInitEmpty are not set here, so they keep the constructor defaults of "" and
     * false. A null model gives empty fields.
     */
    @CheckResult
    fun mapToNoteViewModel(noteModel: PersonalNoteModel?): PersonalNoteViewModel {

        return PersonalNoteViewModel().apply {
            note = if (noteModel == null) {
                ObservableField()
            } else {
                ObservableField(noteModel.note)
            }
            prosList = if (noteModel == null) {
                mutableListOf()
            } else {
                convertToObservableList(noteModel.prosList)
            }
            consList = if (noteModel == null) {
                mutableListOf()
            } else {
                convertToObservableList(noteModel.consList)
            }
            checkLists = if (noteModel == null) {
                mutableListOf()
            } else {
                mapCheckList(noteModel)
            }
        }
    }

    @CheckResult
    internal fun convertToObservableList(convertFrom: List<String>?): List<ObservableField<String>> {
        val convertedList = mutableListOf<ObservableField<String>>()
        // A null input gives an empty list. Each string gets its own ObservableField, so editing
        // one row does not touch the others.
        convertFrom?.forEach {
            convertedList.add(ObservableField(it))
        }
        return convertedList
    }


    @CheckResult
    internal fun convertToStringList(convertFrom: List<ObservableField<String>>?): List<String> {
        val convertedList = mutableListOf<String>()

        convertFrom?.forEach {
            // Values that FundaTextUtils reports as empty are skipped, so ["x", "", null] becomes
            // ["x"].
            if (FundaTextUtils.isNotEmpty(it.get())) {
                convertedList.add(it.get()!!)
            }
        }
        return convertedList
    }

    /**
     * Returns 3 for checked items and 4 for unchecked ones.
     */
    internal fun getCheckListItemType(checkListItem: CheckListItem): Int {
        return if (checkListItem.checked.get()) {
            3
        } else {
            4
        }
    }

    internal fun getCheckedList(items: List<CheckListItem>?, checked: Boolean): List<String> {
        val convertedList = mutableListOf<String>()

        items?.let {
            if (it.isNotEmpty()) {
                for (i in it.indices) {
                    val (value, isChecked) = it[i]
                    // Keeps, in list order, only items whose checked state matches checked and
                    // whose text is not empty. Calling this with true and then false splits the
                    // list back into the stored checked and unchecked lists.
                    if (isChecked.get() == checked && FundaTextUtils.isNotEmpty(value.get())) {
                        convertedList.add(value.get()!!)
                    }
                }
            }
        }

        return convertedList
    }
}
