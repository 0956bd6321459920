/*
 * Declares the binding type for the poi_section_icon_and_richtext layout; callers get an instance
 * from the static inflate or bind factories and then pass a POISectionRowVM to setViewModel. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() on to the
 * overload that takes one. Those overloads end in ViewDataBinding.inflateInternal or bind with
 * this layout's resource id. The concrete setter lives in a subclass; this class only keeps the
 * current view model and returns it.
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
import com.dalnoren.two.features.pointsofinterest.viewmodel.POISectionRowVM;

public abstract class PoiSectionIconAndRichtextBinding extends ViewDataBinding {
  /**
   * Assigning this public field directly skips the subclass setter, so no rebind is requested; go
   * through setViewModel instead.
   */
  @Bindable
  public POISectionRowVM mViewModel;

  public PoiSectionIconAndRichtextBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable POISectionRowVM viewModel);

  @Nullable
  public POISectionRowVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PoiSectionIconAndRichtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PoiSectionIconAndRichtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PoiSectionIconAndRichtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached, and the caller must
    // add it to a container.
    return ViewDataBinding.<PoiSectionIconAndRichtextBinding>inflateInternal(inflater, R.layout.poi_section_icon_and_richtext, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PoiSectionIconAndRichtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PoiSectionIconAndRichtextBinding>inflateInternal(inflater, R.layout.poi_section_icon_and_richtext, root, attachToRoot, component);
  }

  public static PoiSectionIconAndRichtextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PoiSectionIconAndRichtextBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PoiSectionIconAndRichtextBinding)bind(component, view, R.layout.poi_section_icon_and_richtext);
  }
}
