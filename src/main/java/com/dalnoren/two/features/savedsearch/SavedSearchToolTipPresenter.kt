/*
 * Shows the save-search tooltip on resume to logged-in users while fewer than two impressions are
 * stored, and records each showing. The tooltip is hidden on pause. Tapping the bell while logged
 * in sets the stored count straight to the maximum. ProfileManager is injected through Koin.
 */
package com.dalnoren.two.features.savedsearch

import android.content.res.Resources
import com.dalnoren.two.R
import com.dalnoren.two.features.tooltip.ToolTipViewInterface
import com.dalnoren.two.features.tooltip.ToolTipViewModel
import com.dalnoren.two.utils.mijnfunda.ProfileManager
import org.koin.core.KoinComponent
import org.koin.core.inject

class SavedSearchToolTipPresenter (
    private val savedSearchSharedPreferences: ISavedSearchSharedPreferences,
    private val resources: Resources,
    private val viewInterface: ToolTipViewInterface
    )  : KoinComponent{
    /**
     * Read once at construction, so later increments affect only presenters created afterwards.
     */
    private val count = savedSearchSharedPreferences.getToolTipImpressionCount()
    private val maxImpressionCount: Int = 2
    private val profileManager: ProfileManager by inject()

    fun onResume() {
        // Example: with a stored count of 1, the tooltip is shown and the store becomes 2; a new
        // presenter then reads 2 and returns here.
        if (count >= maxImpressionCount) return
        if(!profileManager.isLoggedIn()) return
        viewInterface.showToolTip(
            ToolTipViewModel(
                resources.getString(R.string.tooltip_save_search),
                true
            )
        )
        savedSearchSharedPreferences.incrementToolTipImpression()
    }
    fun onBellIconClicked() {
        if(profileManager.isLoggedIn())
            savedSearchSharedPreferences.setToMaxImpressionCount()
    }
    fun onPause() {
        viewInterface.hideToolTip()
    }
}
