/*
 * Binds a form group view model to a LinearLayout root that holds a title text view, a validation
 * error text view and a container located by id. Three observables from the view model (error
 * string, visibility flag, validation flag) are registered under slots 0 to 2. Their callbacks and
 * setViewModel set bits in mDirtyFlags, and executeBindings applies only the view updates those
 * bits cover. The title is read as a plain field, so it is picked up only when the view model is
 * replaced or everything is invalidated.
 */
package com.dalnoren.two.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;

public class ContactFormGroupBindingImpl extends ContactFormGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only textInputContainer is located by id. It is stored at index 3 of the bindings array,
        // after the three tagged views at 0 to 2, which is why mapBindings is sized 4.
        sViewsWithIds.put(R.id.textInputContainer, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final com.dalnoren.two.utils.view.FundaTextView mboundView1;
    @NonNull
    private final com.dalnoren.two.utils.view.FundaTextView mboundView2;
    /**
     * Pending-change bits: 0x1 error string, 0x2 visibility, 0x4 validation flag, 0x8 view model
     * replaced, 0x10 full invalidation. Every access happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public ContactFormGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContactFormGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the observable slot count, matching registrations 0 to 2 in executeBindings; the
        // container from index 3 is handed to the base class field.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dalnoren.two.utils.view.FundaTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dalnoren.two.utils.view.FundaTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so this single bit rebinds
                // everything.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 46 is handled; other ids return false and change nothing.
        if (46 == variableId) {
            setViewModel((com.dalnoren.two.viewmodel.form.FormGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalnoren.two.viewmodel.form.FormGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask, so a new view model, or null, refreshes all four view
            // updates and moves all three registrations.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; returning true makes
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGroupValidationErrorString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowValidationError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGroupValidationErrorString(androidx.databinding.ObservableField<java.lang.String> ViewModelGroupValidationErrorString, int fieldId) {
        // In each of these handlers, only property id 0 marks the bit; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowValidationError(androidx.databinding.ObservableBoolean ViewModelShowValidationError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during binding survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowValidationErrorViewGONEViewVISIBLE = 0;
        java.lang.String viewModelGroupTitle = null;
        boolean viewModelVisible = false;
        java.lang.String viewModelGroupValidationErrorStringGet = null;
        boolean viewModelShowValidationErrorGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowValidationErrorGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroupValidationErrorString = null;
        com.dalnoren.two.viewmodel.form.FormGroupViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelVisibleJavaLangObjectNull = null;
        androidx.databinding.ObservableBoolean viewModelShowValidationError = null;

        // Example: flipping showValidationError to true yields 0x4, which matches 0x1c alone, so
        // only the error view's visibility changes and its text is not re-set. A new view model
        // yields 0x8, which matches 0x19, 0x1a, 0x1c and 0x18.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupValidationErrorString
                        viewModelGroupValidationErrorString = viewModel.groupValidationErrorString;
                    }
                    // With a null view model the slot is cleared and the error text bound below
                    // becomes null.
                    updateRegistration(0, viewModelGroupValidationErrorString);


                    if (viewModelGroupValidationErrorString != null) {
                        // read viewModel.groupValidationErrorString.get()
                        viewModelGroupValidationErrorStringGet = viewModelGroupValidationErrorString.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getVisible()
                        viewModelVisibleJavaLangObjectNull = viewModel.getVisible();
                    }
                    // A null view model or visibility observable leaves viewModelVisible false,
                    // and changeVisibility then receives false.
                    updateRegistration(1, viewModelVisibleJavaLangObjectNull);


                    if (viewModelVisibleJavaLangObjectNull != null) {
                        // read viewModel.getVisible().get()
                        viewModelVisible = viewModelVisibleJavaLangObjectNull.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowValidationError()
                        viewModelShowValidationError = viewModel.getShowValidationError();
                    }
                    updateRegistration(2, viewModelShowValidationError);


                    if (viewModelShowValidationError != null) {
                        // read viewModel.getShowValidationError().get()
                        viewModelShowValidationErrorGet = viewModelShowValidationError.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowValidationError().get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowValidationErrorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowValidationErrorGet);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowValidationErrorGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowValidationError().get()) ? View.VISIBLE : View.GONE
                    viewModelShowValidationErrorViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxViewModelShowValidationErrorGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // groupTitle is read only here, on view model replacement or full invalidation;
            // changing the field later does not refresh the title.
            if ((dirtyFlags & 0x18L) != 0) {


                if (viewModel != null) {
                    // read viewModel.groupTitle
                    viewModelGroupTitle = viewModel.groupTitle;
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Visibility of the whole group is applied to the root through the static
            // FormFieldViewModel.changeVisibility helper.
            com.dalnoren.two.viewmodel.form.FormFieldViewModel.changeVisibility(this.mboundView0, viewModelVisible);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelGroupTitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The error view is VISIBLE only while showValidationError is true and GONE otherwise,
            // so it takes no space when hidden.
            this.mboundView2.setVisibility(viewModelShowValidationErrorViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Text and visibility of the error view update under separate masks, so a change to
            // the string alone does not alter visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGroupValidationErrorStringGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.groupValidationErrorString
        flag 1 (0x2L): viewModel.visible
        flag 2 (0x4L): viewModel.showValidationError
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showValidationError.get()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showValidationError.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
