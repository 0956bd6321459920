/*
 * Connects a ButtonViewModel to a mini fab item that has two root views, an icon button and a text
 * button. Both buttons get click listeners that route into _internalCallbackOnClick with source id
 * 1 or 2. That method runs the view model's click action when both the model and the action are
 * non-null. The icon and text reach the views in executeBindings through two dirty bits: 0x1 for a
 * new view model and 0x2 for a full invalidation.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

public class FabMenuMiniFabItemBindingImpl extends FabMenuMiniFabItemBinding implements com.dalnoren.two.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no id-only views here; every mapped view carries a binding expression.
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FabMenuMiniFabItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The layout has several root views. mapBindings fills two slots, and roots[0] becomes the
        // root passed to the superclass.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private FabMenuMiniFabItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.fabMenuItem.setTag(null);
        this.fabTextMenuItem.setTag(null);
        // Tags every root, not just the first, so each one can be traced back to this binding.
        setRootTag(roots);
        // listeners
        mCallback5 = new com.dalnoren.two.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.dalnoren.two.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only place that sets bit 0x2, and only that bit attaches the click
                // listeners in executeBindings.
                mDirtyFlags = 0x2L;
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
          // Only variable id 46 maps to the view model. Other ids return false, and a value of the
          // wrong type throws ClassCastException.
          if (46 == variableId) {
            setViewModel((com.dalnoren.two.viewmodel.ButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalnoren.two.viewmodel.ButtonViewModel ViewModel) {
        // Sets only bit 0x1. The next pass refreshes the icon and text but leaves the listeners
        // attached earlier in place.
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setViewModel during this pass
            // schedules its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.icon
        int viewModelIcon = 0;
        // viewModel.text
        java.lang.String viewModelText = null;
        // viewModel
        com.dalnoren.two.viewmodel.ButtonViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model, the icon stays 0 and the text stays null, and both are still
            // pushed to the views below.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIcon = viewModel.getIcon();
                viewModelText = viewModel.getText();
            }
        }
        // The listeners are attached only on a full invalidation. They need no reattaching after
        // setViewModel because they read mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.fabMenuItem.setOnClickListener(mCallback5);
            this.fabTextMenuItem.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Icon and text are applied together whenever either dirty bit is set. For example,
            // flags 0x1 after setViewModel skip the listener block but reach this one.
            com.dalnoren.two.features.pointsofinterest.view.FeatureBindingsKt.setImageViewResource(this.fabMenuItem, viewModelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fabTextMenuItem, viewModelText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // jniLambdaReturns
        kotlin.Unit jniLambdaReturns = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel.getClickAction() != null
        boolean viewModelGetClickActionJavaLangObjectNull = false;
        // viewModel
        com.dalnoren.two.viewmodel.ButtonViewModel viewModel = mViewModel;
        // jniLambda
        kotlin.jvm.functions.Function0<Unit> viewModelGetClickAction = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Both cases run the same steps. Tapping the text button gives sourceId 2 and fires the
        // same click action as the fab. An unknown id, or a null model or action, makes the click
        // do nothing.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelGetClickAction = viewModel.getClickAction();

                    viewModelGetClickActionJavaLangObjectNull = (viewModelGetClickAction) != (null);
                    if (viewModelGetClickActionJavaLangObjectNull) {



                        jniLambdaReturns = viewModelGetClickAction.invoke();
                    }
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {



                    viewModelGetClickAction = viewModel.getClickAction();

                    viewModelGetClickActionJavaLangObjectNull = (viewModelGetClickAction) != (null);
                    if (viewModelGetClickActionJavaLangObjectNull) {



                        jniLambdaReturns = viewModelGetClickAction.invoke();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
