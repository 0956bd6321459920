/*
 * Holds the editable note state as ObservableField wrappers so bound views can change values in
 * place, and is Parcelable through @Parcelize. The mapper fills it, and convertToStringList and
 * getCheckedList read it back into plain lists.
 */
package com.dalnoren.two.features.personalnotes

import android.os.Parcelable
import android.view.View
import androidx.databinding.ObservableField
import kotlinx.android.parcel.Parcelize

/**
 * View model for consumption by UI
 */
@Parcelize
data class PersonalNoteViewModel(
        var isInitEmpty: Boolean = false,
        var note: ObservableField<String> = ObservableField(""),
        var prosList: List<ObservableField<String>> = mutableListOf(),
        var consList: List<ObservableField<String>> = mutableListOf(),
        var checkLists: List<CheckListItem> = mutableListOf(),
        var noteGetLink: String = "",
        var noteSetLink: String = ""
) : Parcelable {
    /**
     * Row callbacks for a delete, with a flag saying whether the row is empty, for adding a row,
     * and for a tap on a checklist item's image, which may pass null.
     */
    interface OnItemUpdateListener {
        fun onDeleteClicked(view: View?, isEmptyRow: Boolean)
        fun onAddRowClicked()
        fun onCheckListImageClicked(checkListItem: CheckListItem?)
    }
}
