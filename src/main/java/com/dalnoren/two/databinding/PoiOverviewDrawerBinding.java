/*
 * Abstract base binding for the poi_overview_drawer layout: it holds a POICategoriesAdapter as its
 * one bindable variable and offers static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.poi_overview_drawer, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent(). PoiBottomSheetBindingImpl holds
 * an instance of this type as its included poiDrawer and forwards invalidation and the lifecycle
 * owner to it.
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
import com.dalnoren.two.features.pointsofinterest.view.POICategoriesAdapter;

public abstract class PoiOverviewDrawerBinding extends ViewDataBinding {
  @Bindable
  public POICategoriesAdapter mPoiCategoriesAdapter;

  /**
   * _localFieldCount is the number of observer slots the subclass tracks.
   */
  public PoiOverviewDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the adapter and schedule a rebind so the layout picks it up.
   */
  public abstract void setPoiCategoriesAdapter(@Nullable POICategoriesAdapter poiCategoriesAdapter);

  @Nullable
  public POICategoriesAdapter getPoiCategoriesAdapter() {
    return mPoiCategoriesAdapter;
  }

  @NonNull
  public static PoiOverviewDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component for the three-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PoiOverviewDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PoiOverviewDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is returned
    // unattached.
    return ViewDataBinding.<PoiOverviewDrawerBinding>inflateInternal(inflater, R.layout.poi_overview_drawer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PoiOverviewDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is returned unattached and without parent layout params.
    return ViewDataBinding.<PoiOverviewDrawerBinding>inflateInternal(inflater, R.layout.poi_overview_drawer, null, false, component);
  }

  public static PoiOverviewDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PoiOverviewDrawerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view that was inflated from poi_overview_drawer.
    return (PoiOverviewDrawerBinding)bind(component, view, R.layout.poi_overview_drawer);
  }
}
