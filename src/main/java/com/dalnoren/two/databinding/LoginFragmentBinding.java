/*
 * Gives typed access to the views of the login_fragment layout and holds a ProfileUIEventListener
 * variable for that layout. The views are an animation view, a toolbar, a title, a login button, a
 * container and three icons with three descriptions. Every inflate and bind overload ends in
 * ViewDataBinding with the login_fragment layout id, and those without a component argument pass
 * DataBindingUtil's default component. The listener setter is abstract, so assigning the listener
 * and any rebinding it causes belong to the concrete subclass. getProfileUIEventListener just
 * returns the field.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnoren.two.R;
import com.dalnoren.two.features.profile.ProfileUIEventListener;

public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView heartDescription;

  @NonNull
  public final ImageView heartIcon;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final ConstraintLayout loginScreenContainer;

  @NonNull
  public final ImageView pushIcon;

  @NonNull
  public final TextView pushNotificationDescription;

  @NonNull
  public final TextView saveSearchDescription;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bindable variable. It is written by the subclass setter and returned unchanged by
   * getProfileUIEventListener.
   */
  @Bindable
  public ProfileUIEventListener mProfileUIEventListener;

  /**
   * Passes the root and the local field count to ViewDataBinding and stores each located view in
   * its final field. The arguments must arrive in exactly this order, because several share a type
   * (TextView, ImageView) and a swap would not be caught by the compiler.
   */
  public LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView heartDescription, ImageView heartIcon,
      AppCompatButton loginButton, ConstraintLayout loginScreenContainer, ImageView pushIcon,
      TextView pushNotificationDescription, TextView saveSearchDescription, ImageView searchIcon,
      TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.heartDescription = heartDescription;
    this.heartIcon = heartIcon;
    this.loginButton = loginButton;
    this.loginScreenContainer = loginScreenContainer;
    this.pushIcon = pushIcon;
    this.pushNotificationDescription = pushNotificationDescription;
    this.saveSearchDescription = saveSearchDescription;
    this.searchIcon = searchIcon;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the concrete subclass, which decides how the listener reaches the views.
   */
  public abstract void setProfileUIEventListener(@Nullable ProfileUIEventListener ProfileListener);

  @Nullable
  public ProfileUIEventListener getProfileUIEventListener() {
    return mProfileUIEventListener;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and no parent, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent only matters when parent is non-null. Otherwise the root is returned on its
    // own.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent, so no container's layout parameters apply to the root.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
  }

  public static LoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from login_fragment, since this layout id is used for
    // the lookup.
    return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
  }
}
