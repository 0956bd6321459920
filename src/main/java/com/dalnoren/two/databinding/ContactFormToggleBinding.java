/*
 * Declares the binding type for the contact_form_toggle layout. It offers static inflate and bind
 * entry points, plus two bindable variables, a listener and a view model, whose setters are left
 * to a subclass.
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
import com.dalnoren.two.viewmodel.form.FormToggleViewModel;

public abstract class ContactFormToggleBinding extends ViewDataBinding {
  @NonNull
  public static ContactFormToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactFormToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactFormToggleBinding>inflateInternal(inflater, R.layout.contact_form_toggle, root, attachToRoot, component);
  }

  @NonNull
  public static ContactFormToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactFormToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view.
    return ViewDataBinding.<ContactFormToggleBinding>inflateInternal(inflater, R.layout.contact_form_toggle, null, false, component);
  }

  public static ContactFormToggleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactFormToggleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from contact_form_toggle; the result is cast to this type.
    return (ContactFormToggleBinding)bind(component, view, R.layout.contact_form_toggle);
  }

  @Nullable
  public FormToggleViewModel.OnToggleChangedListener getListener() {
    return mListener;
  }

  /**
   * Abstract so the implementing class can record which variable changed and schedule a rebind.
   */
  public abstract void setListener(@Nullable FormToggleViewModel.OnToggleChangedListener listener);

  @Nullable
  public FormToggleViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable FormToggleViewModel viewModel);

  /**
   * _localFieldCount is the number of observable slots the subclass will watch.
   */
  public ContactFormToggleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Public bindable fields back the getters. Assigning them directly skips the setters, so the
   * views are not refreshed.
   */
  @Bindable
  public FormToggleViewModel.OnToggleChangedListener mListener;

  @Bindable
  public FormToggleViewModel mViewModel;
}
