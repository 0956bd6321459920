/*
 * Drives the notification settings block: the view model feeds four text views, and a click on
 * mboundView4 is passed to the current handler. setHandler and setViewModel each store a value,
 * set a dirty bit and request a rebind. executeBindings snapshots and clears the bits, reads the
 * view model's four strings once and writes them to the views. Clicks run through mCallback7, an
 * OnClickListener that reports back to _internalCallbackOnClick with source id 1, where mHandler
 * is read at the moment of the click.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.R;

public class PushNotificationSettingsBindingImpl extends PushNotificationSettingsBinding implements com.dalnoren.two.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // bewaardZoekOpdracht has no binding expression, so it is found by id and placed in slot 5
        // rather than found by tag.
        sViewsWithIds.put(R.id.bewaardZoekOpdracht, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.dalnoren.two.utils.view.FundaTextView mboundView2;
    @NonNull
    private final com.dalnoren.two.utils.view.FundaTextView mboundView3;
    @NonNull
    private final com.dalnoren.two.utils.view.FundaTextView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback7;

    public PushNotificationSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 4 come from tagged views and 5 from the id lookup above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PushNotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[5] and bindings[1] become bewaardZoekOpdracht and notificationType, in the
        // parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[5]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.dalnoren.two.utils.view.FundaTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dalnoren.two.utils.view.FundaTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dalnoren.two.utils.view.FundaTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.notificationType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.dalnoren.two.generated.callback.OnClickListener(this, 1);
        // mCallback7 is created just before this call so it exists by the time the first full pass
        // attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full pass, because both the 0x6 text mask and the 0x4
                // listener mask match it.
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
        // Ids not handled here return false, telling a caller that the variable does not belong to
        // this layout.
        if (12 == variableId) {
            setHandler((com.dalnoren.two.features.notificationsettings.PushNotificationSettingsClickHandler) variable);
        }
        else if (46 == variableId) {
            setViewModel((com.dalnoren.two.features.notificationsettings.PushNotificationSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.dalnoren.two.features.notificationsettings.PushNotificationSettingsClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No mask in executeBindings includes 0x1, so a pass caused only by setHandler writes
            // nothing; the handler is instead read when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalnoren.two.features.notificationsettings.PushNotificationSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: the flags are 0x2 after setViewModel; 0x2 & 0x6 is nonzero, so all four
            // texts are rewritten, and 0x2 & 0x4 is 0, so the click listener is not set again.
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
        com.dalnoren.two.features.notificationsettings.PushNotificationSettingsViewModel viewModel = mViewModel;
        java.lang.String viewModelSettingsButtonText = null;
        java.lang.String viewModelDescriptionText = null;
        java.lang.String viewModelEnabledText = null;
        java.lang.String viewModelNotificationType = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model all four strings stay null, and that null is what each
                // text view receives below.
                if (viewModel != null) {
                    // read viewModel.settingsButtonText
                    viewModelSettingsButtonText = viewModel.getSettingsButtonText();
                    // read viewModel.descriptionText
                    viewModelDescriptionText = viewModel.getDescriptionText();
                    // read viewModel.notificationType
                    viewModelNotificationType = viewModel.getNotificationType();
                    // read viewModel.enabledText
                    viewModelEnabledText = viewModel.getEnabledText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEnabledText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDescriptionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSettingsButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationType, viewModelNotificationType);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on the full pass marked by 0x4, since the listener object itself never
            // changes.
            this.mboundView4.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.dalnoren.two.features.notificationsettings.PushNotificationSettingsClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // A null handler turns the click into a no-op instead of throwing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
