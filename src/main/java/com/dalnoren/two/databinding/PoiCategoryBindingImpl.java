/*
 * Fills a LinearLayout row from a POICategoryVM: the icon resource goes to the first ImageView,
 * the title to a FundaTextView, and the expanded state picks an up or wide-down arrow drawable for
 * the second ImageView. The binding tracks no observable fields, so the row is redrawn only when
 * setCategory or invalidateAll sets a dirty flag and executeBindings later runs. Changing the
 * model's own values afterwards does not update the views by itself.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.R;

public class PoiCategoryBindingImpl extends PoiCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts and no id-only views.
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
    @NonNull
    private final android.widget.ImageView mboundView3;

    public PoiCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and three child views, in the same order as the fields assigned
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PoiCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots, which is why onFieldChange just returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dalnoren.two.utils.view.FundaTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding flag and lies inside mask 0x3, so all three views are
                // rebound.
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
        // 5 is the variable id for category; any other id returns false.
        if (5 == variableId) {
            setCategory((com.dalnoren.two.features.pointsofinterest.viewmodel.POICategoryVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable com.dalnoren.two.features.pointsofinterest.viewmodel.POICategoryVM Category) {
        this.mCategory = Category;
        synchronized(this) {
            // 0x1 also lies inside 0x3, so a new category refreshes the icon, the title and the
            // arrow together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes made during the pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnoren.two.features.pointsofinterest.viewmodel.POICategoryVM category = mCategory;
        int categoryExpandedICONDOWNWIDEICONUP = 0;
        int categoryImageResId = 0;
        java.lang.String categoryTitle = null;
        boolean categoryExpanded = false;

        // Example: setCategory with expanded true sets 0x1, and 0x1 & 0x3 is nonzero, so the icon
        // id, the title and R.drawable.icon_up are read; with expanded false the arrow is
        // R.drawable.icon_down_wide.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null category the defaults stay: icon id 0, title null and expanded
                // false, which selects the wide-down arrow.
                if (category != null) {
                    // read category.icon
                    categoryImageResId = category.getIcon();
                    // read category.expanded
                    categoryExpanded = category.getExpanded();
                    // read category.title
                    categoryTitle = category.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(categoryExpanded) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read category.expanded ? @drawable/icon_up : @drawable/icon_down_wide
                categoryExpandedICONDOWNWIDEICONUP = ((categoryExpanded) ? (R.drawable.icon_up) : (R.drawable.icon_down_wide));
        }
        // All three views are set together whenever either flag is dirty.
        if ((dirtyFlags & 0x3L) != 0) {

            // Image resources go through the project adapter setImageViewResource, and the text
            // through the library's TextViewBindingAdapter.setText.
            com.dalnoren.two.features.pointsofinterest.view.FeatureBindingsKt.setImageViewResource(this.mboundView1, categoryImageResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, categoryTitle);
            com.dalnoren.two.features.pointsofinterest.view.FeatureBindingsKt.setImageViewResource(this.mboundView3, categoryExpandedICONDOWNWIDEICONUP);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
        flag 2 (0x4L): category.expanded ? @drawable/icon_up : @drawable/icon_down_wide
        flag 3 (0x8L): category.expanded ? @drawable/icon_up : @drawable/icon_down_wide
    flag mapping end*/
}
