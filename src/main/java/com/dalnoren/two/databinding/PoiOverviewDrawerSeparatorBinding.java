/*
 * Offers static entry points that either inflate the poi_overview_drawer_separator layout or bind
 * an already inflated view to it, returning a binding of this type. The short overloads fill in
 * DataBindingUtil's default component and forward to the overloads that take the component as
 * Object. Those overloads call ViewDataBinding's inflateInternal or bind with the layout id. The
 * class declares no views or variables of its own.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;

public abstract class PoiOverviewDrawerSeparatorBinding extends ViewDataBinding {
  @NonNull
  public static PoiOverviewDrawerSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers that never set one take the same path as
    // the explicit overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PoiOverviewDrawerSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static PoiOverviewDrawerSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns it as this binding type.
    return ViewDataBinding.<PoiOverviewDrawerSeparatorBinding>inflateInternal(inflater, R.layout.poi_overview_drawer_separator, root, attachToRoot, component);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static PoiOverviewDrawerSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached, so layout parameters from a container are not
    // applied.
    return ViewDataBinding.<PoiOverviewDrawerSeparatorBinding>inflateInternal(inflater, R.layout.poi_overview_drawer_separator, null, false, component);
  }

  public static PoiOverviewDrawerSeparatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static PoiOverviewDrawerSeparatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind receives the separator layout id and the result is cast to this type, so the view must
    // come from that layout.
    return (PoiOverviewDrawerSeparatorBinding)bind(component, view, R.layout.poi_overview_drawer_separator);
  }

  /**
   * Passes the local field count straight to ViewDataBinding, which sizes its tracking of observed
   * fields by it.
   */
  public PoiOverviewDrawerSeparatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
