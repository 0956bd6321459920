/*
 * Holds a note's content as read and written by Gson under the capitalised JSON keys: free text
 * plus pros, cons, checked and unchecked string lists. The mapper reads every field to build view
 * models and calls isEmpty to set isInitEmpty.
 */
package com.dalnoren.two.features.personalnotes

import com.dalnoren.two.utils.FundaTextUtils
import com.google.gson.annotations.SerializedName

/**
 * serialized model of a personal note
 */
class PersonalNoteModel {
    @SerializedName("Note")
    var note: String = ""

    @SerializedName("Pros")
    var prosList: List<String> = mutableListOf()

    @SerializedName("Cons")
    var consList: List<String> = mutableListOf()

    @SerializedName("Checked")
    var checkedList: List<String> = mutableListOf()

    @SerializedName("Unchecked")
    var uncheckedList: List<String> = mutableListOf()

    /**
     * True only when the text is empty by FundaTextUtils and all four lists have no entries.
     */
    fun isEmpty(): Boolean {
        return FundaTextUtils.isEmpty(note)
                && prosList.isEmpty()
                && consList.isEmpty()
                && checkedList.isEmpty()
                && uncheckedList.isEmpty()
    }

    /**
     * The checked and unchecked lists are left out of this text.
     */
    override fun toString(): String {
        return "PersonalNoteModel{" +
                "note='" + note + '\''.toString() +
                ", prosList=" + prosList +
                ", consList=" + consList +
                '}'.toString()
    }
}
