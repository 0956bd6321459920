/*
 * A Gson-mapped section for a personal note. It adds a collapsed height and state, button titles,
 * the optional Content note, and get and set link strings. The mapper copies these into the edit
 * and preview view models.
 */
package com.dalnoren.two.features.personalnotes

import com.dalnoren.two.model.objectdetail.SectionBaseModel
import com.google.gson.annotations.SerializedName

/**
 * section holding a personal note
 */
class PersonalNoteSectionModel : SectionBaseModel() {
    @SerializedName("CollapsedHeight")
    var collapsedHeight = 0

    @SerializedName("Collapsed")
    var isCollapsed = false

    /**
     * Null when the JSON has no Content. The mapper then gives empty fields and marks the note as
     * initially empty.
     */
    @SerializedName("Content")
    var noteModel: PersonalNoteModel? = null

    @SerializedName("GetLink")
    var getLink = ""

    @SerializedName("SetLink")
    var setLink = ""

    @SerializedName("ExpandTitle")
    var expandBtnTitle = ""

    @SerializedName("AddNoteTitle")
    var addNoteBtnTitle = ""
}
