/*
 * Declares what the saved-houses screen must support: starting login, refreshing its result list
 * and save toggle, and showing save outcomes as string resource ids.
 */
package com.dalnoren.two.features.savedobjects

import androidx.annotation.StringRes
import com.dalnoren.two.view.shared.base.BaseViewInterface
import com.dalnoren.two.viewmodel.ResultListBaseModel
import com.dalnoren.two.viewmodel.ToggleSaveButtonViewModel

interface SavedHousesViewInterface : BaseViewInterface {
    fun initLoginFlow()
    fun updateView(objectViewModels: List<ResultListBaseModel>? = null,
                   toggleSaveButtonViewModel: ToggleSaveButtonViewModel? = null)

    fun saveHouseFailed(@StringRes message: Int)
    fun saveHouseSuccess(@StringRes message: Int)
}
