/*
 * Exposes the views and the two bindable variables of the contact_form_link_btn layout, and
 * creates bindings for it either by inflating that layout or by attaching to a view that is
 * already inflated. Every factory path ends in the data binding library's inflateInternal or bind
 * with the same layout id, so the library picks the concrete binding that comes back. Subclasses
 * must implement both setters. The getters only return the stored fields, so they show the last
 * value passed to a setter.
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
import com.dalnoren.two.utils.view.FundaTextView;
import com.dalnoren.two.viewmodel.form.FormLinkViewModel;
import com.dalnoren.two.viewmodel.form.listeners.OnLinkClickedListener;

public abstract class ContactFormLinkBtnBinding extends ViewDataBinding {
  @NonNull
  public final FundaTextView submitButton;

  /**
   * Stored here but set through setListener, which the concrete subclass implements so that
   * setting it also schedules a rebind.
   */
  @Bindable
  public OnLinkClickedListener mListener;

  @Bindable
  public FormLinkViewModel mViewModel;

  public ContactFormLinkBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FundaTextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
  }

  public abstract void setListener(@Nullable OnLinkClickedListener listener);

  @Nullable
  public OnLinkClickedListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable FormLinkViewModel viewModel);

  @Nullable
  public FormLinkViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Falls back to the library's default component, which may be null when none was registered.
   */
  @NonNull
  public static ContactFormLinkBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactFormLinkBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactFormLinkBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated root comes back unattached and the
    // caller must add it to a parent.
    return ViewDataBinding.<ContactFormLinkBtnBinding>inflateInternal(inflater, R.layout.contact_form_link_btn, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ContactFormLinkBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactFormLinkBtnBinding>inflateInternal(inflater, R.layout.contact_form_link_btn, root, attachToRoot, component);
  }

  public static ContactFormLinkBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactFormLinkBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose root was inflated from contact_form_link_btn.
    return (ContactFormLinkBtnBinding)bind(component, view, R.layout.contact_form_link_btn);
  }
}
