/*
 * Concrete tooltip binding that shows a view model's text in a text view, switches the root
 * LinearLayout between VISIBLE and GONE, and forwards root clicks to a listener. Three dirty bits
 * drive executeBindings: 0x1 for the listener, 0x2 for the view model and 0x4 for the full refresh
 * set by invalidateAll. The view values are rewritten only under 0x2 or 0x4. The click callback is
 * attached only under 0x4, because _internalCallbackOnClick reads mListener when the click happens
 * instead of caching it.
 */
package com.dalnoren.two.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TooltipBindingImpl extends TooltipBinding implements com.dalnoren.two.generated.callback.OnClickListener.Listener {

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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public TooltipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views fill the two slots; no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TooltipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dalnoren.two.utils.view.FundaTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.dalnoren.two.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit is the only one that attaches the click listener, so the
                // callback is set on the first pass after construction and again after any later
                // call here.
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
        // Ids 16 and 46 route to the listener and view-model setters; any other id returns false.
        if (16 == variableId) {
            setListener((com.dalnoren.two.features.tooltip.ToolTipEventClickListener) variable);
        }
        else if (46 == variableId) {
            setViewModel((com.dalnoren.two.features.tooltip.ToolTipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.dalnoren.two.features.tooltip.ToolTipEventClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 lies outside both masks tested in executeBindings, so a new listener
            // triggers a pass that writes no view; the listener is picked up at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalnoren.two.features.tooltip.ToolTipViewModel ViewModel) {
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
        java.lang.String viewModelText = null;
        boolean viewModelIsVisible = false;
        int viewModelIsVisibleViewVISIBLEViewGONE = 0;
        com.dalnoren.two.features.tooltip.ToolTipViewModel viewModel = mViewModel;

        // Example: setViewModel leaves 0x2, and 0x2 & 0x6 is nonzero, so text and visibility are
        // recomputed; a listener-only mask of 0x1 gives 0 and skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the text is null and isVisible stays false, so the whole
                // tooltip root is set to GONE.
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel.isVisible
                    viewModelIsVisible = viewModel.isVisible();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.isVisible ? View.VISIBLE : View.GONE
                viewModelIsVisibleViewVISIBLEViewGONE = ((viewModelIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setVisibility(viewModelIsVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelText);
        }
        // Only the full-refresh bit reattaches the listener; the callback object itself never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mListener is read fresh here, so the listener current at click time is used. A null
        // listener makes the click do nothing, and sourceId is not checked because only one
        // callback exists.
        com.dalnoren.two.features.tooltip.ToolTipEventClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
