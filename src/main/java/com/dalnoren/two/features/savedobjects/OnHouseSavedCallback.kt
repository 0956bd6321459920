/*
 * Reports whether saving or unsaving succeeded; the generic failure is the only case without a
 * ToggleSaveButtonViewModel.
 */
package com.dalnoren.two.features.savedobjects

import com.dalnoren.two.viewmodel.ToggleSaveButtonViewModel

interface OnHouseSavedCallback {
    fun onSaveHouseSuccess(viewModel: ToggleSaveButtonViewModel)
    fun onSaveHouseFailed(viewModel: ToggleSaveButtonViewModel)
    fun onSaveHouseFailedGeneric()
}
