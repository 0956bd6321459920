/*
 * Keeps a counter of how often the save-search tooltip has been shown, stored in a private
 * preferences file. The getter returns 0 when nothing is stored yet.
 */
package com.dalnoren.two.features.savedsearch

import android.content.Context

class SavedSearchSharedPreferences(private val context: Context) : ISavedSearchSharedPreferences {

    private val PREF_NAME = "saved_search_tooltip_count_pref"
    private val IMPRESSION_COUNT_KEY = "saved_search_tooltip_count_pref"
    override fun incrementToolTipImpression() {
        val sharedPreferences =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        var count = sharedPreferences.getInt(IMPRESSION_COUNT_KEY, 0)
        // This is a read-then-write step, and apply() persists in the background. From an empty
        // store, the first call writes 1.
        sharedPreferences.edit().putInt(IMPRESSION_COUNT_KEY, ++count).apply()
    }

    override fun getToolTipImpressionCount(): Int {
        val sharedPreferences =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return sharedPreferences.getInt(IMPRESSION_COUNT_KEY, 0)
    }

    override fun setToMaxImpressionCount() {
        val sharedPreferences =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // The value 2 equals the tooltip presenter's maxImpressionCount, so tooltip presenters
        // created after this call stop showing the tooltip.
        sharedPreferences.edit().putInt(IMPRESSION_COUNT_KEY, 2).apply()
    }

}
