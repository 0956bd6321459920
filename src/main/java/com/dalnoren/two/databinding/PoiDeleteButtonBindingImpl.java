/*
 * Turns a click on the poi_delete_button root into a call to the handler's
 * onDeletePersonalPlaceClicked, passing the current row view model. The click listener is created
 * once in the constructor and attached to the root only on the whole-binding flag, in the first
 * binding pass. Because it reads mActionClickHandler and mViewModel when the click happens,
 * setting either variable later needs no re-attachment. The setters only store the value, set a
 * dirty bit and schedule a rebind.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PoiDeleteButtonBindingImpl extends PoiDeleteButtonBinding implements com.dalnoren.two.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public PoiDeleteButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root LinearLayout is the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PoiDeleteButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.dalnoren.two.generated.callback.OnClickListener(this, 1);
        // mCallback10 already exists here, so the pass that invalidateAll schedules can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests, so only invalidation re-runs
                // setOnClickListener.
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
        // 1 is the handler id and 46 the view model id; any other id returns false.
        if (1 == variableId) {
            setActionClickHandler((com.dalnoren.two.features.pointsofinterest.view.PersonalPlaceActionListener) variable);
        }
        else if (46 == variableId) {
            setViewModel((com.dalnoren.two.features.pointsofinterest.viewmodel.POISectionRowVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionClickHandler(@Nullable com.dalnoren.two.features.pointsofinterest.view.PersonalPlaceActionListener ActionClickHandler) {
        this.mActionClickHandler = ActionClickHandler;
        synchronized(this) {
            // 0x1 is never tested in executeBindings; the new handler takes effect because the
            // listener reads it on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalnoren.two.features.pointsofinterest.viewmodel.POISectionRowVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Like the handler, the view model is read at click time, so setting 0x2 changes no
            // view.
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
        // Example: after construction the flags are 0x4, so the listener is attached. A later
        // setViewModel leaves 0x2, and 0x2 & 0x4 = 0, so nothing is redone.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback10);
        }
    }


    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dalnoren.two.features.pointsofinterest.viewmodel.POISectionRowVM viewModel = mViewModel;
        // actionClickHandler != null
        boolean actionClickHandlerJavaLangObjectNull = false;
        // actionClickHandler
        com.dalnoren.two.features.pointsofinterest.view.PersonalPlaceActionListener actionClickHandler = mActionClickHandler;



        // With no handler set, a click does nothing. The view model may be null and is passed as
        // is. sourceId is not checked because this layout has one callback.
        actionClickHandlerJavaLangObjectNull = (actionClickHandler) != (null);
        if (actionClickHandlerJavaLangObjectNull) {


            actionClickHandler.onDeletePersonalPlaceClicked(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionClickHandler
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
