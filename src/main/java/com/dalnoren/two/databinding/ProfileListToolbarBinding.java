/*
 * Holds the views of the profile list toolbar layout: two toggle views handed in by the subclass
 * constructor, a bindable event listener with a getter, and an abstract setter that the concrete
 * binding implements. The static inflate and bind methods end in ViewDataBinding.inflateInternal
 * or bind with R.layout.profile_list_toolbar, and overloads without a component fill in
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
import com.dalnoren.two.features.profile.ProfileUIEventListener;
import com.dalnoren.two.utils.view.FundaTextView;

public abstract class ProfileListToolbarBinding extends ViewDataBinding {
  @NonNull
  public final FundaTextView newHousesToggle;

  @NonNull
  public final FundaTextView savedHousesToggle;

  /**
   * Written by the concrete setter and read by the concrete binding each time a toggle is clicked,
   * so a new value takes effect on the next click.
   */
  @Bindable
  public ProfileUIEventListener mProfileUIEventListener;

  public ProfileListToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FundaTextView newHousesToggle, FundaTextView savedHousesToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newHousesToggle = newHousesToggle;
    this.savedHousesToggle = savedHousesToggle;
  }

  public abstract void setProfileUIEventListener(
      @Nullable ProfileUIEventListener profileUIEventListener);

  @Nullable
  public ProfileUIEventListener getProfileUIEventListener() {
    return mProfileUIEventListener;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters; with true the inflated
   * tree is added to it.
   */
  @NonNull
  public static ProfileListToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileListToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileListToolbarBinding>inflateInternal(inflater, R.layout.profile_list_toolbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileListToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileListToolbarBinding>inflateInternal(inflater, R.layout.profile_list_toolbar, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ProfileListToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileListToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileListToolbarBinding)bind(component, view, R.layout.profile_list_toolbar);
  }
}
