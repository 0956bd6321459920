/*
 * Concrete binding for object_detail_omgeving driven by a dirty mask: bit 0x1 marks the expand
 * listener, 0x2 the view model and 0x4 a full invalidation. Each setter stores its value, ORs in
 * its bit under the lock, notifies and requests a rebind. executeBindings reads collapsed, text,
 * title and collapse button text from the model. When the model or everything changed, it writes
 * the texts and the visibility. When any of the three bits is set, it then calls
 * FeatureBindingsKt.setupCollapsedView with the listener, the model and four of the views.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.viewmodel.objectdetail.NieuwbouwOmgevingViewModel;

public class ObjectDetailOmgevingBindingImpl extends ObjectDetailOmgevingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all five views are found through their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.dalnoren.two.utils.view.FundaTextView mboundView1;
    private long mApplyChanges;

    public ObjectDetailOmgevingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the container, 1 the title, 2 the body text, 3 the gradient and 4 the
        // expand button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ObjectDetailOmgevingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[2]
            );
        this.mApplyChanges = -1L;
        this.expandButton.setTag(null);
        this.gradient.setTag(null);
        // The title view has no public field and is kept privately.
        this.mboundView1 = (com.dalnoren.two.utils.view.FundaTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.omgevingContainer.setTag(null);
        this.omgevingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x6 and 0x7 tests, so a full pass updates texts, visibility
                // and the collapse setup.
                mApplyChanges = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mApplyChanges != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids match those the setters notify; an unknown id returns false.
        if (9 == variableId) {
            setExpandListener((com.dalnoren.two.viewmodel.objectdetail.listeners.OnExpandListener) variable);
        }
        else if (46 == variableId) {
            setViewModel((NieuwbouwOmgevingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExpandListener(@Nullable com.dalnoren.two.viewmodel.objectdetail.listeners.OnExpandListener ExpandListener) {
        this.mExpandListener = ExpandListener;
        synchronized(this) {
            mApplyChanges |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalnoren.two.viewmodel.objectdetail.NieuwbouwOmgevingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mApplyChanges |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long applyChanges;
        synchronized(this) {
            applyChanges = mApplyChanges;
            // Snapshot and clear in one locked step, so a concurrent setter is kept for the next
            // pass.
            mApplyChanges = 0;
        }
        com.dalnoren.two.viewmodel.objectdetail.listeners.OnExpandListener ExpandListener = mExpandListener;
        com.dalnoren.two.viewmodel.objectdetail.NieuwbouwOmgevingViewModel ViewModel = mViewModel;
        java.lang.String viewModelCollapseButtonText = null;
        int viewModelBailOutVoidModelView = 0;
        java.lang.String viewModelText = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelCollapsed = false;

        boolean viewModelIsRegistered = (applyChanges & 0x6L) != 0;
        if ((applyChanges & 0x6L) != 0) {

                // With a null model, collapsed stays false and every text stays null, so the texts
                // are cleared and the button and gradient become GONE.
                if (ViewModel != null) {
                    // read viewModel.collapsed
                    viewModelCollapsed = ViewModel.getCollapsed();
                    // read viewModel.text
                    viewModelText = ViewModel.getText();
                    // read viewModel.title
                    viewModelTitle = ViewModel.getTitle();
                    // read viewModel.collapseButtonText
                    viewModelCollapseButtonText = ViewModel.getCollapseButtonText();
                }

                if (viewModelIsRegistered) {
                    applyChanges |= viewModelCollapsed ? 0x10L : 0x8L;
                }
            // expand button and gradient are only shown while collapsed
            viewModelBailOutVoidModelView = viewModelCollapsed ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // For example, after only setViewModel the mask is 0x2, so this block and the setup below
        // both run; after only setExpandListener the mask is 0x1, so only the setup runs.
        if ((applyChanges & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandButton, viewModelCollapseButtonText);
            this.expandButton.setVisibility(viewModelBailOutVoidModelView);
            this.gradient.setVisibility(viewModelBailOutVoidModelView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.omgevingText, viewModelText);
        }
        if ((applyChanges & 0x7L) != 0) {

            // The model is passed even when null, together with the body text, the container, the
            // button and the gradient.
            com.dalnoren.two.viewmodel.objectdetail.FeatureBindingsKt.setupCollapsedView(this.omgevingText, ExpandListener, ViewModel, this.omgevingContainer, this.expandButton, this.gradient);
        }
    }
}
