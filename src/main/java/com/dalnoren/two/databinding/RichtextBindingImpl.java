/*
 * Binds a single rich-text view, the layout's root, to two variables: the rich text to show and a
 * listener for link clicks. Each setter stores its value, sets one dirty bit under the object
 * lock, reports the property change and requests a rebind. executeBindings later takes and clears
 * the bits and pushes onto the view only the values whose bit is set. invalidateAll sets a
 * separate catch-all bit that both pushes test, which forces both values onto the view.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RichtextBindingImpl extends RichtextBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds the one bound view
     * by its tag alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.dalnoren.two.utils.FundaRichTextView mboundView0;

    public RichtextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has one slot, and index 0 holds the root view that the private constructor
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RichtextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.dalnoren.two.utils.FundaRichTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field starts with every bit set, and this call replaces that with just the catch-all
        // bit, so the first executeBindings pushes both variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    // variable ids: 36 = richText, 23 = onLinkClickListener
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setRichText((com.dalnoren.two.model.object.RichText) variable);
        }
        else if (23 == variableId) {
            setOnLinkClickListener((com.dalnoren.two.utils.FundaRichTextView.OnLinkClickedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRichText(@Nullable com.dalnoren.two.model.object.RichText RichText) {
        this.mRichText = RichText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setOnLinkClickListener(@Nullable com.dalnoren.two.utils.FundaRichTextView.OnLinkClickedListener OnLinkClickListener) {
        this.mOnLinkClickListener = OnLinkClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a setter that runs during the push
        // sets its bit again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnoren.two.model.object.RichText richText = mRichText;
        com.dalnoren.two.utils.FundaRichTextView.OnLinkClickedListener onLinkClickListener = mOnLinkClickListener;

        // Mask 0x6 is the listener bit plus the catch-all bit. A setRichText call alone leaves
        // 0x1, and 0x1 & 0x6 = 0, so the listener is not set again.
        if ((dirtyFlags & 0x6L) != 0) {
                    this.mboundView0.setOnLinkClickedListener(onLinkClickListener);
        }
        // Mask 0x5 is the rich-text bit plus the catch-all bit. After invalidateAll (0x4) both
        // this step and the listener step run.
        if ((dirtyFlags & 0x5L) != 0) {
                    this.mboundView0.setRichText(richText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): richText
        flag 1 (0x2L): onLinkClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
