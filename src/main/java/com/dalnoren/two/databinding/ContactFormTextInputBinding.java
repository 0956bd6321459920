/*
 * Abstract binding for the contact_form_text_input layout. It exposes a LinearLayout parent and an
 * EditText, and holds one bindable FormTextFieldViewModel. A subclass implements setViewModel,
 * storing the value that getViewModel returns. Each inflate overload passes this layout id to
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view inflated earlier, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.viewmodel.form.FormTextFieldViewModel;

public abstract class ContactFormTextInputBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout texInputParent;

  @NonNull
  public final EditText textArea;

  @Bindable
  public FormTextFieldViewModel mViewModel;

  public ContactFormTextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout texInputParent, EditText textArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.texInputParent = texInputParent;
    this.textArea = textArea;
  }

  /**
   * Implementations must store the value in mViewModel, because getViewModel only reads that
   * field.
   */
  public abstract void setViewModel(@Nullable FormTextFieldViewModel viewModel);

  @Nullable
  public FormTextFieldViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContactFormTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactFormTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ContactFormTextInputBinding>inflateInternal(inflater, R.layout.contact_form_text_input, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ContactFormTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactFormTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller adds the view where it is
    // needed.
    return ViewDataBinding.<ContactFormTextInputBinding>inflateInternal(inflater, R.layout.contact_form_text_input, null, false, bindingComponent);
  }

  public static ContactFormTextInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactFormTextInputBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Resolves the binding for a view inflated from this layout id, and the cast relies on that
    // layout.
    return (ContactFormTextInputBinding)bind(bindingComponent, view, R.layout.contact_form_text_input);
  }
}
