/*
 * Implements the generic-link binding by tracking changed inputs in a bit mask and applying only
 * the affected view updates when the rebind runs. setModel marks bit 0x1, setOnLinkClickListener
 * marks 0x2, and invalidateAll marks 0x4. executeBindings takes a snapshot of the mask under the
 * object lock, then reads the option's analytics event action and rich text line and pushes the
 * results into the single root RichTextLinesView.
 */
package com.dalnoren.two.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.model.detailContactOption.ContactOption;
import com.dalnoren.two.utils.FundaRichTextView;
import com.dalnoren.two.view.objectdetail.RichTextLinesView;

public class ObjectDetailGenericLinkBindingImpl extends ObjectDetailGenericLinkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The layout's root view, taken from slot 0 of the mapped array; every view update in
     * executeBindings goes to it.
     */
    @NonNull
    private final RichTextLinesView mboundView0;

    public ObjectDetailGenericLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into a one-slot array; with no includes and no
        // extra id map, slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ObjectDetailGenericLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RichTextLinesView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the view is populated even if neither setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the all-ones initial mask with just 0x4. Both masks
                // checked in executeBindings (0x7 and 0x5) contain this bit, so both view updates
                // run.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so callers can tell the value was
        // ignored; a value of the wrong type throws ClassCastException.
        if (21 == variableId) {
            setModel((ContactOption) variable);
        }
        else if (23 == variableId) {
            setOnLinkClickListener((FundaRichTextView.OnLinkClickedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ContactOption Model) {
        // The field is written before the flag is set under the lock, so a rebind that sees 0x1
        // also sees the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row collapse into one pass.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setOnLinkClickListener(@Nullable FundaRichTextView.OnLinkClickedListener OnLinkClickListener) {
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
        synchronized(this) {
            // Snapshot then clear: a setter that runs during this pass sets a fresh bit and causes
            // another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnoren.two.model.detailContactOption.ContactOption model = mModel;
        com.dalnoren.two.utils.FundaRichTextView.OnLinkClickedListener onLinkClickListener = mOnLinkClickListener;
        java.lang.String modelGetGoogleAnalyticsEventAction = null;
        com.dalnoren.two.utils.FundaRichTextView.OnLinkClickedListener modelGoogleAnalyticsEventActionNullOnLinkClickListenerNull = null;
        boolean modelGoogleAnalyticsEventActionNull = false;
        com.dalnoren.two.model.object.RichTextLine modelRichTextLine = null;

        // Mask 0x7 covers model, listener and invalidate, because the listener handed to the view
        // depends on both the model and the listener.
        if ((dirtyFlags & 0x7L) != 0) {


            // With a null model the action stays null, so the test below yields false and no
            // listener is forwarded.
            if (model != null) {
                // read model.googleAnalyticsEventAction
                modelGetGoogleAnalyticsEventAction = model.getGoogleAnalyticsEventAction();
            }


            // read model.googleAnalyticsEventAction != null
            modelGoogleAnalyticsEventActionNull = (modelGetGoogleAnalyticsEventAction) != (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(modelGoogleAnalyticsEventActionNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // The rich text line depends only on the model. For example,
                // setOnLinkClickListener alone leaves the mask at 0x2: 0x2 & 0x5 is 0, so the line
                // is not re-read or re-set, while 0x2 & 0x7 is nonzero, so the listener is
                // updated.
                if ((dirtyFlags & 0x5L) != 0) {

                        if (model != null) {
                            // read model.richTextLine
                            modelRichTextLine = model.getRichTextLine();
                        }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    // link clicks are only forwarded when the option has an analytics action
                    modelGoogleAnalyticsEventActionNullOnLinkClickListenerNull = (modelGoogleAnalyticsEventActionNull) ? (onLinkClickListener) : (null);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, a model whose action is non-null together with listener L passes L; the
            // same listener with a null action or a null model passes null.
            this.mboundView0.setLinkClickListener(modelGoogleAnalyticsEventActionNullOnLinkClickListenerNull);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null model passes null here as well.
            this.mboundView0.setRichTextLine(modelRichTextLine);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
