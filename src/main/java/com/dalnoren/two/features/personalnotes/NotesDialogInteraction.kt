package com.dalnoren.two.features.personalnotes

/**
 * Actions the notes dialog asks of its host: reload or save.
 */
interface NotesDialogInteraction {

    /**
     * Reloads the personal note object
     */
    fun reloadObject()

    /**
     * Save changes done to a personal note
     */
    fun saveObject(reload: Boolean)
}
