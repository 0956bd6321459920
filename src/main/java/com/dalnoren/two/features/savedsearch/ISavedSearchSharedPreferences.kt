package com.dalnoren.two.features.savedsearch

/**
 * The count is read-only here; it changes only through the two methods below.
 */
internal interface ISavedSearchSharedPreferences {

    val toolTipImpressionCount: Int
    fun incrementToolTipImpression()
    fun setToMaxImpressionCount()

}
