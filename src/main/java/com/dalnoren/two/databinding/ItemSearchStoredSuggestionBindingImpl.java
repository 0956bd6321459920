/*
 * Concrete binding for a stored suggestion row: the constructor hands the two text views to the
 * superclass, keeps the root RelativeLayout itself, clears all tags and invalidates everything.
 * setViewModel stores the model, sets bit 0x1 under the lock and requests a rebind.
 * executeBindings takes and clears the bits and, if any is set, reads the first line, second line
 * and colour hex string from the view model, writes both texts, then applies the colour to the
 * second line through FeatureBindingsKt.textColor.
 */
package com.dalnoren.two.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSearchStoredSuggestionBindingImpl extends ItemSearchStoredSuggestionBinding {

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
    private final android.widget.RelativeLayout mboundView0;

    public ItemSearchStoredSuggestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: going by the casts below, slot 0 is the root RelativeLayout, slot 1 the
        // first line and slot 2 the second line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchStoredSuggestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[1]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[2]
            );
        // Tags were only needed by mapBindings to find the views and are cleared afterwards.
        this.firstLine.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is inside the 0x3 mask in executeBindings, so invalidation always
                // rewrites both lines and the colour.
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
        // Only id 46 is known; other ids return false and change nothing.
        if (46 == variableId) {
            setViewModel((com.dalnoren.two.features.zoekbox.SuggestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalnoren.two.features.zoekbox.SuggestionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts for the view model.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a setter call made during this pass pending
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnoren.two.features.zoekbox.SuggestionViewModel viewModel = mViewModel;
        java.lang.String viewModelSecondLine = null;
        java.lang.String viewModelFirstLine = null;
        java.lang.String viewModelTextAndIconColorHexValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // One null check covers all three reads: without a view model both texts and the
                // colour string stay null.
                if (viewModel != null) {
                    // read viewModel.getFirstLine()
                    viewModelFirstLine = viewModel.getFirstLine();
                    // read viewModel.getSecondLine()
                    viewModelSecondLine = viewModel.getSecondLine();
                    // read viewModel.getTextAndIconColorHexValue()
                    viewModelTextAndIconColorHexValue = viewModel.getTextAndIconColorHexValue();
                }

                // Both lines and the colour are rewritten together whenever any dirty bit is set,
                // since all three come from the same view model.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLine, viewModelFirstLine);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLine, viewModelSecondLine);
                // Runs after the text is set, passing the hex string, which is null when there is
                // no view model.
                com.dalnoren.two.features.locationfilter.FeatureBindingsKt.textColor(this.secondLine, viewModelTextAndIconColorHexValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
