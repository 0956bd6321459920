/*
 * Concrete binding for object_detail_object_insights that binds one variable, the section model,
 * to the title text. Bit 0x1 marks a model change and 0x2 a full invalidation. setViewModel stores
 * the model, sets its bit under the lock and requests a rebind. executeBindings clears the mask
 * and, if either bit was set, reads the section title and writes it to the title view.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalnoren.two.R;

public class ObjectDetailObjectInsightsBindingImpl extends ObjectDetailObjectInsightsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // separator1 lands in slot 2 and insightsLayout in slot 3; slot 0 is the root and slot 1
        // the title.
        sViewsWithIds.put(R.id.separator1, 2);
        sViewsWithIds.put(R.id.insightsLayout, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mApplyChanges;

    public ObjectDetailObjectInsightsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 4 slots, which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ObjectDetailObjectInsightsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Replaced by 0x2 in invalidateAll a few lines below.
        this.mApplyChanges = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The title view's tag is cleared once it is held, as is the root's.
        this.objectInsightsSectionTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test in executeBindings, so the title is written on the
                // first pass.
                mApplyChanges = 0x2L;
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
        // Only id 46 is known here, the same id setViewModel notifies; any other id returns false.
        if (46 == variableId) {
            setViewModel((com.dalnoren.two.features.objectinsights.ObjectInsightsSectionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalnoren.two.features.objectinsights.ObjectInsightsSectionModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mApplyChanges |= 0x1L;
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
            // Snapshot and clear in one locked step, so a concurrent setViewModel is picked up on
            // the next pass.
            mApplyChanges = 0;
        }
        com.dalnoren.two.features.objectinsights.ObjectInsightsSectionModel ViewModel = mViewModel;
        java.lang.String viewModelGetSectionTitle = null;

        if ((applyChanges & 0x3L) != 0) {

                // With a null model the title stays null and is still written, which clears the
                // text view.
                if (ViewModel != null) {
                    // read viewModel.sectionTitle
                    viewModelGetSectionTitle = ViewModel.getSectionTitle();
                }
        }
        // Same 0x3 test as above. For example, after setViewModel the mask is 0x1 and the text is
        // rewritten.
        if ((applyChanges & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.objectInsightsSectionTitle, viewModelGetSectionTitle);
        }
    }
}
