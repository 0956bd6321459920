/*
 * Declares the typed handle for the virtual_viewing_description_text layout, whose only bindable
 * input is a description string. Static inflate overloads end in ViewDataBinding.inflateInternal
 * and bind overloads in ViewDataBinding.bind, both with R.layout.virtual_viewing_description_text.
 * The object returned is a subclass implementing setDescription, which callers use to supply the
 * text.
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

public abstract class VirtualViewingDescriptionTextBinding extends ViewDataBinding {
  /**
   * getDescription returns this field as it is, so it reads null until a description has been
   * stored.
   */
  @Bindable
  public String mDescription;

  public VirtualViewingDescriptionTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  /**
   * Uses the default binding component; when attachToRoot is false the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static VirtualViewingDescriptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VirtualViewingDescriptionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VirtualViewingDescriptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VirtualViewingDescriptionTextBinding>inflateInternal(inflater, R.layout.virtual_viewing_description_text, root, attachToRoot, component);
  }

  /**
   * Detached inflation: no parent and attachToRoot false, so the caller adds the returned root
   * view to its container.
   */
  @NonNull
  @Deprecated
  public static VirtualViewingDescriptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VirtualViewingDescriptionTextBinding>inflateInternal(inflater, R.layout.virtual_viewing_description_text, null, false, component);
  }

  public static VirtualViewingDescriptionTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on view coming from the virtual_viewing_description_text layout.
   */
  @Deprecated
  public static VirtualViewingDescriptionTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VirtualViewingDescriptionTextBinding)bind(component, view, R.layout.virtual_viewing_description_text);
  }
}
