/*
 * Binds a form text field view model, in both directions, to a layout made of a LinearLayout root
 * and one edit text. Changes to the view model, or to the two observables it exposes (a validation
 * flag and the text value), set bits in mDirtyFlags and schedule a rebind. executeBindings then
 * snapshots those bits and updates only the view properties they cover. Typing in the edit text
 * flows back through mboundView1androidTextAttrChanged into the value observable. The constructor
 * calls invalidateAll, so the first pass binds every property and attaches the text watcher.
 */
package com.dalnoren.two.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalnoren.two.R;
import com.dalnoren.two.utils.view.FundaEditText;
import com.dalnoren.two.viewmodel.form.FormFieldViewModel;

public class ContactFormEditTextBindingImpl extends ContactFormEditTextBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views located by id,
     * so mapBindings finds the two views by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FundaEditText mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getValue()
            //         is viewModel.getValue().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getValue()
            androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;
            // viewModel
            FormFieldViewModel viewModel = mViewModel;
            // viewModel.getValue().set((java.lang.String) callbackArg_0)
            boolean viewModelValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelValue = viewModel.getValue();

                viewModelValueJavaLangObjectNull = (viewModelValue) != (null);
                if (viewModelValueJavaLangObjectNull) {




                    viewModelValue.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 validation flag, 0x2 text value, 0x4 view model replaced, 0x8 full
     * invalidation. It starts with every bit set, and every read and write happens inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public ContactFormEditTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects its 2 bound views into an array: index 0 is the root
        // layout and index 1 is the edit text, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ContactFormEditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observable slots, matching the registration ids 0 and 1
        // used in executeBindings and onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags that mapBindings used to find each view frees the tag slot;
        // executeBindings later stores viewModel.getKey() in the edit text's tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FundaEditText) bindings[1];
        this.mboundView1.setTag(null);
        // Links this binding to the root view so the library's lookups starting from that view
        // return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 rather than ORing it in. Every mask in executeBindings includes 0x8,
                // so one full pass rebinds all properties and re-attaches the text watcher, which
                // only this bit triggers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 46 is handled, and any other id leaves the binding untouched and
        // returns false. A non-null value of another type makes the cast throw ClassCastException.
        if (46 == variableId) {
            setViewModel((com.dalnoren.two.viewmodel.form.FormTextFieldViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalnoren.two.viewmodel.form.FormTextFieldViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of every view-model-derived mask in executeBindings, so replacing
            // the view model, even with null, refreshes all of its properties and moves both
            // observable registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches callbacks from the observables registered under slots 0 and 1 in
        // executeBindings; a true result tells the base class a rebind is needed, and unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowValidationError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowValidationError(androidx.databinding.ObservableBoolean ViewModelShowValidationError, int fieldId) {
        // Only property id 0 from the observable marks bit 0x1; any other id is ignored and causes
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass re-read only the text value, leaving hint, gravity, margin and
     * background untouched.
     */
    private boolean onChangeViewModelValue(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so changes that arrive while binding set fresh bits
        // and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHintText = null;
        android.graphics.drawable.Drawable viewModelShowValidationErrorViewDrawableBgTextFormErrorViewDrawableBgTextForm = null;
        java.lang.String viewModelValueGet = null;
        java.lang.String viewModelKey = null;
        float viewModelHasRightPaddingMboundView1ResourcesGetDimensionRightPaddingItemResourcesGetDimensionZero = 0f;
        boolean viewModelShowValidationErrorGet = false;
        int viewModelMaxLength = 0;
        int viewModelWidthPercentageIntegerTYPE = 0;
        boolean viewModelHasRightPadding = false;
        androidx.databinding.ObservableBoolean viewModelShowValidationError = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowValidationErrorGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;
        com.dalnoren.two.viewmodel.form.FormTextFieldViewModel viewModel = mViewModel;
        int viewModelTextGravity = 0;
        int viewModelTextInputType = 0;

        // Each mask combines a source bit with the view model bit (0x4) and the full bit (0x8):
        // 0xc is for the plain getters, 0xd for the validation background, 0xe for the text value.
        // Example: setViewModel alone gives 0x4, which matches all three, while a typed character
        // gives 0x2, which matches only 0xe.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                    // These getters are read once per view model change, not observed. Later
                    // changes to hint, max length, width, gravity, input type, padding or key
                    // reach the view only through setViewModel or invalidateAll. With a null view
                    // model they keep their defaults: null strings, zeros and false.
                    if (viewModel != null) {
                        // read viewModel.getHintText()
                        viewModelHintText = viewModel.getHintText();
                        // read viewModel.getHasRightPadding()
                        viewModelHasRightPadding = viewModel.getHasRightPadding();
                        // read viewModel.getMaxLength()
                        viewModelMaxLength = viewModel.getMaxLength();
                        // read viewModel.getWidthPercentage()
                        viewModelWidthPercentageIntegerTYPE = viewModel.getWidthPercentage();
                        // read viewModel.getTextGravity()
                        viewModelTextGravity = viewModel.getTextGravity();
                        // read viewModel.getTextInputType()
                        viewModelTextInputType = viewModel.getTextInputType();
                        // read viewModel.getKey()
                        viewModelKey = viewModel.getKey();
                    }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelHasRightPadding) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read viewModel.hasRightPadding ? @dimen/right_padding_form_input : @dimen/zero
                    viewModelHasRightPaddingMboundView1ResourcesGetDimensionRightPaddingItemResourcesGetDimensionZero = viewModelHasRightPadding ? mboundView1.getResources().getDimension(R.dimen.right_padding_form_input) : mboundView1.getResources().getDimension(R.dimen.zero);
            }

            if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getShowValidationError()
                    viewModelShowValidationError = viewModel.getShowValidationError();
                }
                // updateRegistration moves listener slot 0 onto the current validation observable
                // and drops any earlier one; passing null just clears the slot, so a null view
                // model stops further callbacks.
                updateRegistration(0, viewModelShowValidationError);


                if (viewModelShowValidationError != null) {
                    // read viewModel.getShowValidationError().get()
                    viewModelShowValidationErrorGet = viewModelShowValidationError.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowValidationError().get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowValidationErrorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowValidationErrorGet);
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowValidationErrorGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowValidationError().get()) ? @drawable/bg_text_form_error : @drawable/bg_text_form
                    viewModelShowValidationErrorViewDrawableBgTextFormErrorViewDrawableBgTextForm = androidxDatabindingViewDataBindingSafeUnboxViewModelShowValidationErrorGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_text_form_error) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_text_form);
            }

            if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getValue()
                    viewModelValue = viewModel.getValue();
                }
                // Slot 1 follows the value observable the same way slot 0 follows the validation
                // flag; if either the view model or the observable is null, the text bound below
                // is null.
                updateRegistration(1, viewModelValue);


                if (viewModelValue != null) {
                    // read viewModel.getValue().get()
                    viewModelValueGet = viewModelValue.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The width percentage goes to the root layout; every other property in this block
            // targets the edit text.
            com.dalnoren.two.viewmodel.form.FormTextFieldViewModel.setLayoutWeight(this.mboundView0, viewModelWidthPercentageIntegerTYPE);
            com.dalnoren.two.viewmodel.form.FormTextFieldViewModel.setLength(this.mboundView1, viewModelMaxLength);
            // Replaces the null tag set in the constructor with the view model key, or with null
            // when there is no view model.
            this.mboundView1.setTag(viewModelKey);
            this.mboundView1.setGravity(viewModelTextGravity);
            this.mboundView1.setHint(viewModelHintText);
            // The margin is a pixel value from getDimension: R.dimen.right_padding_form_input when
            // hasRightPadding is true, R.dimen.zero otherwise. It is recomputed only inside this
            // 0xc block.
            com.dalnoren.two.viewmodel.form.FormTextFieldViewModel.setRightMargin(this.mboundView1, viewModelHasRightPaddingMboundView1ResourcesGetDimensionRightPaddingItemResourcesGetDimensionZero);
            // Input type is applied only when the SDK reported by getBuildSdkInt is 3 or higher.
            if (getBuildSdkInt() >= 3) {
                this.mboundView1.setInputType(viewModelTextInputType);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs for value changes (0x2) as well as view model and full rebinds.
            // TextViewBindingAdapter.setText returns early when the view already shows the same
            // text, so the echo from the inverse listener leaves the view as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelValueGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The background is bg_text_form_error while showValidationError is true and
            // bg_text_form otherwise, including when the view model or the observable is null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelShowValidationErrorViewDrawableBgTextFormErrorViewDrawableBgTextForm);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The inverse listener is attached only on full invalidation (bit 0x8), which the
            // constructor guarantees; the three null callbacks add no before, on or after hooks
            // beyond it.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showValidationError
        flag 1 (0x2L): viewModel.value
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showValidationError.get()) ? @drawable/bg_text_form_error : @drawable/bg_text_form
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showValidationError.get()) ? @drawable/bg_text_form_error : @drawable/bg_text_form
        flag 6 (0x40L): viewModel.hasRightPadding ? @dimen/right_padding_form_input : @dimen/zero
        flag 7 (0x80L): viewModel.hasRightPadding ? @dimen/right_padding_form_input : @dimen/zero
    flag mapping end*/
}
