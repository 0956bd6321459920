/*
 * Declares the binding for the poi_save_button layout, which exposes no views but holds three
 * bindable variables: a POIResponseModel, a PersonalPlaceActionListener and a POISectionRowVM.
 * Each has a plain getter over its public field and an abstract setter for a subclass to
 * implement. Static inflate and bind overloads supply DataBindingUtil's default component when
 * none is given. They pass the layout id to ViewDataBinding's inflateInternal or bind and cast the
 * result to this type.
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
import com.dalnoren.two.features.pointsofinterest.model.POIResponseModel;
import com.dalnoren.two.features.pointsofinterest.view.PersonalPlaceActionListener;
import com.dalnoren.two.features.pointsofinterest.viewmodel.POISectionRowVM;

public abstract class PoiSaveButtonBinding extends ViewDataBinding {
  /**
   * The three fields are public and can be read directly, but only writes through the setters mark
   * the binding dirty and request a rebind.
   */
  @Bindable
  public POIResponseModel mModel;

  /**
   * The subclass calls this handler on a click and passes it the model, so the values held at
   * click time are the ones the handler sees.
   */
  @Bindable
  public PersonalPlaceActionListener mActionClickHandler;

  @Bindable
  public POISectionRowVM mViewModel;

  public PoiSaveButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public POIResponseModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable POIResponseModel model);

  @Nullable
  public PersonalPlaceActionListener getActionClickHandler() {
    return mActionClickHandler;
  }

  public abstract void setActionClickHandler(@Nullable
      PersonalPlaceActionListener actionClickHandler);

  @Nullable
  public POISectionRowVM getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable POISectionRowVM viewModel);

  @NonNull
  public static PoiSaveButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the Object-typed overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PoiSaveButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static PoiSaveButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and the view is attached to it only when attachToRoot is true.
    return ViewDataBinding.<PoiSaveButtonBinding>inflateInternal(inflater, R.layout.poi_save_button, root, attachToRoot, component);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static PoiSaveButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and left detached.
    return ViewDataBinding.<PoiSaveButtonBinding>inflateInternal(inflater, R.layout.poi_save_button, null, false, component);
  }

  public static PoiSaveButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static PoiSaveButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from poi_save_button.
    return (PoiSaveButtonBinding)bind(component, view, R.layout.poi_save_button);
  }
}
