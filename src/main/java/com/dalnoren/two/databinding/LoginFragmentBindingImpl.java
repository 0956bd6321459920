/*
 * Binds the login screen layout to a ProfileUIEventListener. Eleven views are collected into a
 * slot array: nine are located by resource id and two by layout tag, and all are handed to the
 * base binding. One click callback is created once and attached to the login button on the first
 * binding pass. Each click then looks up the current listener and calls onLoginButtonClicked on
 * it. The setter, invalidateAll and executeBindings share mDirtyFlags under the instance lock, so
 * a setter call marks work that a later executeBindings consumes.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.R;

public class LoginFragmentBindingImpl extends LoginFragmentBinding implements com.dalnoren.two.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. Slots 0 and 1 (the root
        // container and the login button) are not in this map, and the constructor clears the tags
        // of exactly those two views after mapping.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.animation_view, 4);
        sViewsWithIds.put(R.id.heartIcon, 5);
        sViewsWithIds.put(R.id.heartDescription, 6);
        sViewsWithIds.put(R.id.searchIcon, 7);
        sViewsWithIds.put(R.id.saveSearchDescription, 8);
        sViewsWithIds.put(R.id.pushIcon, 9);
        sViewsWithIds.put(R.id.pushNotificationDescription, 10);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    // Property setters
    @Override
    public void setProfileUIEventListener(@Nullable com.dalnoren.two.features.profile.ProfileUIEventListener ProfileUIEventListener) {
        this.mProfileUIEventListener = ProfileUIEventListener;
        synchronized(this) {
            // Only bit 0x1 is raised, and executeBindings acts on 0x2 alone, so a new listener
            // changes no view. It takes effect on the next click, because the click callback reads
            // the field at that moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }


        public LoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array, one slot per view index from 0 to 10, and the
        // private constructor casts those slots into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // These are the two views with no id entry; their tags are cleared once they have been
        // mapped.
        this.loginButton.setTag(null);
        this.loginScreenContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.dalnoren.two.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2, so the first pass attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending 0x1 bit is dropped.
                // Nothing is lost, because 0x2 is the only bit executeBindings tests.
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
        // Only variable id 33 is accepted, the same id the setter reports to
        // notifyPropertyChanged. Any other id returns false and leaves the binding untouched.
        if (33 == variableId) {
            setProfileUIEventListener((com.dalnoren.two.features.profile.ProfileUIEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost. Example: after
            // invalidateAll the copy is 0x2 and the listener is attached; after only
            // setProfileUIEventListener the copy is 0x1 and nothing is done.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.loginButton.setOnClickListener(mCallback16);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // profileUIEventListener != null
        boolean profileUIEventListenerJavaLangObjectNull = false;
        // profileUIEventListener
        com.dalnoren.two.features.profile.ProfileUIEventListener profileUIEventListener = mProfileUIEventListener;

        // The listener is read once into a local, so a concurrent setter cannot make it null
        // between the check and the call. With no listener set, a click does nothing. sourceId is
        // not examined because only one callback exists.
        profileUIEventListenerJavaLangObjectNull = (profileUIEventListener) != (null);
        if (profileUIEventListenerJavaLangObjectNull) {
            profileUIEventListener.onLoginButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileUIEventListener
        flag 1 (0x2L): null
    flag mapping end*/
}
