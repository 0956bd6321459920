/*
 * Binds a checkbox and a rich-text view to a FormCheckBoxViewModel and forwards check changes to a
 * settable listener. The view model's active state and text lines are pushed to the views when the
 * view-model bit (0x2) or the full-refresh bit (0x4) is set. A single callback object, created in
 * the constructor, is attached to the checkbox only on a full refresh. When the user checks the
 * box, that callback enters _internalCallbackOnCheckedChanged, which reads the current listener.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.viewmodel.form.FormCheckBoxViewModel;

public class ContactFormCheckboxBindingImpl extends ContactFormCheckboxBinding implements com.dalnoren.two.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; all three come from slots 0 to 2 of the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.CheckBox checkBox;
    @NonNull
    private final com.dalnoren.two.view.objectdetail.RichTextLinesView richTextLinesView;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener checkedChangeCallback;

    public ContactFormCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContactFormCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.richTextLinesView = (com.dalnoren.two.view.objectdetail.RichTextLinesView) bindings[2];
        this.richTextLinesView.setTag(null);
        setRootTag(root);
        // listeners
        checkedChangeCallback = new com.dalnoren.two.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x6 and the 0x4 tests, so the first pass sets the checked
                // state and the text and also attaches the callback.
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
        // Id 16 goes to setListener and 46 to setViewModel; any other id returns false.
        if (16 == variableId) {
            setListener((com.dalnoren.two.viewmodel.form.FormCheckBoxViewModel.OnCheckBoxSelectedListener) variable);
        }
        else if (46 == variableId) {
            setViewModel((com.dalnoren.two.viewmodel.form.FormCheckBoxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable FormCheckBoxViewModel.OnCheckBoxSelectedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is in neither mask in executeBindings, so a new listener changes no view;
            // the callback reads mListener when a check happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setViewModel(@Nullable FormCheckBoxViewModel ViewModel) {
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
        com.dalnoren.two.viewmodel.form.FormCheckBoxViewModel viewModel = mViewModel;
        boolean viewModelActive = false;
        java.util.List<com.dalnoren.two.model.object.RichTextLine> viewModelRichTexts = null;

        // 0x6 is the view-model bit plus the full-refresh bit.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getActive()
                    viewModelActive = viewModel.getActive();
                    // read viewModel.getRichTexts()
                    viewModelRichTexts = viewModel.getRichTexts();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null view model leaves the box unchecked and passes a null list of lines.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelActive);
            this.richTextLinesView.setRichTextLines(viewModelRichTexts);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // A null InverseBindingListener means the checked state is not written back to the
            // view model; changes reach code only through the listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)checkedChangeCallback, (androidx.databinding.InverseBindingListener)null);
        }
    }
    /**
     * mListener is read once into a local variable, so a setListener call between the null check
     * and the call cannot cause a NullPointerException. sourceId and the button are ignored; only
     * the new checked state is forwarded.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.dalnoren.two.viewmodel.form.FormCheckBoxViewModel.OnCheckBoxSelectedListener listener = mListener;
        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.onCheckChanged(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
