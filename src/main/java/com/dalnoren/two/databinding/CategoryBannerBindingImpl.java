/*
 * Fills a banner's logo, text and link text from a UnifiedBannerViewModel. setViewModel marks bit
 * 0x1 and requests a rebind. executeBindings snapshots and clears the mask under the lock, then
 * reads all four values and writes them through the standard ImageView and TextView binding
 * adapters. No observable field is watched, so a change inside the view model appears only after
 * setViewModel or invalidateAll runs again.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CategoryBannerBindingImpl extends CategoryBannerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both null, mapBindings fills the four slots only from the tagged views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.dalnoren.two.utils.view.FundaTextView mboundView2;
    @NonNull
    private final com.dalnoren.two.utils.view.FundaTextView mboundView3;

    public CategoryBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CategoryBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dalnoren.two.utils.view.FundaTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dalnoren.two.utils.view.FundaTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the only mask tested, 0x3, so one invalidation rebinds everything.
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
        // Id 46 routes to setViewModel; any other id returns false.
        if (46 == variableId) {
            setViewModel((com.dalnoren.two.features.unifiedbanner.UnifiedBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalnoren.two.features.unifiedbanner.UnifiedBannerViewModel ViewModel) {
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
        java.lang.CharSequence viewModelText = null;
        android.graphics.drawable.Drawable viewModelLogoGetDrawable = null;
        int viewModelMaxTextLength = 0;
        com.google.android.gms.ads.nativead.NativeAd.Image viewModelLogo = null;
        java.lang.CharSequence viewModelLinkText = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnoren.two.features.unifiedbanner.UnifiedBannerViewModel viewModel = mViewModel;

        // Mask 0x3 covers both the view-model bit and invalidate-all, so either one refreshes all
        // four values together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, both texts and the logo stay null and the max length
                // stays 0.
                if (viewModel != null) {
                    // read viewModel.maxTextLength
                    viewModelMaxTextLength = viewModel.getMaxTextLength();
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel.logo
                    viewModelLogo = viewModel.getLogo();
                    // read viewModel.linkText
                    viewModelLinkText = viewModel.getLinkText();
                }


                // The logo can be null even when a view model is present; the drawable then stays
                // null and the image is cleared.
                if (viewModelLogo != null) {
                    // read viewModel.logo.getDrawable
                    viewModelLogoGetDrawable = viewModelLogo.getDrawable();
                }
        }
        // Same mask as the read step, so values computed above are always written in the same
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelLogoGetDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.mboundView2, viewModelMaxTextLength);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelLinkText);
        }
    }
    // dirty flag
    // 0x1: viewModel, 0x2: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
