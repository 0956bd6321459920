/*
 * Declares how the tooltip impression count is read, increased by one, or set to its maximum.
 */
package com.dalnoren.two.features.savedsearch

interface ISavedSearchSharedPreferences {

    fun getToolTipImpressionCount(): Int
    fun incrementToolTipImpression()
    fun setToMaxImpressionCount()

}
