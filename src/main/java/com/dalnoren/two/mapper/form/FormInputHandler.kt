/*
 * Callbacks through which rendered form elements report user actions and tracking events back to
 * the screen that hosts the form. FormGenerator passes one implementation to the selectors,
 * toggles, radio buttons, buttons and links it attaches. It also calls sendPayloadToGTM itself for
 * GTMDATA fields.
 */
package com.dalnoren.two.mapper.form

import android.widget.CompoundButton
import com.dalnoren.two.analytics.segment.constants.SegmentEventName
import com.dalnoren.two.model.cache.SavedFormField
import com.dalnoren.two.model.form.FormSubmitModel
import com.dalnoren.two.view.shared.RevertibleAction
import com.dalnoren.two.viewmodel.form.FormFieldViewModel
import com.dalnoren.two.viewmodel.form.FormToggleViewModel

interface FormInputHandler {

    /**
     * @param actionUrl       destination url
     */
    fun onHttpCallRequired(actionUrl: String, revertableAction: RevertibleAction)

    fun onLinkBtnClicked(key: String, actionLink: String)

    /**
     * Receives the submit model together with the saved field store and the view models, indexed
     * by a string key.
     */
    fun onSubmitButtonPressed(model: FormSubmitModel, savedFormField: SavedFormField, viewModelMap: Map<String, FormFieldViewModel>)

    fun updateLeadBrokerId(leadBrokerId: String?)

    fun sendPayloadToGTM(eventName: String, payload: MutableMap<String, String>)

    fun trackSegmentEvent(segmentEventName: SegmentEventName)

    fun onToggleSelected(compoundButton: CompoundButton, action: String, viewModel: FormToggleViewModel)
}
