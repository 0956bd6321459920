/*
 * Declares the binding type for the contact_form_group layout: it holds the group view model in
 * mViewModel, exposes the textInputContainer layout, and offers static factories that inflate or
 * bind that layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.contact_form_group, and the bind overloads go through ViewDataBinding.bind. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The concrete subclass supplies
 * setViewModel and the binding logic.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.viewmodel.form.FormGroupViewModel;

public abstract class ContactFormGroupBinding extends ViewDataBinding {

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as it is, which may be null.
   */
  @Bindable public FormGroupViewModel mViewModel;

  @NonNull
  public final LinearLayout textInputContainer;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, passed straight to
   * ViewDataBinding.
   */
  public ContactFormGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout textInputContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInputContainer = textInputContainer;
  }

  public abstract void setViewModel(@Nullable FormGroupViewModel viewModel);

  @Nullable
  public FormGroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContactFormGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactFormGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactFormGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactFormGroupBinding>inflateInternal(inflater, R.layout.contact_form_group, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContactFormGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ContactFormGroupBinding>inflateInternal(inflater, R.layout.contact_form_group, null, false, component);
  }

  public static ContactFormGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactFormGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated contact_form_group layout; the result of
    // ViewDataBinding.bind is cast to this type.
    return (ContactFormGroupBinding)bind(component, view, R.layout.contact_form_group);
  }
}
