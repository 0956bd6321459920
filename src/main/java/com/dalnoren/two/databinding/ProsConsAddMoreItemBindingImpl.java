/*
 * Implements the add-more row. A click on the root RelativeLayout goes through an OnClickListener
 * created with source id 1 to _internalCallbackOnClick. That method calls onAddRowClicked on the
 * current item callback, if one is set. Setters record bits in mDirtyFlags (0x1 callback, 0x2
 * type, 0x4 hint, 0x8 full refresh) and request a rebind. executeBindings reads and clears those
 * bits and updates only the views whose bits are set: the hint on a FundaTextView, the icon via
 * FeatureBindingsKt.initIcon, and the click listener on a full refresh only.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.generated.callback.OnClickListener;

public class ProsConsAddMoreItemBindingImpl extends ProsConsAddMoreItemBinding implements OnClickListener.Listener {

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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.dalnoren.two.utils.view.FundaTextView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback9;

    public ProsConsAddMoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three bound views are the root, the icon at index 1 and the text view at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProsConsAddMoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: none of the three variables is observable, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.dalnoren.two.utils.view.FundaTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.prosConsIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.dalnoren.two.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; all three masks in executeBindings (0x8, 0xc, 0xa)
                // include it, so every view is set.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15: itemCallback, 45: type, 13: hint
        if (15 == variableId) {
            setItemCallback((com.dalnoren.two.features.personalnotes.PersonalNoteViewModel.OnItemUpdateListener) variable);
        }
        else if (45 == variableId) {
            // A null value throws NullPointerException when unboxed to int; a non-Integer throws
            // ClassCastException.
            setType((java.lang.Integer) variable);
        }
        else if (13 == variableId) {
            setHint((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemCallback(@Nullable com.dalnoren.two.features.personalnotes.PersonalNoteViewModel.OnItemUpdateListener ItemCallback) {
        this.mItemCallback = ItemCallback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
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
        // field/variable declarations
        int type = mType;
        // Fields are read once into locals, so each branch below uses the values from the same
        // moment.
        java.lang.String hint = mHint;

        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback9);
        }
        // 0xc is hint 0x4 or full 0x8. Example: setHint alone sets 0x4, so only this branch runs
        // and the icon and listener are left as they are.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setHint(hint);
        }
        // 0xa is type 0x2 or full 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            com.dalnoren.two.features.personalnotes.FeatureBindingsKt.initIcon(this.prosConsIcon, type);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dalnoren.two.features.personalnotes.PersonalNoteViewModel.OnItemUpdateListener itemCallback = mItemCallback;
        // itemCallback != null
        boolean itemCallbackJavaLangObjectNull = false;



        itemCallbackJavaLangObjectNull = (itemCallback) != (null);
        if (itemCallbackJavaLangObjectNull) {


            // With no callback set the click is ignored; sourceId is not checked because only id 1
            // exists here.
            itemCallback.onAddRowClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
