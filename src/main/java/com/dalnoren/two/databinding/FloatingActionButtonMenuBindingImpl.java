/*
 * Binds a single FloatingActionButton root to three inputs: a toggle handler, a sticky-contact
 * view model and an ObservableBoolean expanded state. Each setter stores its value, sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits, then
 * calls the fabIcon and menuClicked binding adapters only when a bit they depend on is set. Value
 * changes inside the observed ObservableBoolean arrive through onFieldChange and set the same bit
 * as setExpanded. mDirtyFlags is only touched under the instance lock, so bits set from other
 * threads are not lost between a setter and a rebind.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FloatingActionButtonMenuBindingImpl extends FloatingActionButtonMenuBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-refresh bit, which both masks in executeBindings include.
     */
    private long mDirtyFlags = -1L;

    public FloatingActionButtonMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings collects one bound view from the given roots; there are no included layouts
        // or id-only views, hence the two null tables.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private FloatingActionButtonMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the expanded ObservableBoolean.
        super(bindingComponent, roots[0], 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[0]
            );
        this.parentFab.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x8 replaces any pending bits; 0x8 is in both 0xd
                // and 0xe, so the next pass reruns both adapters.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids must match those the setters pass to notifyPropertyChanged. An unknown id returns
        // false and changes nothing, and a value of the wrong type throws ClassCastException.
        if (44 == variableId) {
            setToggleHandler((com.dalnoren.two.utils.view.MenuFloatingActionButton.ToggleHandler) variable);
        }
        else if (46 == variableId) {
            setViewModel((com.dalnoren.two.features.stickycontact.StickyContactViewModel) variable);
        }
        else if (10 == variableId) {
            setExpanded((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToggleHandler(@Nullable com.dalnoren.two.utils.view.MenuFloatingActionButton.ToggleHandler ToggleHandler) {
        this.mToggleHandler = ToggleHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalnoren.two.features.stickycontact.StickyContactViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setExpanded(@Nullable androidx.databinding.ObservableBoolean Expanded) {
        // Done before storing the field so the binding stops observing the previous
        // ObservableBoolean and observes the new one in slot 0; passing null only unregisters.
        updateRegistration(0, Expanded);
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other localFieldId is ignored.
                return onChangeExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExpanded(androidx.databinding.ObservableBoolean Expanded, int fieldId) {
        // fieldId 0 means the whole object changed, which ObservableBoolean reports when its value
        // is set; returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any bits set while the adapters run for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnoren.two.utils.view.MenuFloatingActionButton.ToggleHandler toggleHandler = mToggleHandler;
        com.dalnoren.two.features.stickycontact.StickyContactViewModel viewModel = mViewModel;
        boolean expandedGet = false;
        androidx.databinding.ObservableBoolean expanded = mExpanded;

        // 0xd is expanded, viewModel and refresh. If only the toggle handler changed, 0x2 & 0xd is
        // 0 and the icon is not recomputed. A null ObservableBoolean reads as false.
        if ((dirtyFlags & 0xdL) != 0) {
                    if (expanded != null) {
                        // read expanded.get()
                        expandedGet = expanded.get();
                    }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.dalnoren.two.features.stickycontact.FeatureBindingsKt.fabIcon(this.parentFab, viewModel, expandedGet);
        }
        // 0xe is toggleHandler, viewModel and refresh, so a change to expanded alone (0x1) leaves
        // the click wiring untouched.
        if ((dirtyFlags & 0xeL) != 0) {
            com.dalnoren.two.features.stickycontact.FeatureBindingsKt.menuClicked(this.parentFab, viewModel, toggleHandler);
        }
    }
    /* flag mapping
        flag 0 (0x1L): expanded
        flag 1 (0x2L): toggleHandler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
