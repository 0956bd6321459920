/*
 * Lets the presenter drive the note dialog's progress bar, result messages, dismissal and
 * interaction logging.
 */
package com.dalnoren.two.features.personalnotes

interface PersonalNotesViewInterface {
    fun notePosted()
    fun showProgressBar()
    fun saveNoteSuccess()
    fun hideProgressBar()
    fun saveNoteFailed()
    fun dismissDialog()
    fun trackInteractionLogger(globalId: Long)
}
