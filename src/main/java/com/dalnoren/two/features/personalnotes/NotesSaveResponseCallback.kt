package com.dalnoren.two.features.personalnotes

/**
 * Result of a save: the saved model, or a failure without details.
 */
interface  NotesSaveResponseCallback{
    /**
     * called when notes saved successfully
     *
     */
    fun onNoteSaved(noteModel: PersonalNoteModel)


    /**
     * called when notes failed while saving
     *
     */
    fun notesSaveFail();

}
