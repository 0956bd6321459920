/*
 * Concrete binding for a multiple-locations row: the constructor hands the root LinearLayout and
 * option text view to the superclass, clears their tags and invalidates everything.
 * setSelectedLocation stores the location, sets bit 0x1 under the lock and requests a rebind;
 * executeBindings takes and clears the bits and writes the location's label into the option text
 * view whenever any bit was set.
 */
package com.dalnoren.two.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMultipleLocationsBindingImpl extends ItemMultipleLocationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemMultipleLocationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 1 is the option text view and slot 0 the root LinearLayout, which the
        // superclass stores as parent, so no separate root field is kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMultipleLocationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The tags were needed only for mapBindings and are cleared once the views are held.
        this.option.setTag(null);
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies within the 0x3 mask in executeBindings, so invalidation always
                // rewrites the label.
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
        // Only id 38 maps to a variable here; other ids return false, and a value of another type
        // fails at the cast.
        if (38 == variableId) {
            setSelectedLocation((com.dalnoren.two.features.multiplelocation.model.SearchLocation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectedLocation(@Nullable com.dalnoren.two.features.multiplelocation.model.SearchLocation SelectedLocation) {
        this.mSelectedLocation = SelectedLocation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under the same id that setVariable accepts.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes made during this pass pending for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnoren.two.features.multiplelocation.model.SearchLocation selectedLocation = mSelectedLocation;
        java.lang.String selectedLocationLabel = null;

        // Either bit triggers the write; with a null location the label stays null and null is
        // passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {
                if (selectedLocation != null) {
                    // read selectedLocation.getLabel()
                    selectedLocationLabel = selectedLocation.getLabel();
                }

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.option, selectedLocationLabel);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedLocation
        flag 1 (0x2L): null
    flag mapping end*/
}
