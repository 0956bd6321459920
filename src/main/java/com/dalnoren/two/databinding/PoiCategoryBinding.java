/*
 * Abstract base binding for the poi_category layout: it holds the POICategoryVM in mCategory and
 * offers static inflate and bind factories. Every factory ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.poi_category. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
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
import com.dalnoren.two.features.pointsofinterest.viewmodel.POICategoryVM;

public abstract class PoiCategoryBinding extends ViewDataBinding {
  @Bindable
  public POICategoryVM mCategory;

  /**
   * _localFieldCount is the number of observer slots the subclass tracks.
   */
  public PoiCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCategory(@Nullable POICategoryVM category);

  @Nullable
  public POICategoryVM getCategory() {
    return mCategory;
  }

  @NonNull
  public static PoiCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, LayoutInflater uses root only for layout params and returns the
    // view unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PoiCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PoiCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PoiCategoryBinding>inflateInternal(inflater, R.layout.poi_category, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PoiCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is returned unattached and gets no parent layout params.
    return ViewDataBinding.<PoiCategoryBinding>inflateInternal(inflater, R.layout.poi_category, null, false, component);
  }

  public static PoiCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PoiCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (PoiCategoryBinding)bind(component, view, R.layout.poi_category);
  }
}
