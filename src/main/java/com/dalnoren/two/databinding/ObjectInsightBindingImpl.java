/*
 * Fills an object insight row from an ObjectInsight: an icon resource, a label and a sub-label, a
 * type stored as a view tag, and a view (mboundView5) shown only when showVertical is true.
 * setViewModel marks bit 0x1 and invalidateAll marks 0x2, and each requests a rebind. Whenever
 * either bit is set, executeBindings reads every property once and writes all five view updates
 * together.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ObjectInsightBindingImpl extends ObjectInsightBinding {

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
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.view.View mboundView5;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ObjectInsightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped. Indices 0 and 1 are the outer and inner LinearLayouts, 2 to 4 go
        // to the superclass as icon, label and sub-label, and 5 is the view whose visibility
        // follows showVertical.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ObjectInsightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[3]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[4]
            );
        this.insightIcon.setTag(null);
        this.insightLabel.setTag(null);
        this.insightSubLabel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Replaces the all-bits-set start value with 0x2, which the 0x3 mask in executeBindings
        // catches, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 46 is the id of the viewModel variable; any other id is refused with false.
        if (46 == variableId) {
            setViewModel((com.dalnoren.two.features.objectinsights.ObjectInsight) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalnoren.two.features.objectinsights.ObjectInsight ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 & 0x3 is nonzero, so a new insight, or null, refreshes all five views on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside an ObjectInsight are not shown
        // until setViewModel or invalidateAll is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock; a setViewModel during the pass sets a new bit and is
            // picked up by the next pass.
            mDirtyFlags = 0;
        }
        int viewModelGetIcon = 0;
        boolean viewModelShowVertical = false;
        int viewModelShowVerticalViewGoneViewVisible = 0;
        java.lang.String viewModelLabel = null;
        com.dalnoren.two.features.objectinsights.ObjectInsight viewModel = mViewModel;
        com.dalnoren.two.features.objectinsights.ObjectInsightType viewModelObjectInsightType = null;
        // With a null insight these stay: icon 0, null texts, null type and showVertical false, so
        // mboundView5 becomes View.GONE.
        java.lang.String viewModelSubLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                    // read viewModel.objectInsightType
                    viewModelObjectInsightType = viewModel.getObjectInsightType();
                    // read viewModel.icon
                    viewModelGetIcon = viewModel.getIcon();
                    // read viewModel.subLabel
                    viewModelSubLabel = viewModel.getSubLabel();
                    // read viewModel.showVertical
                    viewModelShowVertical = viewModel.getShowVertical();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelShowVertical) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read viewModel.showVertical ? View.VISIBLE : View.GONE
                viewModelShowVerticalViewGoneViewVisible = ((viewModelShowVertical) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

                this.insightIcon.setImageResource(viewModelGetIcon);
                TextViewBindingAdapter.setText(this.insightLabel, viewModelLabel);
                TextViewBindingAdapter.setText(this.insightSubLabel, viewModelSubLabel);
                // The insight type is stored as the inner layout's tag rather than displayed; a
                // null insight sets a null tag.
                this.mboundView1.setTag(viewModelObjectInsightType);
                // showVertical true gives View.VISIBLE, and false gives View.GONE.
                this.mboundView5.setVisibility(viewModelShowVerticalViewGoneViewVisible);
        }
    }
}
