/*
 * Connects the two toolbar toggles to the screen's event listener. The constructor creates two
 * click callbacks tagged with source ids 1 and 2, executeBindings attaches them to the toggles,
 * and _internalCallbackOnClick turns a click into onSavedListingButtonClicked or
 * onNewListingButtonClicked on whichever listener is set at that moment. The setter only stores
 * the listener; the click path reads it later, so the views need no rebinding when it changes.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProfileListToolbarBindingImpl extends ProfileListToolbarBinding implements com.dalnoren.two.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings fills the 3-slot array from
        // tagged views alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ProfileListToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProfileListToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false; slot 2 becomes newHousesToggle and slot 1 savedHousesToggle.
        super(bindingComponent, root, 0
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[2]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newHousesToggle.setTag(null);
        this.savedHousesToggle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.dalnoren.two.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.dalnoren.two.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x2, the bit that attaches the click
        // callbacks.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setProfileUIEventListener((com.dalnoren.two.features.profile.ProfileUIEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is not tested in executeBindings, so the rebind requested here changes no view; the
     * new listener is used from the next click on.
     */
    @Override
    public void setProfileUIEventListener(@Nullable com.dalnoren.two.features.profile.ProfileUIEventListener ProfileUIEventListener) {
        this.mProfileUIEventListener = ProfileUIEventListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Only invalidateAll sets bit 0x2, so the same two callback objects are attached on
            // the first pass and again after each full invalidation.
            if ((dirtyFlags & 0x2L) != 0) {
                    this.newHousesToggle.setOnClickListener(mCallback23);
                    this.savedHousesToggle.setOnClickListener(mCallback22);
            }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // profileUIEventListener != null
                boolean profileUIEventListenerJavaLangObjectNull = false;
                // profileUIEventListener
                com.dalnoren.two.features.profile.ProfileUIEventListener profileUIEventListener = mProfileUIEventListener;



                profileUIEventListenerJavaLangObjectNull = (profileUIEventListener) != (null);
                if (profileUIEventListenerJavaLangObjectNull) {


                    profileUIEventListener.onSavedListingButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // profileUIEventListener
                com.dalnoren.two.features.profile.ProfileUIEventListener profileUIEventListener = mProfileUIEventListener;
                // profileUIEventListener != null
                boolean profileUIEventListenerJavaLangObjectNull = false;



                profileUIEventListenerJavaLangObjectNull = (profileUIEventListener) != (null);
                if (profileUIEventListenerJavaLangObjectNull) {


                    profileUIEventListener.onNewListingButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileUIEventListener
        flag 1 (0x2L): null
    flag mapping end*/
}
