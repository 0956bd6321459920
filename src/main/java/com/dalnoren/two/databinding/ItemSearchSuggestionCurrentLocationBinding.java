/*
 * Gives typed access to the current-location suggestion row of layout
 * item_search_suggestion_current_location, which has a text label and a progress bar, and holds
 * the SuggestionViewModel shown in them. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads that call ViewDataBinding with this layout
 * id. The subclass implements setViewModel, and getViewModel returns the mViewModel field that
 * this setter fills.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.features.zoekbox.SuggestionViewModel;
import com.dalnoren.two.utils.view.FundaTextView;

public abstract class ItemSearchSuggestionCurrentLocationBinding extends ViewDataBinding {
  @NonNull
  public final FundaTextView currentLocationLabel;

  @NonNull
  public final ProgressBar progressBarLocation;

  /**
   * Bindable variable. It is assigned by the subclass setter and returned unchanged by
   * getViewModel.
   */
  @Bindable
  public SuggestionViewModel mViewModel;

  /**
   * Stores the label and progress bar that the subclass found through mapBindings. These fields
   * are final, so they cannot be swapped after construction.
   */
  public ItemSearchSuggestionCurrentLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FundaTextView currentLocationLabel, ProgressBar progressBarLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentLocationLabel = currentLocationLabel;
    this.progressBarLocation = progressBarLocation;
  }

  public abstract void setViewModel(@Nullable SuggestionViewModel viewModel);

  @Nullable
  public SuggestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSearchSuggestionCurrentLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchSuggestionCurrentLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchSuggestionCurrentLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When parent is null, attachToParent has no effect and the root is returned unattached.
    return ViewDataBinding.<ItemSearchSuggestionCurrentLocationBinding>inflateInternal(inflater, R.layout.item_search_suggestion_current_location, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemSearchSuggestionCurrentLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates without a parent, so no layout parameters from a container are applied.
    return ViewDataBinding.<ItemSearchSuggestionCurrentLocationBinding>inflateInternal(inflater, R.layout.item_search_suggestion_current_location, null, false, component);
  }

  public static ItemSearchSuggestionCurrentLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchSuggestionCurrentLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from item_search_suggestion_current_location, since this
    // layout id is used for the lookup.
    return (ItemSearchSuggestionCurrentLocationBinding)bind(component, view, R.layout.item_search_suggestion_current_location);
  }
}
