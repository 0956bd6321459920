/*
 * Implements the suggestion row binding. It locates the root RelativeLayout and three text views,
 * then copies the view model's first line, second line, total count, text colour and count
 * visibility into them. Setting the view model or invalidating marks bits in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits under the object's lock
 * and, when bit 0x1 or 0x2 is set, applies every value in one pass. A null view model leaves every
 * value at its default: null text, null colour and a false visibility flag.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSearchSuggestionBindingImpl extends ItemSearchSuggestionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings fills a four-slot array, with slot 0 the root and slots 1 to 3 the text views,
     * in the order the private constructor casts them. No included layouts or id-only views are
     * used, so both lookup tables are null.
     */
    public ItemSearchSuggestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSearchSuggestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[1]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[2]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[3]
            );
        // The tags on bound views only serve to find them during mapBindings, so each is cleared
        // once the view is held in a field.
        this.firstLine.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondLine.setTag(null);
        this.totalCount.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so the first executeBindings pushes values even if no view model has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags instead of ORing them, so bit 0x1 is
                // dropped. That is harmless because either bit alone triggers the full update.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewModel also reports through notifyPropertyChanged is accepted.
        // Any other id returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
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
            // Bit 0x1 records a view model change. requestRebind schedules executeBindings instead
            // of running it at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a setter that runs during the update
        // sets fresh bits and triggers another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFirstLine = null;
        com.dalnoren.two.features.zoekbox.SuggestionViewModel viewModel = mViewModel;
        java.lang.String viewModelTotalCount = null;
        java.lang.String viewModelTextAndIconColorHexValue = null;
        boolean viewModelIsTotalCountVisible = false;
        java.lang.String viewModelSecondLine = null;

        // Mask 0x3 covers both the view model bit and the invalidate bit, so either cause leads to
        // reading the model.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.firstLine
                    viewModelFirstLine = viewModel.getFirstLine();
                    // read viewModel.totalCount
                    viewModelTotalCount = viewModel.getTotalCount();
                    // read viewModel.isTotalCountVisible
                    viewModelIsTotalCountVisible = viewModel.isTotalCountVisible();
                    // read viewModel.secondLine
                    viewModelSecondLine = viewModel.getSecondLine();
                    // read viewModel.textAndIconColorHexValue
                    viewModelTextAndIconColorHexValue = viewModel.getTextAndIconColorHexValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLine, viewModelFirstLine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLine, viewModelSecondLine);
            // The second line and the total count take the same colour value from the view model.
            com.dalnoren.two.features.locationfilter.FeatureBindingsKt.textColor(this.secondLine, viewModelTextAndIconColorHexValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCount, viewModelTotalCount);
            com.dalnoren.two.features.locationfilter.FeatureBindingsKt.textColor(this.totalCount, viewModelTextAndIconColorHexValue);
            // A false flag, including the default when the model is null, is passed to
            // setVisibleOrGone.
            com.dalnoren.two.features.locationfilter.FeatureBindingsKt.setVisibleOrGone(this.totalCount, viewModelIsTotalCountVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
