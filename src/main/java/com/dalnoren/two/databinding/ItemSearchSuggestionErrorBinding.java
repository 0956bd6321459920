/*
 * Gives typed access to the error suggestion row of layout item_search_suggestion_error, which has
 * an icon and a text line, and holds a SuggestionViewModel variable. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component on. Every path ends in
 * ViewDataBinding with this layout id. The subclass implements setViewModel, and getViewModel
 * returns the mViewModel field.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.features.zoekbox.SuggestionViewModel;
import com.dalnoren.two.utils.view.FundaTextView;

public abstract class ItemSearchSuggestionErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final FundaTextView errorLine;

  /**
   * Bindable variable. It is only assigned through the subclass setter and read back by
   * getViewModel.
   */
  @Bindable
  public SuggestionViewModel mViewModel;

  /**
   * Keeps the icon and text line that the subclass located by id. The fields are final, so they
   * are fixed for the binding's life.
   */
  public ItemSearchSuggestionErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView errorIcon, FundaTextView errorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorIcon = errorIcon;
    this.errorLine = errorLine;
  }

  public abstract void setViewModel(@Nullable SuggestionViewModel viewModel);

  @Nullable
  public SuggestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSearchSuggestionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchSuggestionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchSuggestionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a null parent, attachToParent has no effect and the inflated root is returned
    // unattached.
    return ViewDataBinding.<ItemSearchSuggestionErrorBinding>inflateInternal(inflater, R.layout.item_search_suggestion_error, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemSearchSuggestionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchSuggestionErrorBinding>inflateInternal(inflater, R.layout.item_search_suggestion_error, null, false, component);
  }

  public static ItemSearchSuggestionErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchSuggestionErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_search_suggestion_error, since this layout
    // id drives the lookup.
    return (ItemSearchSuggestionErrorBinding)bind(component, view, R.layout.item_search_suggestion_error);
  }
}
