/*
 * Declares the typed handle for the floating_action_button_menu layout. It holds a parent floating
 * action button and three bindable variables: an ObservableBoolean expanded state, a
 * MenuFloatingActionButton.ToggleHandler and a StickyContactViewModel. Each variable has an
 * abstract setter that the implementing class provides, and a getter that returns the stored
 * field, possibly null. The static inflate and bind overloads all reach ViewDataBinding with the
 * floating_action_button_menu layout id.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.features.stickycontact.StickyContactViewModel;
import com.dalnoren.two.utils.view.MenuFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FloatingActionButtonMenuBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton parentFab;

  /**
   * Held as an ObservableBoolean, so changes to the flag can be observed without replacing the
   * object.
   */
  @Bindable
  public ObservableBoolean mExpanded;

  /**
   * The handler is bound alongside the expanded state and written only through setToggleHandler.
   */
  @Bindable
  public MenuFloatingActionButton.ToggleHandler mToggleHandler;

  /**
   * Written only through the abstract setViewModel and returned as-is by getViewModel.
   */
  @Bindable
  public StickyContactViewModel mViewModel;

  /**
   * Stores only the parent fab; any other views in the layout are not exposed as fields.
   */
  public FloatingActionButtonMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton parentFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentFab = parentFab;
  }

  /**
   * The implementing class stores the value in mExpanded and decides how its changes reach the
   * views.
   */
  public abstract void setExpanded(@Nullable ObservableBoolean expanded);

  @Nullable
  public ObservableBoolean getExpanded() {
    return mExpanded;
  }

  public abstract void setToggleHandler(@Nullable MenuFloatingActionButton.ToggleHandler toggleHandler);

  @Nullable
  public MenuFloatingActionButton.ToggleHandler getToggleHandler() {
    return mToggleHandler;
  }

  public abstract void setViewModel(@Nullable StickyContactViewModel viewModel);

  @Nullable
  public StickyContactViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FloatingActionButtonMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FloatingActionButtonMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatingActionButtonMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method, both using the
    // floating_action_button_menu layout id.
    return ViewDataBinding.<FloatingActionButtonMenuBinding>inflateInternal(inflater, R.layout.floating_action_button_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FloatingActionButtonMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so no parent layout parameters are applied.
    return ViewDataBinding.<FloatingActionButtonMenuBinding>inflateInternal(inflater, R.layout.floating_action_button_menu, null, false, component);
  }

  public static FloatingActionButtonMenuBinding bind(@NonNull View view) {
    // Binds an already inflated floating_action_button_menu view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatingActionButtonMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the floating_action_button_menu layout id through the given
    // component and narrows it to this type.
    return (FloatingActionButtonMenuBinding)bind(component, view, R.layout.floating_action_button_menu);
  }
}
