/*
 * Binds a ComMsgViewModel to a dialog whose root is a ScrollView. The model's title, message and
 * label go into text views, and a lottie view is shown or hidden from its lottieUrl; each of these
 * views gets View.GONE when its value is null. Setting the model through setViewModel, or through
 * setVariable with id 46, sets flag 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings takes and clears mDirtyFlags under the object's lock, reads the four fields
 * once, and writes text and visibility only when a bit of 0x3 was set. A null model reads as four
 * null fields, so all four bound views end up GONE.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.R;

public class DialogComMsgBindingImpl extends DialogComMsgBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the icon_close view id to slot 5 of the bindings array, which the private
        // constructor passes to the superclass as the ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_close, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Receives the model's title as text, and its visibility follows whether that title is null.
     */
    @NonNull
    private final com.dalnoren.two.utils.view.FundaTextView mboundView3;
    /**
     * Receives the model's message as text, and its visibility follows whether that message is
     * null.
     */
    @NonNull
    private final com.dalnoren.two.utils.view.FundaTextView mboundView4;

    /**
     * mapBindings walks root and fills an array of 6 slots, indices 0 to 5, which match the casts
     * in the private constructor.
     */
    public DialogComMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 5, 1 and 2 go to the superclass as the close icon, the lottie view and the label. The
     * local field count of 0 means no observable field is registered, which is why onFieldChange
     * always returns false.
     */
    private DialogComMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[2]
            );
        // Tags on the bound views are cleared after mapping, setRootTag ties root to this binding,
        // and invalidateAll schedules the first bind.
        this.imgLottie.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.dalnoren.two.utils.view.FundaTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dalnoren.two.utils.view.FundaTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2 alone, which is enough because executeBindings treats 0x1
     * and 0x2 alike through the 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use; any nonzero value counts, including the
        // all-ones start value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 46 is accepted, and the cast throws ClassCastException if the value is not a
     * ComMsgViewModel. Any other id returns false and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setViewModel((com.dalnoren.two.features.communicate.ComMsgViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is stored before the dirty bit is set, so a pass that sees the bit reads the new
     * model. Its fields are plain reads, so later changes to them show only after another
     * setViewModel or invalidateAll.
     */
    public void setViewModel(@Nullable com.dalnoren.two.features.communicate.ComMsgViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Copying and zeroing the flags under the lock means a setViewModel that arrives mid-pass
        // sets a fresh bit and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLabel = null;
        int viewModelLabel1 = 0;
        java.lang.String viewModelMessage = null;
        int viewModelTitle1 = 0;
        java.lang.String viewModelTitle = null;
        int viewModelMessage1 = 0;
        // mViewModel is read once into a local, so all four fields come from the same model even
        // if setViewModel runs concurrently.
        com.dalnoren.two.features.communicate.ComMsgViewModel viewModel = mViewModel;
        java.lang.String viewModelLottieUrl = null;
        boolean viewModelLottieUrl1 = false;
        int viewModelLabel2 = 0;
        boolean viewModelLabelJavaLangObjectNull = false;
        boolean viewModelMessageJavaLangObjectNull = false;
        boolean viewModelTitleJavaLangObjectNull = false;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero. A model with a
        // title and a null message then gives mboundView3 its text with VISIBLE, and mboundView4
        // null text with GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.label;
                    // read viewModel.message
                    viewModelMessage = viewModel.message;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.lottieUrl
                    viewModelLottieUrl = viewModel.lottieUrl;
                }


                // read viewModel.label != null
                viewModelLabelJavaLangObjectNull = (viewModelLabel) != (null);
                // read viewModel.message != null
                viewModelMessageJavaLangObjectNull = (viewModelMessage) != (null);
                // read viewModel.title != null
                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                // read viewModel.lottieUrl != null
                viewModelLottieUrl1 = (viewModelLottieUrl) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelLabelJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelMessageJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelLottieUrl1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read viewModel.label != null ? View.VISIBLE : View.GONE
                viewModelLabel1 = ((viewModelLabelJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.message != null ? View.VISIBLE : View.GONE
                viewModelTitle1 = ((viewModelMessageJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.title != null ? View.VISIBLE : View.GONE
                viewModelMessage1 = ((viewModelTitleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.lottieUrl != null ? View.VISIBLE : View.GONE
                viewModelLabel2 = ((viewModelLottieUrl1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the null check on lottieUrl reaches the animation view here; the URL string
            // itself is not passed to it in this method.
            this.imgLottie.setVisibility(viewModelLabel2);
            this.label.setVisibility(viewModelLabel1);
            // setupLabel gets the label string even when it is null, after the label's visibility
            // has been set from the same null check.
            com.dalnoren.two.features.communicate.ComMsgViewModel.setupLabel(this.label, viewModelLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitle);
            this.mboundView3.setVisibility(viewModelMessage1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelMessage);
            this.mboundView4.setVisibility(viewModelTitle1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.message != null ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.message != null ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.lottieUrl != null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.lottieUrl != null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.label != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.label != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.title != null ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.title != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
