/*
 * Callback with one hook, shownNewSearch, for an implementer to react to the new search being
 * shown.
 */
package com.dalnoren.two.abtesting.newsearch_toggle

interface NewSearchToggleCallback {
    fun shownNewSearch()
}
