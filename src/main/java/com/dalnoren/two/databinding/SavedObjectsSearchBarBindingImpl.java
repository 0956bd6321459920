/*
 * Shows the total-count label of a profile listing response in the search bar's count text view.
 * setResponse stores the response, sets a dirty bit under the lock and requests a rebind.
 * executeBindings then reads getTotalCountLabel from the current response and writes it to
 * totalHouseCount. The left-hand text view is only held here and is never written.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.R;

public class SavedObjectsSearchBarBindingImpl extends SavedObjectsSearchBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.stickyBarLeftText, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SavedObjectsSearchBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SavedObjectsSearchBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[2]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.totalHouseCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only the catch-all bit is enough, because the single text update below also
        // tests that bit.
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

    // variable id 35 = response
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setResponse((com.dalnoren.two.features.profile.ProfileListingResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResponse(@Nullable com.dalnoren.two.features.profile.ProfileListingResponse Response) {
        this.mResponse = Response;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock. A setResponse that arrives during
        // the update sets its bit again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnoren.two.features.profile.ProfileListingResponse response = mResponse;
        java.lang.String responseTotalCountLabel = null;

        // Mask 0x3 covers the response bit and the catch-all bit, so either a new response or
        // invalidateAll refreshes the label. A null response leaves the label null, and that null
        // is passed on to the text view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (response != null) {
                    // read response.getTotalCountLabel()
                    responseTotalCountLabel = response.getTotalCountLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalHouseCount, responseTotalCountLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): response
        flag 1 (0x2L): null
    flag mapping end*/
}
