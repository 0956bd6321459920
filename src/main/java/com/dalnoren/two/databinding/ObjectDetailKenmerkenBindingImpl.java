/*
 * Implements the kenmerken binding with a change mask: ads flag 0x1, expand listener 0x2, view
 * model 0x4, invalidate 0x8. When the rebind runs, it updates only the views whose inputs changed.
 * The view model's enableReadMore sets the visibility of both the gradient and the read-more text.
 * KenmerkenViewModel's static inflateKenmerkViews fills the container, and initExpandListener
 * wires the root RelativeLayout. Each pass takes a snapshot of the mask and clears it under the
 * object lock before reading the stored values.
 */
package com.dalnoren.two.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.features.kenmerken.viewmodel.KenmerkenViewModel;

public class ObjectDetailKenmerkenBindingImpl extends ObjectDetailKenmerkenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Puts the header in slot 4 of the mapped array so the constructor can pass it on. Slots 0
        // to 3 hold the root, container, gradient and read-more, matching the casts below.
        sViewsWithIds.put(R.id.header, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ObjectDetailKenmerkenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, for the five views cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ObjectDetailKenmerkenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[3]
            );
        // Unlike the other bound views, which have their tags cleared, the gradient keeps a string
        // tag; the header's tag is left untouched.
        this.gradient.setTag("ignoreTransparent");
        this.kenmerkenView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.readMore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask checked in executeBindings (0xf, 0xc and 0xd), so
                // invalidating re-runs all three view updates.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3, 9 and 46 route to the three setters; any other id returns false, and a value of
        // the wrong type throws ClassCastException.
        if (3 == variableId) {
            setAdsEnabled((Boolean) variable);
        }
        else if (9 == variableId) {
            setExpandListener((com.dalnoren.two.viewmodel.objectdetail.listeners.OnExpandListener) variable);
        }
        else if (46 == variableId) {
            setViewModel((com.dalnoren.two.features.kenmerken.viewmodel.KenmerkenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdsEnabled(@Nullable Boolean AdsEnabled) {
        // The field is written before the flag is set under the lock, so the pass that sees the
        // bit reads the new value.
        this.mAdsEnabled = AdsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // The rebind is scheduled rather than run now, so setting all three values in a row costs
        // one pass.
        super.requestRebind();
    }
    @Override
    public void setExpandListener(@Nullable com.dalnoren.two.viewmodel.objectdetail.listeners.OnExpandListener ExpandListener) {
        this.mExpandListener = ExpandListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalnoren.two.features.kenmerken.viewmodel.KenmerkenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            // Snapshot then clear, so a change made during this pass sets a fresh bit instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean adsEnabled = mAdsEnabled;
        boolean safeUnboxAdsEnabled = false;
        com.dalnoren.two.viewmodel.objectdetail.listeners.OnExpandListener expandListener = mExpandListener;
        com.dalnoren.two.features.kenmerken.viewmodel.KenmerkenViewModel viewModel = mViewModel;
        boolean viewModelEnableReadMore = false;
        int viewModelEnableReadMoreGradientAndroidVisibilityReadMoreAndroidVisibilityViewgone = 0;

        // Mask 0xf: every input change recomputes the flag, because initExpandListener, which runs
        // on any change, needs it.
        if ((dirtyFlags & 0xfL) != 0) {
                // read safeUnbox(adsEnabled)
                safeUnboxAdsEnabled = safeUnbox(adsEnabled);
        }
        // Mask 0xc is view model or invalidate, since visibility depends only on the view model. A
        // null view model leaves enableReadMore false, so both views become GONE.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.enableReadMore
                    viewModelEnableReadMore = viewModel.getEnableReadMore();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelEnableReadMore) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read viewModel.enableReadMore ? View.VISIBLE : View.GONE
                viewModelEnableReadMoreGradientAndroidVisibilityReadMoreAndroidVisibilityViewgone = ((viewModelEnableReadMore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // For example, setExpandListener alone gives mask 0x2: 0x2 & 0xc and 0x2 & 0xd are
            // both 0, so visibility and the container are left alone, while 0x2 & 0xf is nonzero,
            // so only initExpandListener runs.
            this.gradient.setVisibility(viewModelEnableReadMoreGradientAndroidVisibilityReadMoreAndroidVisibilityViewgone);
            this.readMore.setVisibility(viewModelEnableReadMoreGradientAndroidVisibilityReadMoreAndroidVisibilityViewgone);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Mask 0xd is ads flag, view model or invalidate, the two inputs this helper takes;
            // the view model may be null here.
            KenmerkenViewModel.inflateKenmerkViews(this.kenmerkenView, viewModel, safeUnboxAdsEnabled);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Receives all three values, so any change re-runs it; both the view model and the
            // listener may be null.
            KenmerkenViewModel.initExpandListener(this.mboundView0, viewModel, expandListener, safeUnboxAdsEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
