/*
 * Declares the typed handle for the fab_menu_mini_fab_item layout: a floating action button, a
 * text button and a bindable ButtonViewModel. Every static inflate and bind overload funnels into
 * ViewDataBinding with that layout id, using the default binding component when none is given. The
 * implementing subclass provides setViewModel, which stores the model and schedules the rebind.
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
import com.dalnoren.two.viewmodel.ButtonViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabMenuMiniFabItemBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabMenuItem;

  @NonNull
  public final MaterialButton fabTextMenuItem;

  /**
   * Written only through the subclass's setViewModel. The binding pass and the click callbacks
   * read it, and callers read it through getViewModel.
   */
  @Bindable
  public ButtonViewModel mViewModel;

  /**
   * Receives the two views the subclass has already mapped out of the inflated layout.
   * _localFieldCount is the number of observable fields the binding will track.
   */
  public FabMenuMiniFabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabMenuItem, MaterialButton fabTextMenuItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabMenuItem = fabMenuItem;
    this.fabTextMenuItem = fabTextMenuItem;
  }

  public abstract void setViewModel(@Nullable ButtonViewModel viewModel);

  @Nullable
  public ButtonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FabMenuMiniFabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FabMenuMiniFabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FabMenuMiniFabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method, so changing the layout id in one
    // place covers the attached and detached paths.
    return ViewDataBinding.<FabMenuMiniFabItemBinding>inflateInternal(inflater, R.layout.fab_menu_mini_fab_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FabMenuMiniFabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FabMenuMiniFabItemBinding>inflateInternal(inflater, R.layout.fab_menu_mini_fab_item, null, false, component);
  }

  /**
   * Binds a view inflated earlier from this layout instead of inflating a new one.
   */
  public static FabMenuMiniFabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FabMenuMiniFabItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the fab_menu_mini_fab_item layout id through the given component
    // and narrows it to this type.
    return (FabMenuMiniFabItemBinding)bind(component, view, R.layout.fab_menu_mini_fab_item);
  }
}
