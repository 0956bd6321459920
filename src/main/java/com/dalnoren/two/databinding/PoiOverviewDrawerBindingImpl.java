/*
 * Binds the points-of-interest drawer layout, a linear layout holding one RecyclerView, to a
 * single adapter variable. Setting the adapter stores it, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then clears the dirty bits under the lock and hands the adapter to
 * setPOIAdapter on the list when bit 0x1 or the full-refresh bit 0x2 is set. mDirtyFlags is the
 * state shared by the setter, invalidateAll and executeBindings.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PoiOverviewDrawerBindingImpl extends PoiOverviewDrawerBinding  {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public PoiOverviewDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views, the root and the list, by binding index; there are no
        // includes and no id-only views, so both static tables stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PoiOverviewDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Index 0 is the root layout and index 1 the list; each tag is cleared once the view has
        // been captured.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first full pass: invalidateAll sets only bit 0x2, so executeBindings pushes the
        // current adapter even if none was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 bit; 0x2 alone is enough
                // because executeBindings tests the mask 0x3.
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
        // Id 29 is the same id setPoiCategoriesAdapter announces through notifyPropertyChanged;
        // any other id returns false so the caller knows the variable was not taken.
        if (29 == variableId) {
            setPoiCategoriesAdapter((com.dalnoren.two.features.pointsofinterest.view.POICategoriesAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPoiCategoriesAdapter(@Nullable com.dalnoren.two.features.pointsofinterest.view.POICategoriesAdapter PoiCategoriesAdapter) {
        this.mPoiCategoriesAdapter = PoiCategoriesAdapter;
        // The lock guards mDirtyFlags because executeBindings reads and resets it under the same
        // monitor.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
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
            // The snapshot and the reset happen in one locked step, so a setter running during the
            // pass sets its bit again for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnoren.two.features.pointsofinterest.view.POICategoriesAdapter poiCategoriesAdapter = mPoiCategoriesAdapter;
        // Example: after setPoiCategoriesAdapter alone dirtyFlags is 0x1, and 0x1 & 0x3 is
        // nonzero, so the adapter is applied; a null adapter is passed on as is.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dalnoren.two.features.pointsofinterest.view.FeatureBindingsKt.setPOIAdapter(this.mboundView1, poiCategoriesAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): poiCategoriesAdapter
        flag 1 (0x2L): null
    flag mapping end*/
}
