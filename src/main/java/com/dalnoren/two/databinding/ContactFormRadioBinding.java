/*
 * Exposes the radio button and two bindable variables, a FormRadioButtonViewModel.ButtonValue and
 * its OnChoiceSelectedListener, for the contact_form_radio layout. Bindings are created by
 * inflating that layout or by attaching to an existing view. Each factory routes to the library's
 * inflateInternal or bind with that one layout id, and fills in the default component when the
 * caller passes none. The concrete subclass implements the setters so that they also schedule a
 * rebind, while the getters just return the fields.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.viewmodel.form.FormRadioButtonViewModel;

public abstract class ContactFormRadioBinding extends ViewDataBinding {
  /**
   * The only view this class exposes; the two text views of the layout are kept private in the
   * concrete binding.
   */
  @NonNull
  public final AppCompatRadioButton radioButton;

  @Bindable
  public FormRadioButtonViewModel.ButtonValue.OnChoiceSelectedListener mListener;

  @Bindable
  public FormRadioButtonViewModel.ButtonValue mViewModel;

  public ContactFormRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  public abstract void setListener(@Nullable FormRadioButtonViewModel.ButtonValue.OnChoiceSelectedListener listener);

  @Nullable
  public FormRadioButtonViewModel.ButtonValue.OnChoiceSelectedListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable FormRadioButtonViewModel.ButtonValue viewModel);

  @Nullable
  public FormRadioButtonViewModel.ButtonValue getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContactFormRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; when it is false, root still
    // supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactFormRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactFormRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the caller must add the returned root to a parent.
    return ViewDataBinding.<ContactFormRadioBinding>inflateInternal(inflater, R.layout.contact_form_radio, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ContactFormRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactFormRadioBinding>inflateInternal(inflater, R.layout.contact_form_radio, root, attachToRoot, component);
  }

  public static ContactFormRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactFormRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from contact_form_radio.
    return (ContactFormRadioBinding)bind(component, view, R.layout.contact_form_radio);
  }
}
