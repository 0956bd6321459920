/*
 * Binds a FormLinkViewModel and an OnLinkClickedListener to a layout holding one text view inside
 * a frame: the view model's label becomes the text, and a click passes the view model's key and
 * action URL to the listener. Setters record what changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views that depend on them. The click path reads both variables at click time, so swapping
 * the listener needs no view update.
 */
package com.dalnoren.two.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ContactFormLinkBtnBindingImpl extends ContactFormLinkBtnBinding implements com.dalnoren.two.generated.callback.OnClickListener.Listener {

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
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ContactFormLinkBtnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's two views, the root frame at index 0 and the text view
        // at index 1, into the array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ContactFormLinkBtnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.dalnoren.two.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x4 set, so the first executeBindings sets the text and attaches the
        // click callback created with id 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 0x4 alone passes every check in
                // executeBindings.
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
        // Ids 16 and 46 match the ids that setListener and setViewModel pass to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (16 == variableId) {
            setListener((com.dalnoren.two.viewmodel.form.listeners.OnLinkClickedListener) variable);
        }
        else if (46 == variableId) {
            setViewModel((com.dalnoren.two.viewmodel.form.FormLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.dalnoren.two.viewmodel.form.listeners.OnLinkClickedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is tested nowhere in executeBindings, so a new listener causes no view work;
            // the click callback picks it up instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dalnoren.two.viewmodel.form.FormLinkViewModel ViewModel) {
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
            // Taking and clearing the bits under the lock means a setter running during this pass
            // sets its bits on the cleared value and requests its own pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnoren.two.viewmodel.form.FormLinkViewModel viewModel = mViewModel;
        java.lang.String viewModelLabel = null;

        // Mask 0x6 covers a new view model and a full invalidation. For example, setViewModel
        // alone gives flags 0x2: the label is read and set, while the 0x4 check below fails and
        // the click callback stays as it was. A null view model sets a null label.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, viewModelLabel);
        }
        // The click callback is attached only on full invalidation, since it never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.submitButton.setOnClickListener(mCallback15);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dalnoren.two.viewmodel.form.listeners.OnLinkClickedListener listener = mListener;
        com.dalnoren.two.viewmodel.form.FormLinkViewModel viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getKey()
        java.lang.String viewModelKey = null;
        // viewModel.getActionUrl()
        java.lang.String viewModelActionUrl = null;

        listenerJavaLangObjectNull = (listener) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // When either the listener or the view model is null the click is dropped; sourceId and
        // the clicked view are not consulted.
        if (listenerJavaLangObjectNull && viewModelJavaLangObjectNull) {

            viewModelKey = viewModel.getKey();
            viewModelActionUrl = viewModel.getActionUrl();

            listener.onLinkClick(viewModelKey, viewModelActionUrl);
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
