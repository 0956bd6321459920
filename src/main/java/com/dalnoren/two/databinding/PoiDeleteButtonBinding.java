/*
 * Abstract base binding for the poi_delete_button layout with two bindable variables: a
 * PersonalPlaceActionListener click handler and a POISectionRowVM row model. Each has an abstract
 * setter and a getter that returns the stored field. The static inflate and bind factories end in
 * ViewDataBinding.inflateInternal or bind with R.layout.poi_delete_button, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
import com.dalnoren.two.features.pointsofinterest.view.PersonalPlaceActionListener;
import com.dalnoren.two.features.pointsofinterest.viewmodel.POISectionRowVM;

public abstract class PoiDeleteButtonBinding extends ViewDataBinding {
  /**
   * Handler called when the button is clicked; PoiDeleteButtonBindingImpl reads it when the click
   * happens.
   */
  @Bindable
  public PersonalPlaceActionListener mActionClickHandler;

  /**
   * Row model passed as is to the handler's onDeletePersonalPlaceClicked.
   */
  @Bindable
  public POISectionRowVM mViewModel;

  /**
   * _localFieldCount is the number of observer slots the subclass tracks.
   */
  public PoiDeleteButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the handler, mark it dirty and schedule a rebind.
   */
  public abstract void setActionClickHandler(@Nullable PersonalPlaceActionListener actionClickHandler);

  @Nullable
  public PersonalPlaceActionListener getActionClickHandler() {
    return mActionClickHandler;
  }

  public abstract void setViewModel(@Nullable POISectionRowVM viewModel);

  @Nullable
  public POISectionRowVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PoiDeleteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component for the three-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PoiDeleteButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PoiDeleteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is returned
    // unattached.
    return ViewDataBinding.<PoiDeleteButtonBinding>inflateInternal(inflater, R.layout.poi_delete_button, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PoiDeleteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PoiDeleteButtonBinding>inflateInternal(inflater, R.layout.poi_delete_button, null, false, component);
  }

  public static PoiDeleteButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PoiDeleteButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view that was inflated from poi_delete_button.
    return (PoiDeleteButtonBinding)bind(component, view, R.layout.poi_delete_button);
  }
}
