/*
 * Fills the three text views of the sticky search bar from a StickySearchBarViewModel.
 * setViewModel stores the model and raises a dirty bit. executeBindings then reads the selected
 * filter count, the filter sub text and the price from it and writes them to the views. All four
 * views are located by layout tag, since no id map is supplied. Values are pulled only when the
 * view model is replaced or everything is invalidated; later changes inside the same view model
 * are not observed.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalnoren.two.viewmodel.StickySearchBarViewModel;

public class MapStickySearchBarBindingImpl extends MapStickySearchBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds every bound view through its tag. Slot 0 is the root
        // LinearLayout, slot 1 the price, slot 2 the filter count and slot 3 the filters text.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // setters
    @Override
    public void setViewModel(@Nullable StickySearchBarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed. executeBindings tests the mask 0x3, so this
            // bit alone refreshes all three texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }


        public MapStickySearchBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, one per tagged view from index 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MapStickySearchBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[2]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[3]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[1]
            );
        this.filterCount.setTag(null);
        this.filtersText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and is also covered by the 0x3 mask, so the first
                // pass writes all three texts even before a view model is set.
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
        // Only variable id 46 is accepted, matching the id the setter notifies; other ids return
        // false.
        if (46 == variableId) {
            setViewModel((StickySearchBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is tracked, so getter values are read only on
        // explicit rebinds.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass uses one view model even if setViewModel runs
        // concurrently.
        StickySearchBarViewModel viewModel = mViewModel;
        java.lang.String viewModelSelectedFilterCount = null;
        java.lang.String viewModelFilterCountSubText = null;
        java.lang.String viewModelPrice = null;
        // Field Read
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model the three locals stay null, and each text view receives
                // null. Example: setViewModel(null) sets 0x1, the 0x3 test passes and all three
                // texts are set to null.
                if (viewModel != null) {
                    viewModelSelectedFilterCount = viewModel.getSelectedFilterCount();
                    viewModelFilterCountSubText = viewModel.getFilterCountSubText();
                    viewModelPrice = viewModel.getPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.filterCount, viewModelSelectedFilterCount);
                TextViewBindingAdapter.setText(this.filtersText, viewModelFilterCountSubText);
                TextViewBindingAdapter.setText(this.priceTextView, viewModelPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
