/*
 * Binds one list-item layout to three inputs: a save-icon flag, an even-row flag and a
 * ResultListObjectViewModel. Each setter stores its value, sets its own bit in mDirtyFlags under
 * the object's lock, announces the property id and asks for a rebind. executeBindings later takes
 * a snapshot of those bits and reruns only the view updates whose inputs changed. invalidateAll
 * sets the 0x8 bit, which every mask in executeBindings includes, so the constructor's call to it
 * makes the first pass update every view.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;

public class CompactResultListObjectItemBindingImpl extends CompactResultListObjectItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only imageView and bottomTriangle are looked up by id, at slots 5 and 6 of the bindings
        // array; the private constructor reads slots 0 to 4 for the other views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.bottomTriangle, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CompactResultListObjectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array, covering slots 0 to 6 as read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CompactResultListObjectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange has nothing to react
        // to.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.dalnoren.two.utils.view.SaveHouseImageView) bindings[3]
            );
        // Tags are cleared once each view is held in a field.
        this.labelContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.objectInfoContainer.setTag(null);
        this.objectRealtorLogo.setTag(null);
        this.saveHouse.setTag(null);
        setRootTag(root);
        // This comes after every view field is assigned, because the rebind it requests reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x8 alone passes the 0x9, 0xa and 0xc tests, so
                // all views are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is also true before the constructor runs invalidateAll, since the field starts
            // with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 39 goes to setShowSaveIcon, 14 to setIsEven and 46 to setViewModel. Any other id
        // returns false, and a value of the wrong type fails the cast with ClassCastException.
        if (39 == variableId) {
            setShowSaveIcon((Boolean) variable);
        }
        else if (14 == variableId) {
            setIsEven((Boolean) variable);
        }
        else if (46 == variableId) {
            setViewModel((com.dalnoren.two.viewmodel.ResultListObjectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passing null is allowed; executeBindings turns a null flag into false through safeUnbox.
     */
    public void setShowSaveIcon(@Nullable Boolean ShowSaveIcon) {
        this.mShowSaveIcon = ShowSaveIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setIsEven(@Nullable Boolean IsEven) {
        this.mIsEven = IsEven;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalnoren.two.viewmodel.ResultListObjectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * No fields are observed, so no field change ever marks anything dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets its bit again for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showSaveIcon = mShowSaveIcon;
        Boolean isEven = mIsEven;
        java.lang.String viewModelMainImage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowSaveIcon = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsEven = false;
        java.util.List<com.dalnoren.two.model.object.RichTextLine> viewModelInfo = null;
        com.dalnoren.two.viewmodel.ResultListObjectViewModel viewModel = mViewModel;
        boolean viewModelIsSaved = false;
        int viewModelMakelaarIconColored = 0;

        // 0x9 is the showSaveIcon bit plus the full-refresh bit. For example, after
        // setShowSaveIcon only (0x1), 0x1 & 0x9 is nonzero, while the 0xa and 0xc blocks are
        // skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            // read showSaveIcon.booleanValue()
            androidxDatabindingViewDataBindingSafeUnboxShowSaveIcon = androidx.databinding.ViewDataBinding.safeUnbox(showSaveIcon);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // read isEven.booleanValue()
            androidxDatabindingViewDataBindingSafeUnboxIsEven = androidx.databinding.ViewDataBinding.safeUnbox(isEven);
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null view model the adapters below still run, but they receive a null
                // image, a null list, false and 0.
                if (viewModel != null) {
                    // read viewModel.getMainImage()
                    viewModelMainImage = viewModel.getMainImage();
                    // read viewModel.getInfo()
                    viewModelInfo = viewModel.getInfo();
                    // read viewModel.isSaved()
                    viewModelIsSaved = viewModel.isSaved();
                    // read viewModel.getMakelaarIconColored()
                    viewModelMakelaarIconColored = viewModel.getMakelaarIconColored();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // All four view-model adapters rerun together, even when only one of the values it
            // read has changed.
            com.dalnoren.two.features.compactresultlist.FeatureBindingsKt.setBottomLabelObject(this.labelContainer, viewModel, this.bottomTriangle);
            com.dalnoren.two.features.compactresultlist.FeatureBindingsKt.addRichTextLines(this.objectInfoContainer, viewModelInfo, this.imageView, viewModelMainImage);
            com.dalnoren.two.features.compactresultlist.FeatureBindingsKt.setMakelaarIcon(this.objectRealtorLogo, viewModelMakelaarIconColored);
            com.dalnoren.two.features.compactresultlist.FeatureBindingsKt.setSaveState(this.saveHouse, viewModelIsSaved);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The row background depends only on the even flag or a full refresh (mask 0xa).
            com.dalnoren.two.features.compactresultlist.FeatureBindingsKt.setupBackgroundColor(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxIsEven);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // saveHouse gets its saved state above and its visibility here, from separate inputs
            // with separate bits.
            com.dalnoren.two.features.locationfilter.FeatureBindingsKt.setVisibleOrGone(this.saveHouse, androidxDatabindingViewDataBindingSafeUnboxShowSaveIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showSaveIcon
        flag 1 (0x2L): isEven
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
