/*
 * Declares the binding for the contact_form_richtext_lines layout, which exposes no views and one
 * bindable variable, a FormRichTextFormLineViewModel. Factories inflate that layout or attach to
 * an existing view through the library's inflateInternal or bind, using the default component when
 * none is given. The concrete subclass implements setViewModel so that setting it also schedules a
 * rebind, while getViewModel just returns the stored field.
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
import com.dalnoren.two.viewmodel.form.FormRichTextFormLineViewModel;

public abstract class ContactFormRichtextLinesBinding extends ViewDataBinding {

  @Bindable
  public FormRichTextFormLineViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the concrete binding may watch; it goes
   * straight to the base class.
   */
  public ContactFormRichtextLinesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable FormRichTextFormLineViewModel viewModel);

  @Nullable
  public FormRichTextFormLineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContactFormRichtextLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactFormRichtextLinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactFormRichtextLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the caller must add the returned root itself.
    return ViewDataBinding.<ContactFormRichtextLinesBinding>inflateInternal(inflater, R.layout.contact_form_richtext_lines, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ContactFormRichtextLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactFormRichtextLinesBinding>inflateInternal(inflater, R.layout.contact_form_richtext_lines, root, attachToRoot, component);
  }

  public static ContactFormRichtextLinesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactFormRichtextLinesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from contact_form_richtext_lines.
    return (ContactFormRichtextLinesBinding)bind(component, view, R.layout.contact_form_richtext_lines);
  }
}
