/*
 * Declares the typed handle for the tooltip layout with two bindable slots, a click listener and a
 * ToolTipViewModel, each with a getter and an abstract setter. Static inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, both with
 * R.layout.tooltip. Callers receive the concrete subclass and then supply the listener and the
 * view model through the setters.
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
import com.dalnoren.two.features.tooltip.ToolTipEventClickListener;
import com.dalnoren.two.features.tooltip.ToolTipViewModel;

public abstract class TooltipBinding extends ViewDataBinding {
  /**
   * The subclass reads this at click time instead of copying it onto a view, so replacing it takes
   * effect on the next click without a view update.
   */
  @Bindable
  public ToolTipEventClickListener mListener;

  /**
   * Source of the tooltip text and visibility; null until setViewModel is called.
   */
  @Bindable
  public ToolTipViewModel mViewModel;

  public TooltipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable ToolTipEventClickListener listener);

  @Nullable
  public ToolTipEventClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable ToolTipViewModel viewModel);

  @Nullable
  public ToolTipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TooltipBinding>inflateInternal(inflater, R.layout.tooltip, root, attachToRoot, component);
  }

  /**
   * Inflates detached: no parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static TooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TooltipBinding>inflateInternal(inflater, R.layout.tooltip, null, false, component);
  }

  public static TooltipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on view coming from the tooltip layout.
   */
  @Deprecated
  public static TooltipBinding bind(@NonNull View view, @Nullable Object component) {
    return (TooltipBinding)bind(component, view, R.layout.tooltip);
  }
}
