/*
 * Item edit callbacks, given to the note binding by PersonalNoteDialog.
 */
package com.dalnoren.two.features.personalnotes

interface PersonalNoteListener {
    fun onItemAdded(type: Int)
    fun onItemRemoved(type: Int)
    fun onItemUpdated()
}
