/*
 * Drives one RichTextLinesView from a FormRichTextFormLineViewModel. The view model's
 * richTextLines list is handed to the view, and its observable visible flag is passed with the
 * view to FormFieldViewModel.changeVisibility. The visible flag is watched as local field 0, so a
 * change to it only applies visibility again, while a new view model or full invalidation also
 * replaces the lines. Bits follow the flag mapping at the end of the class.
 */
package com.dalnoren.two.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public class ContactFormRichtextLinesBindingImpl extends ContactFormRichtextLinesBinding  {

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
    private final com.dalnoren.two.view.objectdetail.RichTextLinesView mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ContactFormRichtextLinesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped: the root at index 0, which is the rich text view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ContactFormRichtextLinesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot, used for viewModel.visible.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (com.dalnoren.two.view.objectdetail.RichTextLinesView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside every mask in executeBindings, so this alone makes the next
                // pass apply both visibility and lines.
                mDirtyFlags = 0x4L;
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
        if (46 == variableId) {
            setViewModel((com.dalnoren.two.viewmodel.form.FormRichTextFormLineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalnoren.two.viewmodel.form.FormRichTextFormLineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read richTextLines and the visible field from the new
            // view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true so the base class schedules a rebind; other
     * ids are ignored.
     */
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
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
        boolean viewModelVisibleGet = false;
        List viewModelRichTextLines = null;
        com.dalnoren.two.viewmodel.form.FormRichTextFormLineViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelVisible = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                // richTextLines is read as a plain field and is not observed, so replacing it on
                // the same view model takes effect only when the view model is set again or
                // everything is invalidated.
                if (viewModel != null) {
                    // read viewModel.richTextLines
                    viewModelRichTextLines = viewModel.richTextLines;
                }
            }
                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getVisible();
                }
            // Moves the observation to the current visible field; with a null view model nothing
            // is observed.
            updateRegistration(0, viewModelVisible);

                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    viewModelVisibleGet = viewModelVisible.get();
                }
        }
        // For example, visible.set(false) gives flags 0x1: this call runs with false, while the
        // 0x6 check below fails and the lines stay as they were. A null view model or visible
        // field also passes false.
        if ((dirtyFlags & 0x7L) != 0) {

            com.dalnoren.two.viewmodel.form.FormFieldViewModel.changeVisibility(this.mboundView0, viewModelVisibleGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setRichTextLines(viewModelRichTextLines);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.visible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
