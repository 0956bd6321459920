/*
 * Maps the error layout's views into the parent's fields and routes reload clicks to the current
 * ProfileUIEventListener. The click listener is attached once, on the first bind after
 * construction. Each click then reads mProfileUIEventListener, so setting or replacing the
 * listener needs no rebind, and clicks made while it is null do nothing.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.R;

public class FragmentResultListErrorBindingImpl extends FragmentResultListErrorBinding implements com.dalnoren.two.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views stored at slots 2 to 4; slot 0 is the root RelativeLayout and slot 1 the
        // reload view, which has a click expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filterAndSortToolbar, 2);
        sViewsWithIds.put(R.id.errorText, 3);
        sViewsWithIds.put(R.id.errorIcon, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Listener object that forwards clicks to _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    private long mDirtyFlags = -1L;
    public FragmentResultListErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots fill the five views described above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentResultListErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; no input here is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[3]
            , (android.view.View) bindings[2]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reload.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so it exists when the first executeBindings attaches it.
        mCallback13 = new com.dalnoren.two.generated.callback.OnClickListener(this, 1);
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
        // The id must match the one the setter passes to notifyPropertyChanged; any other id
        // returns false.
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
        synchronized(this) {
            // The 0x1 bit is not tested in executeBindings, because the click callback reads the
            // field at click time.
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
        // Only the refresh bit attaches the click listener, so it is set on the first pass after
        // construction or invalidateAll, and not again when only the listener variable changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.reload.setOnClickListener(mCallback13);
        }
    }

    /**
     * sourceId is not checked because this binding has only one callback, the reload click with id
     * 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // profileUIEventListener != null
        boolean profileUIEventListenerJavaLangObjectNull = false;
        // Copied into a local so the null check and the call use the same reference, even if the
        // field changes between them.
        com.dalnoren.two.features.profile.ProfileUIEventListener profileUIEventListener = mProfileUIEventListener;

        profileUIEventListenerJavaLangObjectNull = (profileUIEventListener) != (null);
        if (profileUIEventListenerJavaLangObjectNull) {
            profileUIEventListener.onReloadButtonClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): profileUIEventListener
        flag 1 (0x2L): null
    flag mapping end*/
}
