/*
 * The preview layout's binding calls this when the user expands the note preview.
 */
package com.dalnoren.two.features.personalnotes

interface PreviewPersonalNoteAnalyticsCallback {
    fun onPreviewExpanded()
}
