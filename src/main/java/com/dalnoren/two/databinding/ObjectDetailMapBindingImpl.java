/*
 * Concrete binding for object_detail_map that records dirty variables in a bit mask and, in
 * executeBindings, passes only what changed to static helpers on DetailMapViewModel. Bit 0x1 marks
 * the neighbourhood listener, 0x2 the map listener, 0x4 the view model and 0x8 a full
 * invalidation. Each setter stores its value, ORs in its bit under the instance lock, notifies
 * observers and requests a rebind. executeBindings takes and clears the mask under the same lock,
 * then tests combined masks so that the 0x8 bit reaches every view.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.R;
import com.dalnoren.two.viewmodel.objectdetail.DetailMapViewModel;

public class ObjectDetailMapBindingImpl extends ObjectDetailMapBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 3 of the bindings array is cast to ImageView and passed up as buttonIcon; indexes
        // 0 to 2 are the views this class binds itself.
        sViewsWithIds.put(R.id.button_icon, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.gms.maps.MapView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    private long mApplyChanges;

    public ObjectDetailMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 4-slot array from view tags plus sViewsWithIds, which
        // the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ObjectDetailMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        // All bits set at first, but invalidateAll below replaces them with 0x8.
        this.mApplyChanges = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once each view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.gms.maps.MapView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already selects every branch in
                // executeBindings.
                mApplyChanges = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one view still needs updating.
            if (mApplyChanges != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false so the caller knows the variable is not part of this layout.
        if (25 == variableId) {
            setOnNeighbourhoodClickListener((android.view.View.OnClickListener) variable);
        }
        else if (24 == variableId) {
            setOnMapClickListener((android.view.View.OnClickListener) variable);
        }
        else if (46 == variableId) {
            setViewModel((DetailMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnMapClickListener(@Nullable android.view.View.OnClickListener OnMapClickListener) {
        this.mOnMapClickListener = OnMapClickListener;
        synchronized(this) {
            mApplyChanges |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setOnNeighbourhoodClickListener(@Nullable android.view.View.OnClickListener OnNeighbourhoodClickListener) {
        this.mOnNeighbourhoodClickListener = OnNeighbourhoodClickListener;
        synchronized(this) {
            mApplyChanges |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalnoren.two.viewmodel.objectdetail.DetailMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mApplyChanges |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change can
        // require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long applyChanges;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setter that runs meanwhile sets a
            // bit for the next pass instead of losing it.
            applyChanges = mApplyChanges;
            mApplyChanges = 0;
        }
        android.view.View.OnClickListener OnNeighbourhoodClickListener = mOnNeighbourhoodClickListener;
        android.view.View.OnClickListener OnMapClickListener = mOnMapClickListener;
        DetailMapViewModel ViewModel = mViewModel;

        // 0xa is 0x8 or 0x2. For example, after only setOnMapClickListener the mask is 0x2, so
        // this branch runs and the two below are skipped.
        if ((applyChanges & 0xaL) != 0) {
            // A null listener is passed through as is when none has been set.
            com.dalnoren.two.viewmodel.objectdetail.DetailMapViewModel.setUpClickListener(this.mboundView0, OnMapClickListener);
        }
        // 0xc is 0x8 or 0x4, so the map view is set up again only on a view model change or a full
        // invalidation.
        if ((applyChanges & 0xcL) != 0) {
            com.dalnoren.two.viewmodel.objectdetail.DetailMapViewModel.setupModel(this.mboundView1, ViewModel);
        }
        // 0x9 is 0x8 or 0x1, covering the neighbourhood listener.
        if ((applyChanges & 0x9L) != 0) {
            com.dalnoren.two.viewmodel.objectdetail.DetailMapViewModel.setUpNeighbourhoodClickListener(this.mboundView2, OnNeighbourhoodClickListener);
        }
    }
}
