/*
 * Maps the views of fragment_compact_result_list into the parent's fields and registers the
 * included empty-result layout as a child binding. The layout has no variables, so this binding
 * has nothing of its own to bind. Invalidation, pending-state checks, the lifecycle owner and
 * executeBindings are forwarded to the emptyResult child so it refreshes along with this one.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.R;

public class FragmentCompactResultListBindingImpl extends FragmentCompactResultListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root CoordinatorLayout, 1 the app bar, 2 the collapsing toolbar,
        // 3, 4 and 6 views found by id, and 5 the included layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // One include under the root (index 0), inflated from result_list_empty, whose binding
        // goes into slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"result_list_empty"},
            new int[] {5},
            new int[] {R.layout.result_list_empty});
        // Views that have ids but no expressions; mapBindings finds them by id and stores them at
        // these indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filterAndSortToolbar, 3);
        sViewsWithIds.put(R.id.stickySearchViewGroup, 4);
        sViewsWithIds.put(R.id.recyclerListView, 6);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    private long mDirtyFlags = -1L;
    public FragmentCompactResultListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCompactResultListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local slot holds the emptyResult child, which onFieldChange handles as slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.dalnoren.two.databinding.ResultListEmptyBinding) bindings[5]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            );
        this.appBarLayout.setTag(null);
        // Registers the include as a child of this binding.
        setContainedBinding(this.emptyResult);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the refresh bit is set; executeBindings ignores the flags, so this just
                // keeps hasPendingBindings true until the next pass.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated separately because executeBindings only runs it and never marks
        // it dirty.
        emptyResult.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so a rebind on this binding is not
        // skipped.
        if (emptyResult.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id returns true and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child observes with the same lifecycle owner as this binding.
        emptyResult.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyResult((com.dalnoren.two.databinding.ResultListEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyResult(com.dalnoren.two.databinding.ResultListEmptyBinding EmptyResult, int fieldId) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags are cleared.
        executeBindingsOn(emptyResult);
    }
    /* flag mapping
        flag 0 (0x1L): emptyResult
        flag 1 (0x2L): null
    flag mapping end*/
}
