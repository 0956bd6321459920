/*
 * Declares what the object detail screen must offer on top of the saved-houses view contract:
 * progress and error display, clearing views and mapping detail sections, toolbar reset,
 * interaction and statistics logging, showing a URL with a flag for the external browser, and
 * reloading. It also holds the object's global id, web URL and two analytics payload maps that
 * callers can read and replace.
 */
package com.dalnoren.two.features.objectdetail

import androidx.annotation.StringRes
import com.dalnoren.two.features.savedobjects.SavedHousesViewInterface
import com.dalnoren.two.model.interactionlogging.InteractionResourceType
import com.dalnoren.two.model.interactionlogging.InteractionType
import com.dalnoren.two.model.objectdetail.DetailBaseModel
import com.dalnoren.two.model.statistics.StatisticType
import com.dalnoren.two.utils.ResponseCode
import com.dalnoren.two.viewmodel.ToggleSaveButtonViewModel

interface ObjectDetailViewInterface : SavedHousesViewInterface {
    var globalId: Long
    var webUrl: String?
    var gtmPayload: HashMap<String, Any>
    var segmentPayload: HashMap<String, Any>

    fun showProgressView()
    fun hideProgressView()
    fun removeAllViews()
    fun mapSections(baseModel: DetailBaseModel)
    fun showError(errorType: ResponseCode.Type?)
    fun resetToolbarState()
    fun logInteraction(interactionType: InteractionType, resourceType: InteractionResourceType)
    fun logStatistieken(statisticType: StatisticType)
    fun showMli(url: String, openInExternalBrowser: Boolean, privacyConsent: String?, @StringRes titleRes: Int)
    fun onUserLoggedIn()
    fun reloadObject()
    fun populateSaveButton(toggleSaveButtonViewModel: ToggleSaveButtonViewModel)
}
