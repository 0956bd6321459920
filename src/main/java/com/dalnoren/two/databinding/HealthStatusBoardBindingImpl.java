/*
 * Concrete binding for the health status board. The constructor maps the layout's three views,
 * clears their tags and calls invalidateAll so that the first pass writes everything. Each setter
 * stores its variable, ORs its bit into mDirtyFlags under the object lock and requests a rebind;
 * executeBindings later takes and clears those bits, then writes the title into the text view and
 * hands the message list and link listener to StatusViewModel.displayMessages. mDirtyFlags is the
 * state shared between setters and the binding pass, so the methods read and write it only inside
 * synchronized(this).
 */
package com.dalnoren.two.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public class HealthStatusBoardBindingImpl extends HealthStatusBoardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.dalnoren.two.utils.view.FundaTextView mboundView1;

    public HealthStatusBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for three view slots with no included layouts and no extra ids; going
        // by the casts below, slot 0 is the root LinearLayout, slot 1 the title text view and slot
        // 2 the messages container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HealthStatusBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were only needed by mapBindings to find the views, so they are cleared once the
        // views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dalnoren.two.utils.view.FundaTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.messagesContainer.setTag(null);
        // Records this binding on the root view so DataBindingUtil can later find it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 0x4 alone is enough because both masks in
                // executeBindings (0x7 and 0x5) include it, so the next pass rewrites the title
                // and the messages.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; this layout has no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 46 selects the view model and 23 the link listener; an unknown id returns
        // false so the caller knows this layout has no such variable, and a value of the wrong
        // type fails at the cast.
        if (46 == variableId) {
            setViewModel((com.dalnoren.two.viewmodel.StatusViewModel) variable);
        }
        else if (23 == variableId) {
            setOnLinkClickListener((com.dalnoren.two.utils.FundaRichTextView.OnLinkClickedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalnoren.two.viewmodel.StatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id that setVariable accepts for this variable.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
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
        // Always false, since nothing observable is registered and so no field change can trigger
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this pass sets its bit
        // for the next pass instead of it being wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnoren.two.viewmodel.StatusViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        com.dalnoren.two.utils.FundaRichTextView.OnLinkClickedListener onLinkClickListener = mOnLinkClickListener;
        List viewModelMessages = null;

        // Messages depend on both variables, so any of the three bits (0x7) makes them be read
        // again; a null view model yields a null list.
        if ((dirtyFlags & 0x7L) != 0) {
                    // read viewModel.messages
                    viewModelMessages = ((viewModel != null) ? viewModel.messages : null);
        }
        // Mask 0x5 leaves out the listener bit: after only setOnLinkClickListener the flags are
        // 0x2, 0x2 & 0x5 is 0 so the title is skipped, while 0x2 & 0x7 is not 0 so the messages
        // are redrawn.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTitle(getRoot().getContext())
                    viewModelTitle = viewModel.getTitle(getRoot().getContext());
                }

                // With no view model the title stays null and null is what setText receives.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Runs even when the view model is null, passing a null list together with the
                // current listener.
                com.dalnoren.two.viewmodel.StatusViewModel.displayMessages(this.messagesContainer, viewModelMessages, onLinkClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): onLinkClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
