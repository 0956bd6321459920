/*
 * Plain mutable state read by setupNotePreview, where isCollapsed and collapsedHeight in dp select
 * the starting preview layout.
 */
package com.dalnoren.two.features.personalnotes

class PreviewPersonalNoteViewModel {
    var note: String? = null
    var prosList: List<String>? = null
    var consList: List<String>? = null
    var addNoteBtnTitle: String? = null
    var expandBtnTitle: String? = null
    var isCollapsed: Boolean = false
    var collapsedHeight: Int = 0
}
