/*
 * Wires a click handler into the notification settings layout. Six views are mapped into slots:
 * four are located by resource id and two by tag. One click callback is attached to the
 * RelativeLayout in slot 1 during the first binding pass. A click reads the current
 * NotificationSettingsClickHandler and calls onEmailSettingsClicked on it. setHandler,
 * invalidateAll and executeBindings coordinate through mDirtyFlags under the instance lock.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.R;

public class NotificationSettingsBindingImpl extends NotificationSettingsBinding implements com.dalnoren.two.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 are found by id. Slot 0 (the root FrameLayout) and slot 1 (the clickable
        // RelativeLayout) are not listed, and the constructor clears their tags.
        sViewsWithIds.put(R.id.pushNotificationView, 2);
        sViewsWithIds.put(R.id.pushNotificationBellIcon, 3);
        sViewsWithIds.put(R.id.emailNotificationBellIcon, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    // Property setters
    @Override
    public void setHandler(@Nullable com.dalnoren.two.features.notificationsettings.NotificationSettingsClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // executeBindings tests only 0x2, so this bit changes no view. The new handler is used
            // by the next click, because the callback reads mHandler at that moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }


        public NotificationSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover view indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // These two views have no public field, so they are kept here for executeBindings to
        // reach.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new com.dalnoren.two.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing leaves the listener attachment as the only
                // pending work; a pending 0x1 bit would cause no action in any case.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 12, the id notified by setHandler; any other id yields false.
        if (12 == variableId) {
            setHandler((com.dalnoren.two.features.notificationsettings.NotificationSettingsClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
            // Example: on the first pass the copy is 0x2 and the listener is attached; after a
            // lone setHandler call the copy is 0x1 and the view is left as it is.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback24);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.dalnoren.two.features.notificationsettings.NotificationSettingsClickHandler handler = mHandler;

        // mHandler is read once into a local, so the null check and the call use the same object.
        // With no handler the click is ignored. sourceId is not checked because only one callback
        // exists.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onEmailSettingsClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
