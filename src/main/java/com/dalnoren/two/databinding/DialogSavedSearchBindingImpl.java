/*
 * Implements the saved-search binding. It finds the dialog's views, records in the bit set
 * mDirtyFlags which filter strings changed, and copies those strings into three text views when
 * the library runs executeBindings. Each setter, and setVariable through it, sets one bit,
 * notifies observers and requests a rebind, while invalidateAll sets the 0x8 bit that forces every
 * view to update. executeBindings takes a snapshot of the bits and clears them under the lock,
 * then updates only the views whose own bit, or 0x8, is in the snapshot. The other-filters view
 * also takes its visibility from whether its string is empty.
 */
package com.dalnoren.two.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.R;

public class DialogSavedSearchBindingImpl extends DialogSavedSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with ids are listed here. Slots 1 to 3, which hold the location, price and
        // other-filter text views, are absent, so mapBindings finds those views by their binding
        // tags instead. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.dialog_progress_bar, 5);
        sViewsWithIds.put(R.id.dialog_close, 6);
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.message, 9);
        sViewsWithIds.put(R.id.searchFiltersTitle, 10);
        sViewsWithIds.put(R.id.notificationsTitle, 11);
        sViewsWithIds.put(R.id.pushNotificationTextView, 12);
        sViewsWithIds.put(R.id.newTagTextView, 13);
        sViewsWithIds.put(R.id.emailTextView, 14);
        sViewsWithIds.put(R.id.notifcationsGroup, 15);
        sViewsWithIds.put(R.id.explanationTextView, 16);
        sViewsWithIds.put(R.id.space, 17);
        sViewsWithIds.put(R.id.buttonSave, 18);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public DialogSavedSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogSavedSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[14]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[1]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[9]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[11]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[3]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[2]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[12]
            , (android.widget.ScrollView) bindings[4]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[10]
            , (android.widget.Space) bindings[17]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[8]
            );
        // Clears the binding tags on the three views found by tag, and on the root, so no marker
        // strings stay on them after mapping.
        this.locationTextView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otherFilterTextView.setTag(null);
        this.priceTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is not tied to any one string, but every mask in executeBindings includes
                // it, so a full invalidation rebinds all three views.
                mDirtyFlags = 0x8L;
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

    // variable ids: 26 otherFiltersStr, 18 locationFilterStr, 32 priceFilterStr
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged: 26 is the other
        // filters, 18 the location and 32 the price. An unknown id returns false, and a value that
        // is not a String fails the cast with a ClassCastException.
        if (26 == variableId) {
            setOtherFiltersStr((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setLocationFilterStr((java.lang.String) variable);
        }
        else if (32 == variableId) {
            setPriceFilterStr((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLocationFilterStr(@Nullable java.lang.String LocationFilterStr) {
        this.mLocationFilterStr = LocationFilterStr;
        // Bit 0x2 marks the location string. Setting it under the lock keeps the bit from being
        // lost when executeBindings clears the flags at the same moment.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change callbacks that id 18 changed before the rebind is requested, so
        // observers learn of the new value while the view itself is updated in a later pass.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setOtherFiltersStr(@Nullable java.lang.String OtherFiltersStr) {
        this.mOtherFiltersStr = OtherFiltersStr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setPriceFilterStr(@Nullable java.lang.String PriceFilterStr) {
        this.mPriceFilterStr = PriceFilterStr;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs after this
        // point leaves its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading each field once fixes the values used in this pass, even if a setter changes a
        // field while the pass runs.
        java.lang.String otherFiltersStr = mOtherFiltersStr;
        java.lang.String locationFilterStr = mLocationFilterStr;
        java.lang.String priceFilterStr = mPriceFilterStr;
        boolean otherFiltersStrEmpty = false;
        int otherFilterTextViewVisibility = 0;

        // 0x9 is the other-filters bit 0x1 plus the full-rebind bit 0x8. For example, after only
        // setPriceFilterStr the snapshot is 0x4: it misses 0x9 and 0xa and matches only 0xc, so
        // just priceTextView is updated.
        if ((dirtyFlags & 0x9L) != 0) {

                // read otherFiltersStr.equals("")
                otherFiltersStrEmpty = (otherFiltersStr) != null ? otherFiltersStr.equals("") : false;
            if((dirtyFlags & 0x9L) != 0) {
                if(otherFiltersStrEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read otherFiltersStr.equals("") ? View.GONE : View.VISIBLE
                otherFilterTextViewVisibility = ((otherFiltersStrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationTextView, locationFilterStr);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherFilterTextView, otherFiltersStr);
            // The text and the visibility both come from the same snapshot of otherFiltersStr, so
            // they always reflect the same string.
            this.otherFilterTextView.setVisibility(otherFilterTextViewVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, priceFilterStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): otherFiltersStr
        flag 1 (0x2L): locationFilterStr
        flag 2 (0x4L): priceFilterStr
        flag 3 (0x8L): null
        flag 4 (0x10L): otherFiltersStr.equals("") ? View.GONE : View.VISIBLE
        flag 5 (0x20L): otherFiltersStr.equals("") ? View.GONE : View.VISIBLE
    flag mapping end*/
}
