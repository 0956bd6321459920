/*
 * Abstract binding for the contact_form_submit_btn layout: it exposes the submitButton view and
 * holds two bindable variables, a FormButtonViewModel and its OnClickListener. A subclass
 * implements the setters, storing each value and updating the button from it. All inflate
 * overloads reach ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap a
 * view inflated earlier. The overloads without a component argument fall back to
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
import com.dalnoren.two.utils.view.FundaButton;
import com.dalnoren.two.viewmodel.form.FormButtonViewModel;

public abstract class ContactFormSubmitBtnBinding extends ViewDataBinding {
  @NonNull
  public final FundaButton submitButton;

  @Bindable
  public FormButtonViewModel.OnClickListener mListener;

  @Bindable
  public FormButtonViewModel mViewModel;

  public ContactFormSubmitBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FundaButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
  }

  /**
   * Implementations must store the value in mListener, because getListener returns only that
   * field.
   */
  public abstract void setListener(@Nullable FormButtonViewModel.OnClickListener listener);

  @Nullable
  public FormButtonViewModel.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable FormButtonViewModel viewModel);

  @Nullable
  public FormButtonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContactFormSubmitBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactFormSubmitBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The parent and attach flag go straight to inflateInternal; with attachToRoot false the
    // parent only shapes the layout parameters.
    return ViewDataBinding.<ContactFormSubmitBtnBinding>inflateInternal(inflater, R.layout.contact_form_submit_btn, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ContactFormSubmitBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactFormSubmitBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, leaving the caller to add the view.
    return ViewDataBinding.<ContactFormSubmitBtnBinding>inflateInternal(inflater, R.layout.contact_form_submit_btn, null, false, bindingComponent);
  }

  public static ContactFormSubmitBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactFormSubmitBtnBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The superclass bind resolves the binding for a view inflated from this layout id, and the
    // cast relies on that.
    return (ContactFormSubmitBtnBinding)bind(bindingComponent, view, R.layout.contact_form_submit_btn);
  }
}
