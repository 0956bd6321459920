/*
 * Binds the top-item layout to a single ResultListObjectViewModel. setViewModel sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings tests both bits with the mask 0x3, so either one
 * reloads the image, rebuilds the bottom label and redraws the info lines. The constructor calls
 * invalidateAll after assigning the view fields, so the first pass fills every view.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;

public class CompactResultListObjectTopItemBindingImpl extends CompactResultListObjectTopItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Three views are found by id, at slots 4 to 6. Slots 0 to 3 hold the root, the image, the
        // info container and the label container, as read by the private constructor.
        sViewsWithIds.put(R.id.gradient_top, 4);
        sViewsWithIds.put(R.id.gradient_bottom, 5);
        sViewsWithIds.put(R.id.bottomTriangle, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CompactResultListObjectTopItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 matches the highest slot used, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CompactResultListObjectTopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.imageView.setTag(null);
        this.labelContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.objectInfoContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 test in executeBindings, which forces a full
                // refresh.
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
        // Only id 46 is accepted, for the view model; every other id returns false.
        if (46 == variableId) {
            setViewModel((com.dalnoren.two.viewmodel.ResultListObjectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalnoren.two.viewmodel.ResultListObjectViewModel ViewModel) {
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
        // Bits are taken and cleared atomically, so a setViewModel that runs during the pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnoren.two.viewmodel.ResultListObjectViewModel viewModel = mViewModel;
        java.lang.String viewModelMainImage = null;
        java.util.List<com.dalnoren.two.model.object.RichTextLine> viewModelInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the view model is null, a null image URL and a null list are passed on, and
                // setBottomLabelObject receives the null model itself.
                if (viewModel != null) {
                    // read viewModel.getMainImage()
                    viewModelMainImage = viewModel.getMainImage();
                    // read viewModel.getInfo()
                    viewModelInfo = viewModel.getInfo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image, label and text updates always run together, because the view model is the
            // only input.
            com.dalnoren.two.utils.extensions.ViewExtKt.loadImage(this.imageView, viewModelMainImage, true);
            com.dalnoren.two.features.compactresultlist.FeatureBindingsKt.setBottomLabelObject(this.labelContainer, viewModel, this.bottomTriangle);
            // The colour resource and the value 1 are fixed here; they do not come from the view
            // model.
            com.dalnoren.two.utils.extensions.ViewExtKt.addRichTextLinesWithColorAndShadow(this.objectInfoContainer, viewModelInfo, R.color.white, 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
