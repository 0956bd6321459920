/*
 * Validates form field view models, skipping those whose dependencies are not met, and reports
 * either success or the first invalid field. validate rebuilds workingViewModelMap on every call,
 * adding each group together with its text inputs, then checks every entry and sets error flags on
 * the view models. On success it writes auto-save values into savedFormField before calling
 * onValid. The working map is kept between calls and cleared at the start of each one.
 */
package com.dalnoren.two.mapper.form

import android.content.res.Resources
import com.dalnoren.two.R
import com.dalnoren.two.model.cache.SavedFormField
import com.dalnoren.two.model.contact.Field
import com.dalnoren.two.utils.FundaTextUtils
import com.dalnoren.two.viewmodel.form.FormFieldViewModel
import com.dalnoren.two.viewmodel.form.FormGroupViewModel
import java.util.regex.Pattern

class FormValidator(
    private val savedFormField: SavedFormField,
    private val viewModelMap: Map<String, FormFieldViewModel>,
    private val resources: Resources
) {

    // Clone of viewModelMap, but dependencies aren't satisfied removed
    private val workingViewModelMap: MutableMap<String, FormFieldViewModel> = LinkedHashMap()

    /**
     * Group inputs are keyed by their own key, so an input sharing a key with a top-level field
     * replaces it; the inputs' own dependencies are not checked.
     */
    private fun addGroupFields(groupViewModel: FormGroupViewModel) {
        val inputTextFields = groupViewModel.inputTextFields
        if (inputTextFields != null) {
            for (formTextFieldViewModel in inputTextFields) {
                workingViewModelMap[formTextFieldViewModel.key] = formTextFieldViewModel
            }
        }
    }

    /**
     * Because a group and its inputs are both in the working map, a required input is checked
     * twice, once in validateGroup and once in validateFormField; the set keeps a single entry, in
     * first-seen order.
     */
    private fun getInvalidViewModels(viewModelMap: Map<String, FormFieldViewModel>): Set<FormFieldViewModel> {
        val invalidViewModels: MutableSet<FormFieldViewModel> = LinkedHashSet()
        for ((_, viewModel) in viewModelMap) {
            if (viewModel is FormGroupViewModel) {
                validateGroup(viewModel, invalidViewModels)
            } else {
                validateFormField(viewModel, invalidViewModels)
            }
        }
        return invalidViewModels
    }

    private fun validateFormField(viewModel: FormFieldViewModel, outInvalidViewModels: MutableSet<FormFieldViewModel>) {
        // Fields that are not required are skipped, so their error flag keeps whatever value it
        // had before.
        if (!viewModel.required) return
        val isValid = isValid(viewModel)
        viewModel.showValidationError.set(!isValid)
        if (!isValid) {
            outInvalidViewModels.add(viewModel)
        }
    }

    /**
     * Inputs are checked whether or not they are required, and this method only ever sets an
     * input's error flag to true.
     */
    private fun validateGroup(groupViewModel: FormGroupViewModel, outInvalidViewModels: MutableSet<FormFieldViewModel>) {
        val inputTextFields = groupViewModel.inputTextFields ?: return

        val invalidInputTextFields: MutableList<FormFieldViewModel> = ArrayList()
        for (vm in inputTextFields) {
            val isValid = isValid(vm)
            if (!isValid) {
                vm.showValidationError.set(true)
                invalidInputTextFields.add(vm)
            }
        }
        if (invalidInputTextFields.size == inputTextFields.size) {
            groupViewModel.groupValidationErrorString.set(resources.getString(R.string.form_fields_are_mandatory))
        } else if (invalidInputTextFields.isNotEmpty()) {
            groupViewModel.groupValidationErrorString.set(invalidInputTextFields[0].validationErrorString.get())
        }

        groupViewModel.showValidationError.set(invalidInputTextFields.isNotEmpty())
        outInvalidViewModels.addAll(invalidInputTextFields)
    }

    fun validate(validationListener: ValidationListener) {
        // Clearing first drops fields whose dependencies stopped being satisfied since the last
        // call.
        workingViewModelMap.clear()
        // Add the ones that are satisfying its dependencies
        for ((key, viewModel) in viewModelMap) {
            // Dependencies are checked against the full map, so a field can depend on one that was
            // itself skipped.
            if (areDependenciesSatisfied(viewModel.dependsOnList, viewModelMap)) {
                if (viewModel is FormGroupViewModel) {
                    // if group field's dependencies are satisfied
                    // then add this and each of its inputs to the map
                    workingViewModelMap[viewModel.key] = viewModel
                    addGroupFields(viewModel)
                } else {
                    workingViewModelMap[key] = viewModel
                }
            }
        }
        val invalidViewModels = getInvalidViewModels(workingViewModelMap)

        if (invalidViewModels.isEmpty()) {
            // Saving happens first, so onValid receives a SavedFormField that already holds the
            // latest values.
            SavedFormFieldMapper.updateSavedFormField(savedFormField, workingViewModelMap)
            validationListener.onValid(savedFormField, workingViewModelMap)
        } else {
            // The reported field is the first invalid one in working-map order, which follows
            // viewModelMap order, with each group's inputs placed after the group.
            validationListener.onInvalid(invalidViewModels.iterator().next())
        }
    }

    interface ValidationListener {
        fun onValid(savedFormField: SavedFormField, viewModelMap: Map<String, FormFieldViewModel>?)
        fun onInvalid(firstInvalidModel: FormFieldViewModel)
    }

    companion object {
        /**
         * A field with no key or a null value fails. Required fields also fail on whitespace-only
         * values. With no regex, any non-empty value passes. With a regex, find matches anywhere,
         * so "abc" passes pattern "b" unless the pattern is anchored.
         */
        private fun isValid(viewModel: FormFieldViewModel): Boolean {
            if (FundaTextUtils.isEmpty(viewModel.key)) {
                return false
            }
            val value = viewModel.value.get() as String? ?: return false
            if (viewModel.required) {
                if (FundaTextUtils.isNullOrEmptyOrWhitespace(value)) {
                    return false
                }
            }
            val regex = viewModel.regex ?: return !FundaTextUtils.isEmpty(value)
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(value)
            return matcher.find()
        }

        /**
         * A null or empty list yields true, and otherwise every dependency must match. A
         * dependency with a null regex, or a target with a null value, returns true at once, even
         * after an earlier mismatch. A key that is absent from the map throws
         * IllegalStateException.
         */
        fun areDependenciesSatisfied(
            dependsOnList: List<Field.DependsOn>?,
            viewModelMap: Map<String, FormFieldViewModel>
        ): Boolean {
            if (dependsOnList == null) {
                return true
            }
            var satisfied = true
            for (dependsOn in dependsOnList) {
                val regexp = dependsOn.regex ?: return true
                val targetFormFieldViewModel = viewModelMap[dependsOn.key] ?: throw IllegalStateException("")
                val isValid = targetFormFieldViewModel.value.get() as String? ?: return true
                val pattern = Pattern.compile(regexp)
                val matcher = pattern.matcher(isValid)
                val valueSatisfied = matcher.find()
                satisfied = satisfied and valueSatisfied
            }
            return satisfied
        }
    }
}
