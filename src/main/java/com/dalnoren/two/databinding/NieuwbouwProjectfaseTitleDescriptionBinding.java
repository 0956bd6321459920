/*
 * Declares the typed holder for the nieuwbouw_projectfase_title_description layout. It exposes no
 * view fields and carries only a bindable NieuwbouwProjectFaseViewModel. Subclasses supply
 * setViewModel. The static inflate and bind overloads fall back to DataBindingUtil's default
 * component and end in inflateInternal or bind with that layout id.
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
import com.dalnoren.two.viewmodel.objectdetail.NieuwbouwProjectFaseViewModel;

public abstract class NieuwbouwProjectfaseTitleDescriptionBinding extends ViewDataBinding {
  @Bindable
  public NieuwbouwProjectFaseViewModel mViewModel;

  public NieuwbouwProjectfaseTitleDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No views are passed up, so every bound view stays private to the subclass.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable NieuwbouwProjectFaseViewModel viewModel);

  @Nullable
  public NieuwbouwProjectFaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NieuwbouwProjectfaseTitleDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater: when attachToRoot is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NieuwbouwProjectfaseTitleDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NieuwbouwProjectfaseTitleDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<NieuwbouwProjectfaseTitleDescriptionBinding>inflateInternal(inflater, R.layout.nieuwbouw_projectfase_title_description, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NieuwbouwProjectfaseTitleDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view itself.
    return ViewDataBinding.<NieuwbouwProjectfaseTitleDescriptionBinding>inflateInternal(inflater, R.layout.nieuwbouw_projectfase_title_description, null, false, component);
  }

  public static NieuwbouwProjectfaseTitleDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NieuwbouwProjectfaseTitleDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (NieuwbouwProjectfaseTitleDescriptionBinding)bind(component, view, R.layout.nieuwbouw_projectfase_title_description);
  }
}
