/*
 * Writes a project phase view model's title and text into two text views inside a LinearLayout.
 * setViewModel stores the model and marks bit 0x1, and invalidateAll marks 0x2. executeBindings
 * consumes either bit by reading the model's public title and text fields and setting them on the
 * views. All three views are found by layout tag, and none is exposed through the base class.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalnoren.two.viewmodel.objectdetail.NieuwbouwProjectFaseViewModel;

public class NieuwbouwProjectfaseTitleDescriptionBindingImpl extends NieuwbouwProjectfaseTitleDescriptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed because every bound view is found by its tag. Slot 0 is the root,
        // slot 1 the title view and slot 2 the text view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.dalnoren.two.utils.view.FundaTextView mboundView1;
    @NonNull
    private final com.dalnoren.two.utils.view.FundaTextView mboundView2;

    // setters
    @Override
    public void setViewModel(@Nullable NieuwbouwProjectFaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Raising only the 0x1 bit is enough, since executeBindings refreshes both texts
            // whenever any bit in 0x3 is set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }


        public NieuwbouwProjectfaseTitleDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots, one per tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NieuwbouwProjectfaseTitleDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dalnoren.two.utils.view.FundaTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dalnoren.two.utils.view.FundaTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the dirty flags to 0x2 so the first pass writes both texts; they are written as
        // null when no model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 46 is the only one accepted. It is routed to setViewModel through a cast, so
        // a value of another type fails here with a ClassCastException.
        if (46 == variableId) {
            setViewModel((NieuwbouwProjectFaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so edits to title or text after binding show up only
        // after setViewModel or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so bits raised during this pass remain
            // for the next one.
            mDirtyFlags = 0;
        }
        NieuwbouwProjectFaseViewModel viewModel = mViewModel;
        java.lang.String viewModelText = null;
        java.lang.String viewModelTitle = null;
        // Field Read
        if ((dirtyFlags & 0x3L) != 0) {


                // title and text are read as plain fields, not through getters, and with a null
                // model both views get null. Example: a model with a title and a null text shows
                // the title and sets the second view's text to null.
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.text;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
                TextViewBindingAdapter.setText(this.mboundView2, viewModelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
