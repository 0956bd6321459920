/*
 * Declares the binding type for the poi_subcategory layout, whose only variable is a
 * POISubCategoryVM set through setSubCategory. The static inflate and bind factories without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). They then forward to the
 * overloads that take one, which call ViewDataBinding.inflateInternal or bind with this layout's
 * resource id. A subclass supplies the setter that triggers rebinding.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.features.pointsofinterest.viewmodel.POISubCategoryVM;

public abstract class PoiSubcategoryBinding extends ViewDataBinding {
  /**
   * Writing this public field directly bypasses setSubCategory, so the views are not rebound.
   */
  @Bindable
  public POISubCategoryVM mSubCategory;

  public PoiSubcategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSubCategory(@Nullable POISubCategoryVM subCategory);

  @Nullable
  public POISubCategoryVM getSubCategory() {
    return mSubCategory;
  }

  @NonNull
  public static PoiSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PoiSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and without attaching, which leaves
    // placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PoiSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PoiSubcategoryBinding>inflateInternal(inflater, R.layout.poi_subcategory, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PoiSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PoiSubcategoryBinding>inflateInternal(inflater, R.layout.poi_subcategory, root, attachToRoot, component);
  }

  public static PoiSubcategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PoiSubcategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (PoiSubcategoryBinding)bind(component, view, R.layout.poi_subcategory);
  }
}
