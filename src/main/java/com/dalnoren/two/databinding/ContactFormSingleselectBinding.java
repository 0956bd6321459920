/*
 * Abstract binding for the contact_form_singleselect layout: it exposes the errorText view and
 * holds two bindable variables, a FormSingleSelectViewModel and its OnClickListener. A subclass
 * implements the setters, storing each value and pushing it into the views. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap a view that
 * is already inflated. Overloads without a component argument pass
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
import com.dalnoren.two.utils.view.FundaTextView;
import com.dalnoren.two.viewmodel.form.FormSingleSelectViewModel;

public abstract class ContactFormSingleselectBinding extends ViewDataBinding {
  @NonNull
  public final FundaTextView errorText;

  @Bindable
  public FormSingleSelectViewModel.OnClickListener mListener;

  @Bindable
  public FormSingleSelectViewModel mViewModel;

  public ContactFormSingleselectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FundaTextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
  }

  /**
   * Implementations must store the value in mListener, because getListener only reads that field.
   */
  public abstract void setListener(@Nullable FormSingleSelectViewModel.OnClickListener listener);

  @Nullable
  public FormSingleSelectViewModel.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable FormSingleSelectViewModel viewModel);

  @Nullable
  public FormSingleSelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContactFormSingleselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactFormSingleselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ContactFormSingleselectBinding>inflateInternal(inflater, R.layout.contact_form_singleselect, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ContactFormSingleselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactFormSingleselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the layout's root has no parent to take
    // layout parameters from.
    return ViewDataBinding.<ContactFormSingleselectBinding>inflateInternal(inflater, R.layout.contact_form_singleselect, null, false, bindingComponent);
  }

  public static ContactFormSingleselectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactFormSingleselectBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The superclass bind returns the binding for the view inflated from this layout id, and the
    // cast relies on the view coming from that layout.
    return (ContactFormSingleselectBinding)bind(bindingComponent, view, R.layout.contact_form_singleselect);
  }
}
