/*
 * Binds the primer dialog layout, which has no expressions, so the work here is limited to finding
 * the views and keeping the dirty-flag bookkeeping the library expects. The public constructor
 * lets mapBindings walk the inflated tree into a 13-slot array, and sViewsWithIds places each view
 * that has an id at its slot. The private constructor then casts each slot to the field it feeds.
 * Because executeBindings only clears the flag, a rebind never changes any view.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.R;

public class DialogPushNotificationPrimerBindingImpl extends DialogPushNotificationPrimerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is a slot in the array that mapBindings fills. Slot 0 is kept for the root,
        // which is why the numbers start at 1 and the array has 13 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.primerParent, 1);
        sViewsWithIds.put(R.id.primerTitle, 2);
        sViewsWithIds.put(R.id.lottieAnimationView, 3);
        sViewsWithIds.put(R.id.primerGuideline, 4);
        sViewsWithIds.put(R.id.primerLabelNew, 5);
        sViewsWithIds.put(R.id.primerGroup, 6);
        sViewsWithIds.put(R.id.primerPushNotificationTitle, 7);
        sViewsWithIds.put(R.id.primerLoginView, 8);
        sViewsWithIds.put(R.id.primerSavedSearch, 9);
        sViewsWithIds.put(R.id.primerOkButton, 10);
        sViewsWithIds.put(R.id.primerSettingsButton, 11);
        sViewsWithIds.put(R.id.explanationTextView, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public DialogPushNotificationPrimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogPushNotificationPrimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[5]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[2]
            );
        // Clearing the tag removes the layout marker that was read during mapping. setRootTag then
        // records this binding on the root, so a later lookup on that view finds it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single pending flag under the lock so that hasPendingBindings turns true.
        // requestRebind then schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    /**
     * Returns false because the local field count passed to the parent is 0, so no observed object
     * can report a change here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
