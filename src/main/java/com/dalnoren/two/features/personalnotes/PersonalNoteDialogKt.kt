/*
 * Bundle keys for the note dialog's arguments and saved state.
 */
@file:JvmName("PersonalNoteDialogKt")

package com.dalnoren.two.features.personalnotes

internal val GLOBAL_ID = "global_id"
internal val NOTE_VIEW_MODEL = "note_view_model"
internal const val SHOULD_POST_NOTE = "should_post_note"
