/*
 * Renders a form description into a parent ViewGroup. Each Field is turned into a view model by
 * its matching mapper and handed to a single FormElementRenderer. populateForm is the entry point:
 * it logs the form type, attaches the fields in list order, adds the optional footer, asks the
 * renderer to sync dependencies between views, and then signals the end of rendering. Saved values
 * are looked up by field key in savedFormField, so earlier input is restored. User actions flow
 * back through formInputHandler, which selectors, toggles, radio buttons, buttons and links
 * receive directly.
 */
package com.dalnoren.two.mapper.form

import android.content.res.Resources
import android.util.Log
import android.view.ViewGroup
import com.dalnoren.two.model.cache.SavedFormField
import com.dalnoren.two.model.contact.Field
import com.dalnoren.two.model.contact.GenericFormObject
import com.dalnoren.two.model.form.FieldType
import com.dalnoren.two.model.form.Footer
import com.dalnoren.two.task.logging.IStatisticsLogger
import com.dalnoren.two.view.shared.base.BaseFundaActivity

class FormGenerator(
    private val formSection: GenericFormObject,
    private val footerSection: Footer?,
    private val parentView: ViewGroup,
    private val savedFormField: SavedFormField,
    private val globalId: Long?,
    private val formInputHandler: FormInputHandler,
    private val logger: IStatisticsLogger) {

    /**
     * Read from the parent's context in init and passed to the mappers that resolve string
     * resources.
     */
    private val resources: Resources

    /**
     * One renderer instance receives every attach call, the footer, the dependency sync and the
     * finish signal for this generator.
     */
    private val formElementRenderer = FormElementRenderer()

    init {
        resources = parentView.context.resources
    }

    fun populateForm() {
        // Logging is skipped when the parent view's context is not the base activity type, and
        // also when formType is null.
        if (parentView.context is BaseFundaActivity) {
            formSection.formType?.let {
                logger.logForm(globalId, it)
            }
        }

        val fields = formSection.fields
        // With null or empty fields, nothing is rendered, not even the footer, and the renderer is
        // never told that rendering finished.
        if (fields != null && fields.isNotEmpty()) {
            attachFormFields(parentView, formSection)

            footerSection?.let {
                formElementRenderer.populateFooterSection(parentView, it)
            }
            // Runs only after every field and the footer are attached, and before
            // onRenderingFinished.
            formElementRenderer.syncViewDependencies()

            formElementRenderer.onRenderingFinished()
        }
    }

    private fun attachFormFields(parentView: ViewGroup, formObject: GenericFormObject) {
        formObject.fields?.let { fields ->
            for (field in fields) {
                // Fields without a type are skipped silently here; unknown types are logged in
                // attachField instead.
                if (field.type != null) {
                    attachField(parentView, field)
                }
            }
        }
    }

    private fun attachField(parentView: ViewGroup, field: Field) {
        // Looked up for every field, even in branches that ignore it. GROUP reads its own and its
        // children's values from savedFormField, while HIDDEN and SUBFORM do not use it.
        val fieldValue = savedFormField.getValueForKey(field.key)
        when (field.type) {
            FieldType.GROUP -> {
                val viewModel = FormGroupMapper.getFormGroupViewModel(field, savedFormField, resources)
                formElementRenderer.attachGroup(parentView, viewModel)
            }
            // Single-line and multi-line text inputs share one mapper and one renderer call.
            FieldType.TEXT_INPUT_FIELD, FieldType.TEXT_AREA -> {
                val viewModel = FormTextFieldMapper.getFormTextFieldViewModel(field, fieldValue, resources)
                formElementRenderer.attachTextInput(parentView, viewModel)
            }
            FieldType.SINGLE_SELECT -> {
                val viewModel = FormSingleSelectMapper.getDefaultSingleSelectViewModel(field, fieldValue)
                formElementRenderer.attachSingleSelect(parentView, viewModel, formInputHandler)
            }
            FieldType.CHECKBOX -> {
                val viewModel = FormCheckBoxMapper.getFormCheckBoxViewModel(field, fieldValue)
                formElementRenderer.attachCheckBox(parentView, viewModel)
            }
            FieldType.TOGGLE -> {
                val viewModel = FormToggleMapper.getFormToggleViewModel(field, fieldValue)
                formElementRenderer.attachToggleSelector(parentView, viewModel, formInputHandler)
            }
            FieldType.IMAGE -> {
                val viewModel = FormImageMapper.getFormImageViewModel(field, fieldValue)
                formElementRenderer.attachImage(parentView, viewModel)
            }
            FieldType.RADIO_BUTTON -> {
                val viewModel = FormRadioButtonMapper.getFormRadioButton(field, fieldValue)
                formElementRenderer.attachRadioButton(parentView, viewModel, formInputHandler)
            }
            FieldType.SUBTITLE -> {
                val viewModel = FormSubtitleMapper.getFormSubtitleViewModel(field, fieldValue)
                formElementRenderer.attachSubtitle(parentView, viewModel)
            }
            FieldType.BUTTON -> {
                val viewModel = FormButtonMapper.getFormButtonViewModel(field, fieldValue)
                // This is the only element that also receives savedFormField.
                formElementRenderer.attachButton(parentView, viewModel, savedFormField, formInputHandler)
            }
            FieldType.FORM_LINK_BUTTON -> {
                val viewModel = FormLinkMapper.getFormLinkViewModel(field, fieldValue)
                formElementRenderer.attachLinkButton(parentView, viewModel, formInputHandler)
            }
            FieldType.RICHTEXT_FORM_LINE -> {
                val viewModel = FormRichTextFormLineMapper.getFormRichTextFormLineViewModel(field, fieldValue)
                formElementRenderer.attachRichTextFormLine(parentView, viewModel)
            }
            // A subform is flattened: its fields are attached recursively to the same parentView,
            // but only when subformtype is "leads". Other subforms render nothing. Subfields with
            // a null type fall through to the else branch and are logged.
            FieldType.SUBFORM -> {
                val subFields = field.fields
                if (subFields != null && SUBFORM_LEADS == field.subformtype) {
                    for (subField in subFields) {
                        attachField(parentView, subField)
                    }
                }
            }
            // Hidden fields get no view model; the renderer receives the Field itself.
            FieldType.HIDDEN -> formElementRenderer.addHiddenField(field)
            FieldType.GTMDATA -> {
                val gtmData = field.gtmData
                // Produces no view. The payload is sent once, at render time, and only when the
                // event name is not empty.
                if (gtmData != null && gtmData.event.isNotEmpty()) {
                    formInputHandler.sendPayloadToGTM(
                            gtmData.event,
                            mutableMapOf("MortgagePartner" to gtmData.mortgagePartner,
                                    "MortgageCampaign" to gtmData.mortgageCampaign,
                                    "ContactForm" to gtmData.contactForm))
                }
            }
            else -> Log.w("FormGenerator", "unsupported field type " + field.type)
        }
    }

    companion object {
        /**
         * Compared with equals against subformtype, so letter case matters and a null subformtype
         * never matches.
         */
        private const val SUBFORM_LEADS = "leads"
    }

}
