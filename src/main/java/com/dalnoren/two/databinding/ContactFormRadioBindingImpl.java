/*
 * Keeps a radio row in step with a FormRadioButtonViewModel.ButtonValue in both directions. The
 * view model's text and subText fill two text views, its observable selected field drives the
 * checked state, and checks made by the user are written back into that field. The binding
 * observes selected as local field 0, so setting it reaches onFieldChange, marks bit 0x1 and leads
 * to a rebind that touches only the checked state. A checked change also calls the listener with
 * the view model's value.
 */
package com.dalnoren.two.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ContactFormRadioBindingImpl extends ContactFormRadioBinding implements com.dalnoren.two.generated.callback.OnCheckedChangeListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.dalnoren.two.utils.view.FundaTextView mboundView2;
    @NonNull
    private final com.dalnoren.two.utils.view.FundaTextView mboundView3;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback17;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ContactFormRadioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the root layout at index 0, the radio button at 1 and the two
        // text views at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContactFormRadioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot, the one used for viewModel.selected.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.dalnoren.two.utils.view.FundaTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dalnoren.two.utils.view.FundaTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.dalnoren.two.generated.callback.OnCheckedChangeListener(this, 1);
        // After this the flags are 0x8, so the first pass reads every value and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setListener((com.dalnoren.two.viewmodel.form.FormRadioButtonViewModel.ButtonValue.OnChoiceSelectedListener) variable);
        }
        else if (46 == variableId) {
            setViewModel((com.dalnoren.two.viewmodel.form.FormRadioButtonViewModel.ButtonValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.dalnoren.two.viewmodel.form.FormRadioButtonViewModel.ButtonValue.OnChoiceSelectedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is tested nowhere in executeBindings; the checked callback reads mListener
            // at the moment the button changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dalnoren.two.viewmodel.form.FormRadioButtonViewModel.ButtonValue ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass read text, subText and the selected field again, and
            // move the observation to the new view model's field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so changes reported for any other slot are
                // ignored.
                return onChangeViewModelSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSelected, int fieldId) {
        // Only field id 0 sets bit 0x1; returning true lets the base class schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelText = null;
        boolean viewModelSelectedGet = false;
        com.dalnoren.two.viewmodel.form.FormRadioButtonViewModel.ButtonValue viewModel = mViewModel;
        java.lang.String viewModelSubText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSelected = null;

        // Mask 0xd covers selected, the view model and full invalidation. For example, setting
        // selected to true gives flags 0x1: this block runs, the 0xc check fails so the texts are
        // not read again, and below only setChecked runs.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getText();
                        // read viewModel.subText
                        viewModelSubText = viewModel.getSubText();
                    }
            }

                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }
            // Registers slot 0 on the current selected field on each pass and drops the previous
            // one; a null view model or field leaves nothing observed.
            updateRegistration(0, viewModelSelected);

                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedGet = ViewDataBinding.safeUnbox(viewModelSelected.get());
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSubText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModelSelectedGet);
        }
        // Attached only on full invalidation; setListeners joins the checked callback and the
        // inverse listener, so each checked change reaches both.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioButton, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback17, (androidx.databinding.InverseBindingListener)radioButtonandroidCheckedAttrChanged);
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        com.dalnoren.two.viewmodel.form.FormRadioButtonViewModel.ButtonValue.OnChoiceSelectedListener listener = mListener;
        com.dalnoren.two.viewmodel.form.FormRadioButtonViewModel.ButtonValue viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getValue()
        java.lang.String viewModelValue = null;

        listenerJavaLangObjectNull = (listener) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The new checked state is not examined: whenever both variables are set, the listener
        // gets the view model's value, and otherwise the change is dropped.
        if (listenerJavaLangObjectNull && viewModelJavaLangObjectNull) {

            viewModelValue = viewModel.getValue();

            listener.onChoiceSelected(viewModelValue);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener radioButtonandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selected
            //         is viewModel.selected.set((java.lang.Boolean) callbackArg0)
            boolean callbackArg0 = radioButton.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.dalnoren.two.viewmodel.form.FormRadioButtonViewModel.ButtonValue viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelSelected = null;
            // viewModel.selected != null
            boolean viewModelSelectedJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Writes the button's current checked state into viewModel.selected; that field change
            // sets bit 0x1 and starts a pass that applies the same value back to the button. With
            // a null view model or a null selected field, the user's change is not stored.
            if (viewModelJavaLangObjectNull) {

                viewModelSelected = viewModel.getSelected();

                viewModelSelectedJavaLangObjectNull = (viewModelSelected) != (null);
                if (viewModelSelectedJavaLangObjectNull) {

                            viewModelSelected.set(((boolean) (callbackArg0)));
                }
            }
        }
    };

    /* flag mapping
        flag 0 (0x1L): viewModel.selected
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
