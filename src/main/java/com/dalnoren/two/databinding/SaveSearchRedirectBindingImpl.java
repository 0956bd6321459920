/*
 * Wires the save_search_redirect layout so that a click on its login button reaches the profile
 * listener. The constructor creates one click callback with source id 1, and only a full rebind
 * installs it on the button. At click time the callback reads the current listener field, so a
 * later setProfileUIEventListener call takes effect without touching any view. The dirty bits
 * therefore only decide whether the button's click listener is installed.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.R;

public class SaveSearchRedirectBindingImpl extends SaveSearchRedirectBinding implements com.dalnoren.two.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bike_nofitifcation, 2);
        sViewsWithIds.put(R.id.contentDescription, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public SaveSearchRedirectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SaveSearchRedirectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        this.loginButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.dalnoren.two.generated.callback.OnClickListener(this, 1);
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

    // variable id 33 = profileUIEventListener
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

    @Override
    public void setProfileUIEventListener(@Nullable com.dalnoren.two.features.profile.ProfileUIEventListener ProfileUIEventListener) {
        this.mProfileUIEventListener = ProfileUIEventListener;
        // Bit 0x1 is tested nowhere in executeBindings, so this rebind only clears the bit. The
        // new listener is picked up on the next click.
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

        // Only the catch-all bit from invalidateAll installs the callback. A listener change
        // leaves 0x1, and 0x1 & 0x2 = 0, so the button is left as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.loginButton.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // profileUIEventListener
        com.dalnoren.two.features.profile.ProfileUIEventListener profileUIEventListener = mProfileUIEventListener;
        // profileUIEventListener != null
        boolean profileUIEventListenerJavaLangObjectNull = false;

        // The field is copied to a local first, so the null check and the call use the same value
        // even if the field changes in between. With no listener, the click is ignored. sourceId
        // goes unchecked because this class creates only one callback.
        profileUIEventListenerJavaLangObjectNull = (profileUIEventListener) != (null);
        if (profileUIEventListenerJavaLangObjectNull) {
            profileUIEventListener.saveSearchRedirectButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileUIEventListener
        flag 1 (0x2L): null
    flag mapping end*/
}
