/*
 * Renders one SoortAanbodToggle as a coloured, labelled text view inside a linear layout and
 * forwards clicks on it to the handler activity. Each setter stores its value, sets its own dirty
 * bit under the lock (handler 0x1, toggle 0x2, container 0x4), reports the change and requests a
 * rebind. executeBindings reacts only to the toggle bit and the catch-all bit 0x8. The handler and
 * container are never pushed onto views; the click callback reads them from the fields.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SoortaanbodToggleBindingImpl extends SoortaanbodToggleBinding implements com.dalnoren.two.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views: the root and the text view are both found by their tags, in
     * slots 0 and 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.dalnoren.two.utils.view.FundaTextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public SoortaanbodToggleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SoortaanbodToggleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dalnoren.two.utils.view.FundaTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.dalnoren.two.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    // variable ids: 12 = handler, 41 = soortAanbodToggle, 40 = soortAanbodContainer
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setHandler((com.dalnoren.two.view.search.SearchFilterActivity) variable);
        }
        else if (41 == variableId) {
            setSoortAanbodToggle((com.dalnoren.two.features.search.viewmodels.SoortAanbodToggle) variable);
        }
        else if (40 == variableId) {
            setSoortAanbodContainer((com.dalnoren.two.features.search.viewmodels.SoortAanbodContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.dalnoren.two.view.search.SearchFilterActivity Handler) {
        this.mHandler = Handler;
        // Bit 0x1 matches no mask in executeBindings, so the new handler is only seen on the next
        // click.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setSoortAanbodToggle(@Nullable com.dalnoren.two.features.search.viewmodels.SoortAanbodToggle SoortAanbodToggle) {
        this.mSoortAanbodToggle = SoortAanbodToggle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setSoortAanbodContainer(@Nullable com.dalnoren.two.features.search.viewmodels.SoortAanbodContainerViewModel SoortAanbodContainer) {
        this.mSoortAanbodContainer = SoortAanbodContainer;
        // Like the handler bit, 0x4 matches no mask, and the container only reaches onToggled when
        // a click arrives.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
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
            // Flags are taken and cleared in one locked step, so a setter that races the update
            // marks its bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnoren.two.features.search.viewmodels.SoortAanbodToggle soortAanbodToggle = mSoortAanbodToggle;
        int soortAanbodToggleBackgroundColor = 0;
        int soortAanbodToggleTextColor = 0;
        int contextGetResourcesGetColorSoortAanbodToggleTextColor = 0;
        java.lang.String soortAanbodToggleLabel = null;

        // Mask 0xa is the toggle bit 0x2 plus the catch-all bit 0x8. For example, after
        // setSoortAanbodToggle the flags are 0x2 and 0x2 & 0xa = 2, so the colours and label are
        // read again. Meanwhile 0x2 & 0x8 = 0, so the click callback stays as it was.
        if ((dirtyFlags & 0xaL) != 0) {
                // With a null toggle, both colour values stay 0 and the label stays null.
                if (soortAanbodToggle != null) {
                    // read soortAanbodToggle.backgroundColor
                    soortAanbodToggleBackgroundColor = soortAanbodToggle.backgroundColor;
                    // read soortAanbodToggle.textColor
                    soortAanbodToggleTextColor = soortAanbodToggle.textColor;
                    // read soortAanbodToggle.label
                    soortAanbodToggleLabel = soortAanbodToggle.label;
                }

                // read context.getResources().getColor(soortAanbodToggleTextColor)
                contextGetResourcesGetColorSoortAanbodToggleTextColor = getRoot().getContext().getResources().getColor(soortAanbodToggleTextColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.dalnoren.two.viewmodel.objectdetail.NieuwbouwProjectFaseViewModel.FaseViewModel.setBackground(this.mboundView1, soortAanbodToggleBackgroundColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, soortAanbodToggleLabel);
            this.mboundView1.setTextColor(contextGetResourcesGetColorSoortAanbodToggleTextColor);
        }
        // Only a full rebind installs the click callback, and it stays in place across later
        // variable changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback18);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.dalnoren.two.view.search.SearchFilterActivity handler = mHandler;
        // soortAanbodToggle
        com.dalnoren.two.features.search.viewmodels.SoortAanbodToggle soortAanbodToggle = mSoortAanbodToggle;
        // soortAanbodContainer
        com.dalnoren.two.features.search.viewmodels.SoortAanbodContainerViewModel soortAanbodContainer = mSoortAanbodContainer;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // Each field is copied into a local, so it is read once per click. With no handler the
        // click is ignored, while a null container or toggle is passed to onToggled as it is.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onToggled(soortAanbodContainer, soortAanbodToggle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): soortAanbodToggle
        flag 2 (0x4L): soortAanbodContainer
        flag 3 (0x8L): null
    flag mapping end*/
}
