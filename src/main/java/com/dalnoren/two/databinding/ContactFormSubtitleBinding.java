/*
 * Abstract binding for the contact_form_subtitle layout, holding a single bindable
 * FormSubtitleViewModel. No child views are exposed to callers, so the view model is the only way
 * to change what the layout shows. A subclass implements setViewModel, storing the value that
 * getViewModel returns. Each inflate overload passes this layout id to
 * ViewDataBinding.inflateInternal. Each bind overload wraps a view inflated earlier, and overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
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
import com.dalnoren.two.viewmodel.form.FormSubtitleViewModel;

public abstract class ContactFormSubtitleBinding extends ViewDataBinding {
  @Bindable
  public FormSubtitleViewModel mViewModel;

  public ContactFormSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // No view references are passed up, unlike the other form bindings that expose a child view.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mViewModel, because getViewModel only reads that
   * field.
   */
  public abstract void setViewModel(@Nullable FormSubtitleViewModel viewModel);

  @Nullable
  public FormSubtitleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContactFormSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactFormSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only sets layout
    // parameters.
    return ViewDataBinding.<ContactFormSubtitleBinding>inflateInternal(inflater, R.layout.contact_form_subtitle, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ContactFormSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactFormSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ContactFormSubtitleBinding>inflateInternal(inflater, R.layout.contact_form_subtitle, null, false, bindingComponent);
  }

  public static ContactFormSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactFormSubtitleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Resolves the binding for a view inflated from this layout id; the cast relies on the view
    // coming from that layout.
    return (ContactFormSubtitleBinding)bind(bindingComponent, view, R.layout.contact_form_subtitle);
  }
}
