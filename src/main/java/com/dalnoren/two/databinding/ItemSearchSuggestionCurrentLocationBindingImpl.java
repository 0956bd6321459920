/*
 * Implements the current-location row binding. Its only live binding is the label's start
 * drawable, chosen by whether the view model reports the current location as selected. The
 * progress bar has no binding expression and is found by its id. Changes flow through mDirtyFlags:
 * setViewModel sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings swaps the flags for
 * zero under the lock and then resolves and applies the drawable when either bit was set.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalnoren.two.R;

public class ItemSearchSuggestionCurrentLocationBindingImpl extends ItemSearchSuggestionCurrentLocationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A view with an id but no bound expression is located by that id, so progressBarLocation
        // is mapped to slot 2 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBarLocation, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemSearchSuggestionCurrentLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 for the root, 1 for the label and 2 for the progress bar,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchSuggestionCurrentLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.currentLocationLabel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so hasPendingBindings reports true and the first pass applies the drawable
        // even without a view model.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false.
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
            // The flag is set under the lock so it cannot be lost while executeBindings is
            // swapping the flags out.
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
        synchronized(this) {
            // Taking and zeroing the flags in one locked step lets any change made during this
            // pass schedule its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnoren.two.features.zoekbox.SuggestionViewModel viewModel = mViewModel;
        boolean viewModelIsCurrentLocationSelected = false;
        android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableCurrentLocationLabelContextIdDrawableIcMyLocationViewModelIsCurrentLocationSelectedIc_my_locationIc_location_searching = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null model the value stays false, so the label gets
                    // ic_location_searching.
                    if (viewModel != null) {
                        // read viewModel.isCurrentLocationSelected
                        viewModelIsCurrentLocationSelected = viewModel.isCurrentLocationSelected();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsCurrentLocationSelected) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // For example, a selected location gives ic_my_location, while an unselected
                    // location or a null model gives ic_location_searching. The drawable is loaded
                    // again on each pass, using the label's own context.
                    androidxAppCompatResourcesGetDrawableCurrentLocationLabelContextIdDrawableIcMyLocationViewModelIsCurrentLocationSelectedIc_my_locationIc_location_searching = androidx.appcompat.content.res.AppCompatResources.getDrawable(currentLocationLabel.getContext(), viewModelIsCurrentLocationSelected ? com.dalnoren.two.R.drawable.ic_my_location : com.dalnoren.two.R.drawable.ic_location_searching);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the start position of the label's compound drawables is set here.
            TextViewBindingAdapter.setDrawableStart(this.currentLocationLabel, androidxAppCompatResourcesGetDrawableCurrentLocationLabelContextIdDrawableIcMyLocationViewModelIsCurrentLocationSelectedIc_my_locationIc_location_searching);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.currentLocationSelected is false (@drawable/ic_location_searching)
        flag 3 (0x8L): viewModel.currentLocationSelected is true (@drawable/ic_my_location)
    flag mapping end*/
}
