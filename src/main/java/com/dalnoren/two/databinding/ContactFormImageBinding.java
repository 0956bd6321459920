/*
 * Declares the binding type for the contact_form_image layout: it holds the image view model in
 * mViewModel and offers static factories that inflate or bind that layout. The inflate overloads
 * end in ViewDataBinding.inflateInternal with R.layout.contact_form_image, and bind goes through
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * No views are exposed as fields, and the subclass supplies setViewModel and the binding logic.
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
import com.dalnoren.two.viewmodel.form.FormImageViewModel;

public abstract class ContactFormImageBinding extends ViewDataBinding {

  /**
   * Written by the subclass's setViewModel and returned as it is by getViewModel, which may be
   * null.
   */
  @Bindable public FormImageViewModel mViewModel;

  public ContactFormImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable FormImageViewModel viewModel);

  @Nullable
  public FormImageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContactFormImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactFormImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactFormImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactFormImageBinding>inflateInternal(inflater, R.layout.contact_form_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContactFormImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContactFormImageBinding>inflateInternal(inflater, R.layout.contact_form_image, null, false, component);
  }

  public static ContactFormImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactFormImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated contact_form_image layout; the result is cast to
    // this type.
    return (ContactFormImageBinding)bind(component, view, R.layout.contact_form_image);
  }
}
