/*
 * Binds a POISubCategoryVM to a row holding an icon and a title inside a LinearLayout. The dirty
 * bits are 0x1 when the observed selected boolean fires, 0x2 from setSubCategory and 0x4 from
 * invalidateAll. executeBindings reads title and personalPlace only on 0x2 or 0x4, but it re-reads
 * the selected boolean on any bit. From that boolean it derives both the icon's visibility and the
 * title's text style, so toggling selection updates the row without a new view model.
 */
package com.dalnoren.two.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;

public class PoiSubcategoryBindingImpl extends PoiSubcategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.dalnoren.two.utils.view.FundaTextView mboundView2;

    public PoiSubcategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected from the root: the layout at index 0, the icon at 1 and the
        // title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PoiSubcategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, slot 0, for the subcategory's selected boolean.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dalnoren.two.utils.view.FundaTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies both the 0x6 and 0x7 masks, so it forces a full pass that also
                // reloads the drawable.
                mDirtyFlags = 0x4L;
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
        // 42 is the variable id of subCategory
        if (42 == variableId) {
            setSubCategory((com.dalnoren.two.features.pointsofinterest.viewmodel.POISubCategoryVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubCategory(@Nullable com.dalnoren.two.features.pointsofinterest.viewmodel.POISubCategoryVM SubCategory) {
        this.mSubCategory = SubCategory;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the subCategory variable changed; the id matches
        // the one checked in setVariable.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubCategorySelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class to schedule a rebind; false leaves the views as they
     * are.
     */
    private boolean onChangeSubCategorySelected(androidx.databinding.ObservableBoolean SubCategorySelected, int fieldId) {
        // field id 0 stands for a change of all properties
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set while views update are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subCategoryTitle = null;
        android.graphics.drawable.Drawable androidxAppCompatContentResResDrawableDrawable0AndroidxAppCompatContentResResDrawableDrawable1 = null;
        com.dalnoren.two.features.pointsofinterest.viewmodel.POISubCategoryVM subCategory = mSubCategory;
        int viewVISIBLEViewINVISIBLE = 0;
        boolean subCategoryPersonalPlace = false;
        boolean subCategorySelectedGet = false;
        boolean showIcon = false;

        if ((dirtyFlags & 0x7L) != 0) {



            // Title, personalPlace and the drawable are recomputed only when the view model was
            // replaced or everything was invalidated, because none of them is observable;
            // personalPlace picks the pin drawable, otherwise icon_check_blue.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (subCategory != null) {
                        // read subCategory.personalPlace
                        subCategoryPersonalPlace = subCategory.getPersonalPlace();
                        // read subCategory.title
                        subCategoryTitle = subCategory.getTitle();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(subCategoryPersonalPlace) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), subCategory.personalPlace ? R.drawable.pin : R.drawable.icon_check_blue)
                androidxAppCompatContentResResDrawableDrawable0AndroidxAppCompatContentResResDrawableDrawable1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), subCategoryPersonalPlace ? R.drawable.pin : R.drawable.icon_check_blue);
            }

                androidx.databinding.ObservableBoolean subCategorySelected = null;
                if (subCategory != null) {
                    // read subCategory.selected
                    subCategorySelected = subCategory.getSelected();
                }
                // Rebinds slot 0 to the current selected observable, or unregisters it when the
                // view model or its field is null, so later toggles reach onFieldChange.
                updateRegistration(0, subCategorySelected);
                if (subCategorySelected != null) {
                    // read subCategory.selected.get()
                    subCategorySelectedGet = subCategorySelected.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(subCategorySelectedGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // When the row is not selected, the icon depends on personalPlace; if only 0x1 is dirty,
        // the block above skipped that getter, so it is read here. Example: dirty 0x1, selected
        // false, personalPlace true gives showIcon true and VISIBLE.
        if ((dirtyFlags & 0x20L) != 0) {

                if (subCategory != null) {
                    // read subCategory.personalPlace
                    subCategoryPersonalPlace = subCategory.getPersonalPlace();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(subCategoryPersonalPlace) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Selected true shows the icon whatever personalPlace is; selected false with
        // personalPlace false gives INVISIBLE; a null view model leaves both false, so the icon is
        // hidden.
        if ((dirtyFlags & 0x7L) != 0) {

                // the icon shows when the subcategory is selected or is a personal place
                showIcon = subCategorySelectedGet ? true : subCategoryPersonalPlace;
            if((dirtyFlags & 0x7L) != 0) {
                if(showIcon) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                viewVISIBLEViewINVISIBLE = showIcon ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // INVISIBLE rather than GONE keeps the icon's space, so the title does not shift when
            // the icon hides.
            this.mboundView1.setVisibility(viewVISIBLEViewINVISIBLE);
            // The title style gets the selected state on every pass, including one triggered only
            // by a selection toggle.
            com.dalnoren.two.features.pointsofinterest.view.FeatureBindingsKt.setToggledTextStyle(this.mboundView2, subCategorySelectedGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only on 0x2 or 0x4, so a selection toggle alone keeps the drawable and title
            // already shown.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, androidxAppCompatContentResResDrawableDrawable0AndroidxAppCompatContentResResDrawableDrawable1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subCategoryTitle);
        }
    }
    /**
     * All bits are set at construction and are replaced at once by 0x4 through invalidateAll in
     * the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
