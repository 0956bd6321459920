/*
 * Turns a tap on the save-button layout's root into a call to the action handler with the current
 * model. The root gets its click listener on the first full pass (bit 0x8). No variable is drawn
 * into any view, so setModel and setActionClickHandler only set their dirty bits and request
 * rebinds that change nothing on screen. The model and handler are read only when a click arrives,
 * in _internalCallbackOnClick.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PoiSaveButtonBindingImpl extends PoiSaveButtonBinding implements com.dalnoren.two.generated.callback.OnClickListener.Listener {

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
    private final View.OnClickListener mCallback12;

    public PoiSaveButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the root is mapped; there are no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PoiSaveButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.dalnoren.two.generated.callback.OnClickListener(this, 1);
        // Must follow the creation of mCallback12, since the full pass it schedules installs that
        // listener on the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x8 is the only bit executeBindings acts on.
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
        // Ids 21 and 1 are the ones setModel and setActionClickHandler announce, 46 selects the
        // view model, and any other id returns false.
        if (21 == variableId) {
            setModel((com.dalnoren.two.features.pointsofinterest.model.POIResponseModel) variable);
        }
        else if (1 == variableId) {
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
    public void setModel(@Nullable com.dalnoren.two.features.pointsofinterest.model.POIResponseModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings tests only 0x8, so the new model takes
            // effect at the next click rather than in the rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setActionClickHandler(@Nullable com.dalnoren.two.features.pointsofinterest.view.PersonalPlaceActionListener ActionClickHandler) {
        this.mActionClickHandler = ActionClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalnoren.two.features.pointsofinterest.viewmodel.POISectionRowVM ViewModel) {
        this.mViewModel = ViewModel;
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
        // Example: after setModel and setActionClickHandler dirtyFlags is 0x3, and 0x3 & 0x8 is
        // zero, so the listener is not set again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.dalnoren.two.features.pointsofinterest.model.POIResponseModel model = mModel;
        // actionClickHandler != null
        boolean actionClickHandlerJavaLangObjectNull = false;
        // actionClickHandler
        com.dalnoren.two.features.pointsofinterest.view.PersonalPlaceActionListener actionClickHandler = mActionClickHandler;



        actionClickHandlerJavaLangObjectNull = (actionClickHandler) != (null);
        // Without a handler the tap does nothing; the model is passed even when null, so the
        // handler may receive null.
        if (actionClickHandlerJavaLangObjectNull) {


            actionClickHandler.onSavePersonalPlaceClicked(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): actionClickHandler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
