/*
 * Keeps a titled text input row in step with a form field view model, in both directions, through
 * the Android data binding library. Setting the view model, or a change in one of its three
 * observable fields, raises a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose inputs changed. Text typed into
 * textArea goes back through an InverseBindingListener into viewModel.value, which in turn raises
 * the value bit and rebinds the text.
 */
package com.dalnoren.two.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalnoren.two.R;
import com.dalnoren.two.viewmodel.form.FormFieldViewModel;

public class ContactFormTextInputBindingImpl extends ContactFormTextInputBinding  {

    /**
     * No included layouts and no views found only by id, so mapBindings works from the tagged
     * views alone.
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
    private final com.dalnoren.two.utils.view.FundaTextView mboundView1;
    /**
     * Shows viewModel.validationErrorString, with its visibility driven by showValidationError;
     * mboundView1 holds the title.
     */
    @NonNull
    private final com.dalnoren.two.utils.view.FundaTextView mboundView3;
    // Inverse Binding Event Handlers
    // Writes the edited text back into viewModel.value
    private InverseBindingListener textAreaandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Fires on every text change. Setting the ObservableField notifies the listener
            // registered in slot 0, so bit 0x1 is raised and the next pass writes the text back
            // into textArea.
            java.lang.String text = TextViewBindingAdapter.getTextString(textArea);
            FormFieldViewModel viewModel = mViewModel;

            // With no view model, or no value field, the edit stays only in the view.
            if (viewModel != null) {
                // read viewModel.value
                androidx.databinding.ObservableField<java.lang.String> viewModelValue = viewModel.getValue();
                if (viewModelValue != null) {
                    viewModelValue.set(text);
                }
            }
        }
    };

    public ContactFormTextInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are tagged in the layout, so the array has length 4: index 0 is the root
        // LinearLayout, 1 the title, 2 the EditText and 3 the error text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContactFormTextInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable slots; updateRegistration uses ids 0 to 2 for value,
        // showValidationError and validationErrorString, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView1 = (com.dalnoren.two.utils.view.FundaTextView) bindings[1];
        // Tags are cleared because they only served to locate the views; textArea's tag later
        // receives viewModel.key.
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.dalnoren.two.utils.view.FundaTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.texInputParent.setTag(null);
        this.textArea.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x10, so the first pass sets every view and
        // attaches the text watcher.
        invalidateAll();
    }

    /**
     * Flag bits: 0x1 value changed, 0x2 showValidationError changed, 0x4 validationErrorString
     * changed, 0x8 new view model, 0x10 everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone matches every mask tested in
                // executeBindings, so bits already pending add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 46 is the id this binding uses for its viewModel variable, the same one passed to
        // notifyPropertyChanged. Any other id is reported as not set, and a non-null value of
        // another type makes the cast throw ClassCastException.
        if (46 == variableId) {
            setViewModel((com.dalnoren.two.viewmodel.form.FormTextFieldViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dalnoren.two.viewmodel.form.FormTextFieldViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 matches every mask except the bare 0x10. A new view model therefore refreshes
            // all views and observable registrations, but the text watcher is not attached again;
            // it reads mViewModel each time it fires, so it needs no renewal.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowValidationError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelValidationErrorString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValue(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        // fieldId 0 means the whole observable changed, which is how ObservableField.set and
        // ObservableBoolean.set report a new value; any other id leaves the flags alone and
        // returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowValidationError(androidx.databinding.ObservableBoolean ViewModelShowValidationError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelValidationErrorString(androidx.databinding.ObservableField<java.lang.String> ViewModelValidationErrorString, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that lands while the
            // views are being set raises fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHintText = null;
        com.dalnoren.two.viewmodel.form.FormTextFieldViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;
        int viewModelTextGravity = 0;
        int viewModelTextInputType = 0;
        java.lang.String viewModelValidationErrorStringGet = null;
        java.lang.String viewModelValueGet = null;
        java.lang.String viewModelTitle = null;
        float androidViewTextAreaDimenFormtextareaHeightTextArea = 0.0f;
        boolean viewModelShowLargeInputArea = false;
        androidx.databinding.ObservableBoolean viewModelShowValidationError = null;
        boolean viewModelShowValidationErrorGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelValidationErrorString = null;
        int viewModelShowValidationErrorViewVISIBLEViewGONE = 0;
        java.lang.String viewModelKey = null;
        int viewModelMaxLength = 0;
        boolean viewModelShowTitle = false;
        int viewModelShowTitleViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelShowValidationErrorBgTextFormErrorBgTextForm = null;
        android.content.Context androidViewTextAreaGetContextBgTextFormError = null;
        android.content.Context androidViewTextAreaGetContextBgTextFormErrorBgTextForm = null;
        float androidViewTextInputParentResourcesDimenZero = 0.0f;
        float androidViewTextAreaDimenFormtextinputHeightTextArea = 0.0f;
        java.lang.String viewModelValidationErrorStringGetTextArea = null;
        float androidViewTextInputParentResourcesDimenTopPadding = 0.0f;
        float androidViewTextInputParentResourcesDimenZeroTextInputParentTextInputParent = 0.0f;

        // 0x18 covers a new view model or a full invalidation. With a null view model the reads
        // below are skipped and the defaults apply: the title is GONE, the input gets
        // formtextinput_height, the row gets top_padding_input_text, and gravity, max length and
        // input type are 0.
        if ((dirtyFlags & 0x18L) != 0) {

            if (viewModel != null) {
                // read viewModel.hintText
                viewModelHintText = viewModel.getHintText();
                // read viewModel.textGravity
                viewModelTextGravity = viewModel.getTextGravity();
                // read viewModel.textInputType
                viewModelTextInputType = viewModel.getTextInputType();
                // read viewModel.showLargeInputArea
                viewModelShowLargeInputArea = viewModel.getShowLargeInputArea();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.maxLength
                viewModelMaxLength = viewModel.getMaxLength();
                // read viewModel.showTitle
                viewModelShowTitle = viewModel.getShowTitle();
                // read viewModel.key
                viewModelKey = viewModel.getKey();
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(viewModelShowLargeInputArea) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(viewModelShowTitle) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


            // read viewModel.showLargeInputArea ? @dimen/formtextarea_height : @dimen/formtextinput_height
            if (viewModelShowLargeInputArea) {
                // Only the dimension for the chosen branch is read. The other stays 0.0f, and the
                // ternary in the apply step picks the one that was read.
                androidViewTextAreaDimenFormtextareaHeightTextArea = textArea.getResources().getDimension(R.dimen.formtextarea_height);
            }
            else {
                androidViewTextAreaDimenFormtextinputHeightTextArea = textArea.getResources().getDimension(R.dimen.formtextinput_height);
            }
            // read viewModel.showTitle ? View.VISIBLE : View.GONE
            viewModelShowTitleViewVISIBLEViewGONE = ((viewModelShowTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.showTitle ? @dimen/zero : @dimen/top_padding_input_text
            if (viewModelShowTitle) {
                // Example: showTitle true makes the title VISIBLE and takes the top margin from
                // R.dimen.zero; false makes it GONE and uses top_padding_input_text instead.
                androidViewTextInputParentResourcesDimenZero = texInputParent.getResources().getDimension(R.dimen.zero);
            }
            else {
                androidViewTextInputParentResourcesDimenTopPadding = texInputParent.getResources().getDimension(R.dimen.top_padding_input_text);
            }
            androidViewTextInputParentResourcesDimenZeroTextInputParentTextInputParent = viewModelShowTitle ? androidViewTextInputParentResourcesDimenZero : androidViewTextInputParentResourcesDimenTopPadding;
        }
        // 0x19 adds the value bit, so typing re-reads viewModel.value without touching the other
        // views.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.value
                    viewModelValue = viewModel.getValue();
                }


                // Moves slot 0 onto the current value field, so a replaced view model stops
                // reporting through its old field; passing null only unregisters the slot.
                updateRegistration(0, viewModelValue);


                if (viewModelValue != null) {
                    // read viewModel.value.get()
                    viewModelValueGet = viewModelValue.get();
                }
        }
        // 0x1a: showValidationError toggled, a new view model, or a full invalidation.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.showValidationError
                    viewModelShowValidationError = viewModel.getShowValidationError();
                }


                updateRegistration(1, viewModelShowValidationError);


                if (viewModelShowValidationError != null) {
                    // read viewModel.showValidationError.get()
                    viewModelShowValidationErrorGet = viewModelShowValidationError.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelShowValidationErrorGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
            }


            // read viewModel.showValidationError.get() ? View.VISIBLE : View.GONE
            viewModelShowValidationErrorViewVISIBLEViewGONE = ((viewModelShowValidationErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.showValidationError.get() ? @drawable/bg_text_form_error : @drawable/bg_text_form
            androidViewTextAreaGetContextBgTextFormError = textArea.getContext();
            // Both branches use textArea's context; only the resource id differs. Example: with
            // showValidationError true, the error text becomes VISIBLE and textArea gets
            // bg_text_form_error; with false, GONE and bg_text_form.
            androidViewTextAreaGetContextBgTextFormErrorBgTextForm = viewModelShowValidationErrorGet ? androidViewTextAreaGetContextBgTextFormError : textArea.getContext();
            viewModelShowValidationErrorBgTextFormErrorBgTextForm = androidx.appcompat.content.res.AppCompatResources.getDrawable(androidViewTextAreaGetContextBgTextFormErrorBgTextForm, viewModelShowValidationErrorGet ? R.drawable.bg_text_form_error : R.drawable.bg_text_form);
        }
        // The error string is applied apart from its visibility, so a message can be set while it
        // is still hidden.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.validationErrorString
                    viewModelValidationErrorString = viewModel.getValidationErrorString();
                }


                updateRegistration(2, viewModelValidationErrorString);


                if (viewModelValidationErrorString != null) {
                    // read viewModel.validationErrorString.get()
                    viewModelValidationErrorStringGet = viewModelValidationErrorString.get();
                }
                viewModelValidationErrorStringGetTextArea = viewModelValidationErrorStringGet;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
            this.mboundView1.setVisibility(viewModelShowTitleViewVISIBLEViewGONE);
            com.dalnoren.two.viewmodel.form.FormTextFieldViewModel.setTopMargin(this.texInputParent, androidViewTextInputParentResourcesDimenZeroTextInputParentTextInputParent);
            // After each view model change, textArea's tag holds viewModel.key, replacing the null
            // set in the constructor.
            this.textArea.setTag(viewModelKey);
            com.dalnoren.two.viewmodel.form.FormTextFieldViewModel.setLength(this.textArea, viewModelMaxLength);
            this.textArea.setGravity(viewModelTextGravity);
            // Passes the pixel height read from resources above: formtextarea_height for a large
            // input area, otherwise formtextinput_height.
            com.dalnoren.two.viewmodel.objectdetail.NieuwbouwProjectFaseViewModel.FaseViewModel.setLayoutHeight(this.textArea, viewModelShowLargeInputArea ? androidViewTextAreaDimenFormtextareaHeightTextArea : androidViewTextAreaDimenFormtextinputHeightTextArea);
            this.textArea.setHint(viewModelHintText);
            // Input type is applied only when the reported SDK level is at least 3; otherwise the
            // layout's setting stays.
            if (getBuildSdkInt() >= 3) {
                this.textArea.setInputType(viewModelTextInputType);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelValidationErrorStringGetTextArea);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView3.setVisibility(viewModelShowValidationErrorViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textArea, viewModelShowValidationErrorBgTextFormErrorBgTextForm);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Also runs on the round trip from the inverse listener; the text adapter leaves the
            // view alone when the new text matches what it already shows, so typing does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textArea, viewModelValueGet);
        }
        // Only a full invalidation carries 0x10, so the watcher is attached once, by the
        // constructor's invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textArea, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textAreaandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
