/*
 * Binds a ZoekBoxLabelViewModel to a location filter row. The view model's icon, main label and
 * secondary label are copied into the views on each binding pass. The secondary label is hidden
 * when its text is empty. setViewModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings takes and clears those bits under the lock and pushes all four values together.
 * The navigation icon is only mapped, never bound.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.R;

public class FilterLocationBindingImpl extends FilterLocationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The navigation icon has an id but no binding expression. It gets fixed slot 4 and
        // receives no values here.
        sViewsWithIds.put(R.id.filter_navigation_icon, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FilterLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the bindings array size, one more than the highest index (4) read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FilterLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[2]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[3]
            );
        this.locationFilterIcon.setTag(null);
        this.locationFilterMainLabel.setTag(null);
        this.locationFilterSecondaryLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first pass writes defaults even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing it. A pending 0x1 bit is dropped without effect,
                // since both bits are tested with one 0x3 mask.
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
          // Only variable id 46 is accepted. Any other id returns false, and a value of the wrong
          // type throws ClassCastException.
          if (46 == variableId) {
            setViewModel((com.dalnoren.two.features.zoekboxlabel.ZoekBoxLabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalnoren.two.features.zoekboxlabel.ZoekBoxLabelViewModel ViewModel) {
        // The field is stored before the flag is set, so the rebind reads the new model.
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
        // The flags are copied and cleared in one locked step, so a concurrent setViewModel
        // schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dalnoren.two.features.zoekboxlabel.ZoekBoxLabelViewModel viewModel = mViewModel;
        java.lang.String viewModelLabel = null;
        java.lang.String viewModelSecondaryLabel = null;
        boolean viewModelSecondaryLabelEqualsStringial = false;
        int viewModelIcon = 0;
        int viewModelSecondaryLabelViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the label null, the secondary label null and the icon
                // 0.
                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                    // read viewModel.secondaryLabel
                    viewModelSecondaryLabel = viewModel.getSecondaryLabel();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                }


                // read viewModel.secondaryLabel.equalsIgnoreCase("")
                viewModelSecondaryLabelEqualsStringial = false;
                // A null secondary label leaves the flag false, so the label stays VISIBLE with
                // null text. Only a non-null empty string sets the flag: "" gives GONE, while
                // "abc" gives VISIBLE.
                if (viewModelSecondaryLabel != null) {
                    viewModelSecondaryLabelEqualsStringial = viewModelSecondaryLabel.equalsIgnoreCase("");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelSecondaryLabelEqualsStringial) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read viewModel.secondaryLabel.equalsIgnoreCase("") ? View.GONE : View.VISIBLE
                viewModelSecondaryLabelViewGONEViewVISIBLE = ((viewModelSecondaryLabelEqualsStringial) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon id is passed even when it is 0 from a null view model, leaving setSrcVector
            // to handle that value.
            com.dalnoren.two.features.zoekboxlabel.FeatureBindingsKt.setSrcVector(this.locationFilterIcon, viewModelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationFilterMainLabel, viewModelLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationFilterSecondaryLabel, viewModelSecondaryLabel);
            // Visibility is applied after the text on every pass, so a label that becomes empty is
            // hidden in the same pass that clears it.
            this.locationFilterSecondaryLabel.setVisibility(viewModelSecondaryLabelViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
