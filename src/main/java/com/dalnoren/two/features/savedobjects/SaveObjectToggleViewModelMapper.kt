/*
 * Turns a section's buttons into a single ToggleSaveButtonViewModel for the save toggle.
 * mapToggleSaveButton casts the section, walks its buttons and picks a builder by button type,
 * logging a warning for any other type. Both private builders copy link, text and type from the
 * button, then add a fixed analytics event and success and error string resource ids.
 */
package com.dalnoren.two.features.savedobjects

import android.util.Log
import androidx.annotation.VisibleForTesting
import com.dalnoren.two.R
import com.dalnoren.two.model.ContactButton
import com.dalnoren.two.model.objectdetail.SectionBaseModel
import com.dalnoren.two.viewmodel.ToggleSaveButtonViewModel

object SaveObjectToggleViewModelMapper {

    @VisibleForTesting
    private fun mapSaveButton(contactButton: ContactButton): ToggleSaveButtonViewModel {
        val viewModel = ToggleSaveButtonViewModel()
        viewModel.link = contactButton.action
        viewModel.accessibilityText = contactButton.text
        viewModel.googleAnalyticsEvent = "object-verwijderd"
        viewModel.errorMessage =  R.string.house_unsaved_failed
        viewModel.successMessage = R.string.house_unsaved_success
        viewModel.buttonType = contactButton.type
        return viewModel
    }

    @VisibleForTesting
    private fun mapUnSaveButton(contactButton: ContactButton): ToggleSaveButtonViewModel {
        val viewModel = ToggleSaveButtonViewModel()
        viewModel.link = contactButton.action
        viewModel.accessibilityText = contactButton.text
        viewModel.googleAnalyticsEvent = "object-bewaard"
        viewModel.errorMessage = R.string.house_saved_failed
        viewModel.successMessage = R.string.house_saved_success
        viewModel.buttonType = contactButton.type
        return viewModel
    }

    fun mapToggleSaveButton(section: SectionBaseModel): ToggleSaveButtonViewModel {
        // The cast throws ClassCastException for any other SectionBaseModel subtype, so callers
        // must pass a MijnFundaSectionModel.
        val mijnFundaSection = section as SectionBaseModel.MijnFundaSectionModel
        var viewModel = ToggleSaveButtonViewModel()
        // If several SAVE or UNSAVE buttons appear, the last one wins; with none, the empty
        // default model built above is returned.
        mijnFundaSection.Buttons.forEach {
            when(it.type){
                ContactButton.ContactButtonType.SAVE -> {viewModel = mapSaveButton(it)}
                ContactButton.ContactButtonType.UNSAVE-> {viewModel = mapUnSaveButton(it)}
                else -> Log.w(SaveObjectToggleViewModelMapper::class.java.name,
                        "unsupported type: ${it.type}")
            }
        }
        return viewModel
    }
}
