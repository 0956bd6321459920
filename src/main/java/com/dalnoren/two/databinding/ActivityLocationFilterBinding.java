/*
 * Gives typed access to the views of the activity_location_filter layout and holds two bindable
 * variables, a presenter and a view model. It also offers static factories that build a binding.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_location_filter, and every bind overload ends in ViewDataBinding.bind with
 * that same layout id. The shorter forms fill in DataBindingUtil's default component. The variable
 * setters are abstract, so the concrete subclass decides how a new value reaches the views. The
 * getters only return what was last stored in the m-prefixed fields.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnoren.two.R;
import com.dalnoren.two.features.locationfilter.LocationFilterPresenter;
import com.dalnoren.two.features.locationfilter.LocationFilterViewModel;
import com.dalnoren.two.features.zoekbox.ZoekBox;
import com.dalnoren.two.utils.view.FundaTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

abstract public class ActivityLocationFilterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout alertContainer;

  @NonNull
  public final FundaTextView clearLocationButton;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton locationSubmitButton;

  @NonNull
  public final ImageView locationsImage;

  @NonNull
  public final FlexboxLayout multipleLocationFlexbox;

  @NonNull
  public final Group multipleLocationGroup;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RecyclerView searchSuggestionListView;

  /**
   * Public and writable, but a direct write here bypasses setPresenter, so nothing is marked dirty
   * and no rebind is requested.
   */
  @Bindable
  public LocationFilterPresenter mPresenter;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public LocationFilterViewModel mLocationFilterViewModel;

  @NonNull
  public final ZoekBox zoekBox;

  /**
   * The view arguments are stored as given, so callers must pass them in exactly the parameter
   * order. _localFieldCount tells the base class how many observable fields it may watch.
   */
  public ActivityLocationFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout alertContainer, FundaTextView clearLocationButton, View divider,
      MaterialButton locationSubmitButton, ImageView locationsImage,
      FlexboxLayout multipleLocationFlexbox, Group multipleLocationGroup,
      ConstraintLayout parent, ScrollView scrollView, RecyclerView searchSuggestionListView,
      Toolbar toolbar, ZoekBox zoekBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertContainer = alertContainer;
    this.clearLocationButton = clearLocationButton;
    this.divider = divider;
    this.locationSubmitButton = locationSubmitButton;
    this.locationsImage = locationsImage;
    this.multipleLocationFlexbox = multipleLocationFlexbox;
    this.multipleLocationGroup = multipleLocationGroup;
    this.parent = parent;
    this.scrollView = scrollView;
    this.searchSuggestionListView = searchSuggestionListView;
    this.toolbar = toolbar;
    this.zoekBox = zoekBox;
  }

  /**
   * Abstract so the subclass can flag the change and schedule a rebind; null is accepted.
   */
  public abstract void setPresenter(@Nullable LocationFilterPresenter presenter);

  @Nullable
  public LocationFilterPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setLocationFilterViewModel(@Nullable LocationFilterViewModel locationFilterViewModel);

  @Nullable
  public LocationFilterViewModel getLocationFilterViewModel() {
    return mLocationFilterViewModel;
  }

  /**
   * Same as the four-argument form, with DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityLocationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLocationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationFilterBinding>inflateInternal(inflater, R.layout.activity_location_filter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  @Deprecated
  public static ActivityLocationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationFilterBinding>inflateInternal(inflater, R.layout.activity_location_filter, null, false, component);
  }

  /**
   * The view must be the root of an activity_location_filter layout; the cast to this type depends
   * on that.
   */
  public static ActivityLocationFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocationFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLocationFilterBinding)bind(component, view, R.layout.activity_location_filter);
  }
}
