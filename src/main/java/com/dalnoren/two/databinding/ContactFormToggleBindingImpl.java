/*
 * Binds a toggle row to a FormToggleViewModel. The rich text line and the switch state come from
 * the view model, and flipping the switch calls the listener with one of two action URLs.
 * mDirtyFlags uses 0x1 for the listener, 0x2 for the view model and 0x4 for a full invalidation.
 * executeBindings reads the view model only under 0x6 and attaches the switch callback only under
 * 0x4. No observables are watched, so new values arrive only through the setters.
 */
package com.dalnoren.two.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the callback Listener so that checked changes on the switch come back into
 * _internalCallbackOnCheckedChanged.
 */
public class ContactFormToggleBindingImpl extends ContactFormToggleBinding implements com.dalnoren.two.generated.callback.OnCheckedChangeListener.Listener {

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
    private final com.dalnoren.two.view.objectdetail.RichTextLinesView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView2;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback8;

    public ContactFormToggleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are tagged: index 0 is the root LinearLayout, 1 the rich text view and 2 the
        // switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContactFormToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dalnoren.two.view.objectdetail.RichTextLinesView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.SwitchCompat) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.dalnoren.two.generated.callback.OnCheckedChangeListener(this, 1);
        // Raises only 0x4, so the first pass both fills the views and attaches the callback.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 selects the listener and 46 the view model; any other id returns false, and a
        // non-null value of the wrong type fails the cast.
        if (16 == variableId) {
            setListener((com.dalnoren.two.viewmodel.form.FormToggleViewModel.OnToggleChangedListener) variable);
        }
        else if (46 == variableId) {
            setViewModel((com.dalnoren.two.viewmodel.form.FormToggleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable com.dalnoren.two.viewmodel.form.FormToggleViewModel.OnToggleChangedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x1 matches no block in executeBindings, so a new listener changes no view. The
            // callback reads mListener at the moment the switch flips.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalnoren.two.viewmodel.form.FormToggleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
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
        boolean viewModelToggleState = false;
        com.dalnoren.two.viewmodel.form.FormToggleViewModel viewModel = mViewModel;
        com.dalnoren.two.model.object.RichTextLine viewModelRichTextLine = null;

        // 0x6: a new view model or a full invalidation. With a null view model, the rich text line
        // is null and the switch is set unchecked.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // read viewModel.toggleState
                viewModelToggleState = viewModel.getToggleState();
                // read viewModel.richTextLine
                viewModelRichTextLine = viewModel.getRichTextLine();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setRichTextLine(viewModelRichTextLine);
            // The adapter changes the switch only when the state differs, and CompoundButton then
            // fires its checked listener. On the first pass this runs before the callback is
            // attached, so it stays silent. On later view model changes the callback is already in
            // place, so a different toggleState reaches the listener as if the user had flipped
            // it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelToggleState);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback8, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // listener
        com.dalnoren.two.viewmodel.form.FormToggleViewModel.OnToggleChangedListener listener = mListener;
        // viewModel.enableActionUrl or viewModel.disableActionUrl, depending on the new state
        java.lang.String androidStringContactFormSellerNoOfferMailUserVieViewModelEnableActionUrlAndroidStringContactFormSellerEmailUserVieViewModelDisableActionUrl = null;
        // viewModel
        com.dalnoren.two.viewmodel.form.FormToggleViewModel viewModel = mViewModel;



        // Trigger listener callback
        if (listener!= null) {




            // sourceId is not read. Example: switching on with a view model present sends
            // getEnableActionUrl(), and switching off sends getDisableActionUrl(). A null view
            // model returns before the listener is called, and a null listener means nothing
            // happens.
            if(callbackArg_1) {
                    if (viewModel == null) {
                        return;
                    }
                    // read viewModel.enableActionUrl
                    androidStringContactFormSellerNoOfferMailUserVieViewModelEnableActionUrlAndroidStringContactFormSellerEmailUserVieViewModelDisableActionUrl = viewModel.getEnableActionUrl();
            }
            else {
                    if (viewModel == null) {
                        return;
                    }
                    // read viewModel.disableActionUrl
                    androidStringContactFormSellerNoOfferMailUserVieViewModelEnableActionUrlAndroidStringContactFormSellerEmailUserVieViewModelDisableActionUrl = viewModel.getDisableActionUrl();
            }
            // Passes the switch that changed rather than the new boolean; which URL is sent
            // already reflects the direction.
            listener.onToggleSelected(callbackArg_0, androidStringContactFormSellerNoOfferMailUserVieViewModelEnableActionUrlAndroidStringContactFormSellerEmailUserVieViewModelDisableActionUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
