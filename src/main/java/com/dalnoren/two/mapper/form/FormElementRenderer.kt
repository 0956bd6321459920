/*
 * Inflates data-bound Android views for each kind of contact-form element into a parent ViewGroup
 * and registers every element's view model in one shared map keyed by field key. Each attach
 * method inflates its layout, binds the view model, calls storeViewModel, and where the element is
 * interactive, wires a listener that forwards the user's action to a FormInputHandler.
 * storeViewModel also records each model's dependsOn conditions and sets this class as the model's
 * value-changed callback, so onValueChanged reruns syncViewDependencies to recompute visibility
 * across the form. The submit button validates the shared map before turning it into a
 * FormSubmitModel, and onRenderingFinished belongs after all elements are attached.
 */
package com.dalnoren.two.mapper.form

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import com.dalnoren.two.R
import com.dalnoren.two.analytics.segment.constants.SegmentDetailEventName
import com.dalnoren.two.databinding.ContactFormCheckboxBinding
import com.dalnoren.two.databinding.ContactFormEditTextBinding
import com.dalnoren.two.databinding.ContactFormGroupBinding
import com.dalnoren.two.databinding.ContactFormImageBinding
import com.dalnoren.two.databinding.ContactFormLinkBtnBinding
import com.dalnoren.two.databinding.ContactFormRadioBinding
import com.dalnoren.two.databinding.ContactFormRichtextLinesBinding
import com.dalnoren.two.databinding.ContactFormSingleselectBinding
import com.dalnoren.two.databinding.ContactFormSubmitBtnBinding
import com.dalnoren.two.databinding.ContactFormSubtitleBinding
import com.dalnoren.two.databinding.ContactFormTextInputBinding
import com.dalnoren.two.databinding.ContactFormToggleBinding
import com.dalnoren.two.model.cache.SavedFormField
import com.dalnoren.two.model.contact.Field
import com.dalnoren.two.model.form.Footer
import com.dalnoren.two.model.form.FormSubmitModel
import com.dalnoren.two.utils.FundaRichTextView
import com.dalnoren.two.view.contact.SingleSelectOptionsDialog
import com.dalnoren.two.view.shared.RevertibleAction
import com.dalnoren.two.view.shared.WebViewActivity
import com.dalnoren.two.viewmodel.form.FormButtonViewModel
import com.dalnoren.two.viewmodel.form.FormCheckBoxViewModel
import com.dalnoren.two.viewmodel.form.FormFieldViewModel
import com.dalnoren.two.viewmodel.form.FormGroupViewModel
import com.dalnoren.two.viewmodel.form.FormImageViewModel
import com.dalnoren.two.viewmodel.form.FormLinkViewModel
import com.dalnoren.two.viewmodel.form.FormOptionViewModel
import com.dalnoren.two.viewmodel.form.FormRadioButtonViewModel
import com.dalnoren.two.viewmodel.form.FormRichTextFormLineViewModel
import com.dalnoren.two.viewmodel.form.FormSingleSelectViewModel
import com.dalnoren.two.viewmodel.form.FormSubtitleViewModel
import com.dalnoren.two.viewmodel.form.FormTextFieldViewModel
import com.dalnoren.two.viewmodel.form.FormToggleViewModel

/**
 * One instance should render a whole form, because visibility syncing and submit validation both
 * read the viewModelMap that every attach call fills.
 */
class FormElementRenderer : FormFieldViewModel.OnValueChangedCallback {

    /**
     * Overwritten for each edit text inflated inside a group, so once rendering ends it holds the
     * last one, or null if no group had text fields.
     */
    private var lastEditText: EditText? = null
    /**
     * Holds only keys whose model had a non-null dependsOnList; a HashMap, so syncViewDependencies
     * visits keys in no fixed order.
     */
    private val dependenciesMap = HashMap<String, List<Field.DependsOn>>()
    //Map<FieldKey, FormFieldViewModel>
    var viewModelMap: MutableMap<String, FormFieldViewModel> = LinkedHashMap()

    /**
     * Registers a field that has no view, with an empty value, so the validator and submit mapper
     * still find it under its key.
     */
    fun addHiddenField(field: Field) {
        storeViewModel(FormFieldViewModel(field, ""))
    }

    /**
     * The FormValidator is built once, when the button is attached, and is reused for every click.
     */
    fun attachButton(parentView: ViewGroup, viewModel: FormButtonViewModel, savedFormField: SavedFormField, inputHandler: FormInputHandler) {
        val layoutInflater = LayoutInflater.from(parentView.context)
        val binding: ContactFormSubmitBtnBinding = DataBindingUtil.inflate(layoutInflater, R.layout.contact_form_submit_btn,
            parentView, true)
        binding.viewModel = viewModel
        storeViewModel(viewModel)

        val validator = FormValidator(savedFormField, viewModelMap, parentView.context.resources)

        binding.listener = object : FormButtonViewModel.OnClickListener {
            override fun onClick() {
                validator.validate(object : FormValidator.ValidationListener {
                    override fun onInvalid(firstInvalidModel: FormFieldViewModel) {
                        // Views are located by a tag equal to the field key; if no view carries
                        // that tag, nothing gets focus and the click ends there.
                        val firstInvalidView = parentView.findViewWithTag<View>(firstInvalidModel.key)
                        firstInvalidView?.let {
                            firstInvalidView.requestFocus()
                        }
                    }

                    override fun onValid(savedFormField: SavedFormField, viewModelMap: Map<String, FormFieldViewModel>?) {
                        // Submission goes ahead only if the map is non-null and the mapper returns
                        // a model; a null from getFormSubmitModel drops the click with no
                        // feedback.
                        viewModelMap?.let {
                            val formSubmitModel: FormSubmitModel? =
                                FormSubmitModelMapper.getFormSubmitModel(viewModelMap, viewModel.submitModel, viewModel.action)

                            formSubmitModel?.let {
                                inputHandler.onSubmitButtonPressed(formSubmitModel, savedFormField, viewModelMap)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * The checked state reaches the model only through the bound listener below.
     */
    fun attachCheckBox(parentView: ViewGroup, viewModel: FormCheckBoxViewModel) {
        val layoutInflater = LayoutInflater.from(parentView.context)
        val binding: ContactFormCheckboxBinding = DataBindingUtil.inflate(layoutInflater, R.layout.contact_form_checkbox,
            parentView, true)
        storeViewModel(viewModel)
        binding.viewModel = viewModel

        binding.listener = object : FormCheckBoxViewModel.OnCheckBoxSelectedListener {
            override fun onCheckChanged(isChecked: Boolean) {
                // The value is stored as text, so a ticked box yields "true" and an unticked one
                // "false" in the submitted values.
                viewModel.active = isChecked
                //note: we are putting a string value of the button model
                viewModel.value.set("${viewModel.active}")
            }
        }
    }

    /**
     * The group's own model is stored, but the nested text-field models bound below are not passed
     * to storeViewModel here.
     */
    fun attachGroup(parentView: ViewGroup, viewModel: FormGroupViewModel) {
        val layoutInflater = LayoutInflater.from(parentView.context)

        val binding: ContactFormGroupBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.contact_form_group, parentView, true)

        binding.viewModel = viewModel
        storeViewModel(viewModel)

        // Each nested text field is inflated straight into the group's textInputContainer, in list
        // order.
        val inputTextModels = viewModel.inputTextFields
        if (!inputTextModels.isNullOrEmpty()) {
            var container = binding.root.findViewById(R.id.textInputContainer) as ViewGroup
            for (inputModel in inputTextModels) {
                var viewBinding: ContactFormEditTextBinding = DataBindingUtil.inflate(layoutInflater, R.layout.contact_form_edit_text,
                    container, true)
                viewBinding.viewModel = inputModel

                // Assumes the EditText is the first child of the binding root; a different layout
                // structure makes this cast throw.
                lastEditText = (viewBinding.root as ViewGroup).getChildAt(0) as EditText
            }
        }
    }

    fun attachImage(parentView: ViewGroup, viewModel: FormImageViewModel) {
        val layoutInflater = LayoutInflater.from(parentView.context)
        val viewBinding: ContactFormImageBinding = DataBindingUtil.inflate(layoutInflater, R.layout.contact_form_image,
            parentView, true)

        viewBinding.viewModel = viewModel
        storeViewModel(viewModel)
    }

    fun attachLinkButton(parentView: ViewGroup, viewModel: FormLinkViewModel, formInputHandler: FormInputHandler) {
        val layoutInflater = LayoutInflater.from(parentView.context)

        val binding: ContactFormLinkBtnBinding = DataBindingUtil.inflate(layoutInflater, R.layout.contact_form_link_btn,
            parentView, true)
        binding.viewModel = viewModel
        storeViewModel(viewModel)

        // Clicks whose key is null or empty are ignored and never reach the handler.
        binding.setListener { key, actionLink ->
            if (!TextUtils.isEmpty(key)) {
                formInputHandler.onLinkBtnClicked(key, actionLink)
            }
        }
    }

    fun attachRadioButton(parentView: ViewGroup, viewModel: FormRadioButtonViewModel, formInputHandler: FormInputHandler) {
        //Radio groups are recycled to support the mortgage contact section (opt-in "message from advisor" question).
        //The group key is reused to identify whether or not the radio group already exists
        val existingRadioGroup = parentView.findViewWithTag<RadioGroup>(viewModel.key)
        // A fresh group is inflated unattached (attachToRoot false) and tagged with the key, so a
        // later call can find it again.
        val radioGroup =
            existingRadioGroup ?: (LayoutInflater.from(parentView.context).inflate(R.layout.contact_form_radio_container,
                parentView, false) as RadioGroup).also { it.tag = viewModel.key }

        // Runs on every call, fresh or recycled, so the orientation follows the model each time
        // the buttons are rebuilt.
        radioGroup.orientation = viewModel.orientation
        viewModel.radioButtons.forEach { buttonValue ->
            val layoutInflater = LayoutInflater.from(parentView.context)
            val binding: ContactFormRadioBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.contact_form_radio, radioGroup, true)
            binding.viewModel = buttonValue

            // Runs once per button with the same model; repeated calls only overwrite the same map
            // entry.
            storeViewModel(viewModel)

            binding.listener = object : FormRadioButtonViewModel.ButtonValue.OnChoiceSelectedListener {
                override fun onChoiceSelected(value: String?) {
                    //track the mortgage contact request opt-in
                    if (viewModel.key == "mortgageAdviseLeadOptIn" && value == "true") {
                        formInputHandler.trackSegmentEvent(SegmentDetailEventName.MORTGAGE_CONTACT_REQUEST_CLICKED)
                    }

                    // A selection rebuilds the buttons: the group is emptied, the model updated,
                    // then this method recurses with the group itself as parent. findViewWithTag
                    // matches the group's own tag, so, for example, choosing "true" on a
                    // two-button group re-inflates two buttons into the same group, and the group
                    // is not added a second time.
                    radioGroup.removeAllViews()
                    FormRadioButtonMapper.updateFormRadioButtonViewModel(viewModel, value)
                    attachRadioButton(radioGroup, viewModel, formInputHandler)
                }
            }
        }
        //recycled radio groups should not be re-added to the parent
        if (existingRadioGroup == null) {
            // Only a newly inflated group is added to the parent.
            parentView.addView(radioGroup)
        }
    }

    fun attachRichTextFormLine(parentView: ViewGroup, viewModel: FormRichTextFormLineViewModel) {
        val layoutInflater = LayoutInflater.from(parentView.context)

        val viewBinding: ContactFormRichtextLinesBinding = DataBindingUtil.inflate(layoutInflater, R.layout.contact_form_richtext_lines,
            parentView, true)

        viewBinding.viewModel = viewModel
        storeViewModel(viewModel)
    }

    /**
     * A null view model renders nothing and stores nothing.
     */
    fun attachSingleSelect(parentView: ViewGroup, viewModel: FormSingleSelectViewModel?, inputHandler: FormInputHandler) {
        viewModel?.let {
            val layoutInflater = LayoutInflater.from(parentView.context)

            val binding: ContactFormSingleselectBinding = DataBindingUtil.inflate(layoutInflater, R.layout.contact_form_singleselect,
                parentView, true)
            binding.viewModel = viewModel
            storeViewModel(viewModel)

            binding.listener = object : FormSingleSelectViewModel.OnClickListener {
                override fun onClick(key: String?) {
                    SingleSelectOptionsDialog.create(parentView.context, viewModel, object : SingleSelectOptionsDialog.SingleSelectListener{
                        override fun onSelectionChanged(optionViewModel: FormOptionViewModel, revertibleAction: RevertibleAction?) {
                            // The broker id goes to the handler only for the field keyed
                            // "makelaarId", using the chosen option's value.
                            if (viewModel.key == "makelaarId") {
                                inputHandler.updateLeadBrokerId(optionViewModel.value)
                            }
                            // An HTTP call is requested only when the chosen option carries a
                            // non-empty action and the dialog supplied a RevertibleAction to undo
                            // it.
                            if (!TextUtils.isEmpty(optionViewModel.action) && revertibleAction != null) {
                                inputHandler.onHttpCallRequired(optionViewModel.action, revertibleAction)
                            }
                        }
                    })
                }
            }
        }
    }

    fun attachSubtitle(parentView: ViewGroup, viewModel: FormSubtitleViewModel) {
        val layoutInflater = LayoutInflater.from(parentView.context)

        val viewBinding: ContactFormSubtitleBinding = DataBindingUtil.inflate(layoutInflater, R.layout.contact_form_subtitle,
            parentView, true)

        viewBinding.viewModel = viewModel
        storeViewModel(viewModel)
    }

    fun attachTextInput(parentView: ViewGroup, viewModel: FormTextFieldViewModel) {
        val layoutInflater = LayoutInflater.from(parentView.context)

        val viewBinding: ContactFormTextInputBinding = DataBindingUtil.inflate(layoutInflater, R.layout.contact_form_text_input,
            parentView, true)

        viewBinding.viewModel = viewModel
        storeViewModel(viewModel)
    }

    fun attachToggleSelector(parentView: ViewGroup, viewModel: FormToggleViewModel, formInputHandler: FormInputHandler) {
        val layoutInflater = LayoutInflater.from(parentView.context)
        val binding: ContactFormToggleBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.contact_form_toggle, parentView, true)
        binding.viewModel = viewModel
        storeViewModel(viewModel)

        binding.listener = object : FormToggleViewModel.OnToggleChangedListener {
            // A null button is ignored, and the handler hears about a change only when the
            // button's checked state differs from the model's toggleState, so a state that already
            // matches the model fires nothing.
            override fun onToggleSelected(button: CompoundButton?, action: String) {
                button?.let {
                    if (button.isChecked != viewModel.toggleState) {
                        formInputHandler.onToggleSelected(button, action, viewModel)
                    }
                }
            }
        }
    }

    /**
     * Affects only the edit texts inflated by attachGroup, so call it after every attach call; if
     * no group had text fields, it does nothing.
     */
    fun onRenderingFinished() {
        //closes the keyboard on the last edittext 'done' button
        lastEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    /**
     * Invoked through the callback set in storeViewModel; it rechecks every dependency, not only
     * those tied to the changed field.
     */
    override fun onValueChanged() {
        syncViewDependencies()
    }

    /**
     * Only footer.line[0] is rendered, so the footer must have at least one line; a link click
     * opens WebViewActivity with the URL under the "url" extra.
     */
    fun populateFooterSection(parentView: ViewGroup, footer: Footer) {
        val footerView = FundaRichTextView(parentView.context)

        footerView.setOnLinkClickedListener({ url ->
            val intent = Intent(parentView.context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            parentView.context.startActivity(intent)
        }, footer.line[0], FundaRichTextView.TextType.MARKDOWN)

        val layout = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // getDimension returns pixels as a float; toInt truncates, so for example 16.5px becomes
        // 16.
        val padding =
            parentView.context.resources.getDimension(R.dimen.activity_vertical_margin).toInt()

        // Padding is left, right and bottom only; the top edge gets none.
        footerView.setPadding(padding, 0, padding, padding)
        footerView.layoutParams = layout
        parentView.addView(footerView)
    }

    /**
     * A model stored under a key that is already present replaces the earlier one. A model without
     * dependsOn leaves any earlier dependency entry for that key in place.
     */
    fun storeViewModel(viewModel: FormFieldViewModel) {
        viewModel.valueChangedCallback = this
        viewModelMap[viewModel.key] = viewModel

        // Only models that declare dependencies are tracked for visibility; all others keep
        // whatever visibility they already have.
        viewModel.dependsOnList?.let {
            dependenciesMap[viewModel.key] = it
        }
    }

    /**
     * For example, if field "b" depends on field "a", a change to "a" runs this loop, which
     * evaluates the conditions for "b" against the current map and sets the visible flag on "b" to
     * the result.
     */
    fun syncViewDependencies() {
        for ((viewKey, dependsOnList) in dependenciesMap) {
            val shouldDisplay =
                FormValidator.areDependenciesSatisfied(dependsOnList, viewModelMap)
            // Dependency keys with no stored model are skipped because of the null-safe lookup.
            viewModelMap[viewKey]?.visible?.set(shouldDisplay)
        }
    }
}
