package com.dalnoren.two.view.shared

/**
 * Implemented by a screen that can save the listing it shows, so other parts of that screen (for
 * example the score section) can ask for the listing to be saved.
 */
interface SavedStateListener {

    /**
     * Saves the listing shown. With reload false the screen only updates its own save state; with
     * reload true it may fetch the listing again instead.
     */
    fun saveObject(reload: Boolean = false)
}
