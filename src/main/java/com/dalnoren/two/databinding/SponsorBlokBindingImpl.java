/*
 * Concrete sponsor-block binding that keeps a bitmask of pending work: every input change sets a
 * bit and asks for a rebind, after which executeBindings copies view-model values onto the views.
 * Construction maps the layout's views into a 7-slot array, clears their tags and calls
 * invalidateAll, so the first pass runs with bit 0x2. setViewModel sets bit 0x1 and announces
 * property 46. executeBindings then takes and clears the mask under the object lock and, if either
 * bit is set, reads text, logo, showLoanImage, spannableText and size and writes them to the views
 * in one batch.
 */
package com.dalnoren.two.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;

public class SponsorBlokBindingImpl extends SponsorBlokBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two divider lines have ids but no bound values, so they are placed by id in slots 5
        // and 6; mapBindings fills slots 0 to 4 with the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_line, 5);
        sViewsWithIds.put(R.id.footer_line, 6);
    }

    public SponsorBlokBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SponsorBlokBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[1]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[2]
            );
        // mapBindings found these five views through their tags, which are cleared once the views
        // are held in fields; the dividers were found by id and are left alone.
        this.bannerLogo.setTag(null);
        this.linearLayout.setTag(null);
        this.loanImage.setTag(null);
        this.mainText.setTag(null);
        this.subText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it, so any earlier pending bits
                // collapse into the single full-refresh bit 0x2, which the 0x3 test in
                // executeBindings treats the same as a view-model change.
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
        // Observers registered on this binding are told that property 46 changed, then a rebind is
        // requested to refresh the views.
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
        // Snapshot and reset happen under one lock, so a setViewModel arriving during the pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelText = null;
        java.lang.String viewModelSize = null;
        android.text.SpannableStringBuilder viewModelSpannableText = null;
        com.google.android.gms.ads.nativead.NativeAd.Image viewModelLogo = null;
        boolean viewModelShowLoanImage = false;
        com.dalnoren.two.features.unifiedbanner.UnifiedBannerViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelLogoDrawable = null;
        int viewModelShowLoanImageViewVISIBLEViewGONE = 0;

        // Example: after setViewModel the mask is 0x1, and 0x1 & 0x3 is nonzero, so all five
        // properties are re-read; both bits select the same work, so there is no partial update.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every value keeps its default: the texts and the drawable
                // stay null, and the loan image becomes GONE because the flag stays false.
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel.logo
                    viewModelLogo = viewModel.getLogo();
                    // read viewModel.showLoanImage
                    viewModelShowLoanImage = viewModel.getShowLoanImage();
                    // read viewModel.spannableText
                    viewModelSpannableText = viewModel.getSpannableText();
                    // read viewModel.size
                    viewModelSize = viewModel.getSize();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelShowLoanImage) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Without a logo the drawable stays null, and passing null to the ImageView clears
                // the banner image.
                if (viewModelLogo != null) {
                    // read viewModel.logo.drawable
                    viewModelLogoDrawable = viewModelLogo.getDrawable();
                }


                // read viewModel.showLoanImage ? View.VISIBLE : View.GONE
                viewModelShowLoanImageViewVISIBLEViewGONE = ((viewModelShowLoanImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All views are written even when only one property changed, because the mask does not
            // tell individual properties apart.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.bannerLogo, viewModelLogoDrawable);
            com.dalnoren.two.features.unifiedbanner.FeatureBindingsKt.dimensionRatio(this.bannerLogo, viewModelSize);
            this.loanImage.setVisibility(viewModelShowLoanImageViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainText, viewModelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subText, viewModelSpannableText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
