/*
 * Gives typed access to the three text views of the item_search_suggestion layout and holds the
 * SuggestionViewModel they display. Callers get an instance through the inflate or bind overloads.
 * Each of these ends in ViewDataBinding with this layout id, and the overloads without a component
 * argument pass DataBindingUtil's default component. The concrete subclass implements setViewModel
 * and writes the model's values into the views, while getViewModel only returns the field that
 * setter assigns.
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
import com.dalnoren.two.features.zoekbox.SuggestionViewModel;
import com.dalnoren.two.utils.view.FundaTextView;

public abstract class ItemSearchSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final FundaTextView firstLine;

  @NonNull
  public final FundaTextView secondLine;

  @NonNull
  public final FundaTextView totalCount;

  /**
   * Bindable, so the subclass can raise a property-change notification for this variable. It is
   * written by the subclass setter and read back by getViewModel.
   */
  @Bindable
  public SuggestionViewModel mViewModel;

  /**
   * Passes the root and the local field count to ViewDataBinding and keeps the views the subclass
   * has already located. The fields are final, so each binding stays tied to these three views for
   * its whole life.
   */
  public ItemSearchSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FundaTextView firstLine, FundaTextView secondLine, FundaTextView totalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.totalCount = totalCount;
  }

  public abstract void setViewModel(@Nullable SuggestionViewModel viewModel);

  @Nullable
  public SuggestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a null parent, attachToParent has no effect and the inflated root is returned
    // unattached.
    return ViewDataBinding.<ItemSearchSuggestionBinding>inflateInternal(inflater, R.layout.item_search_suggestion, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchSuggestionBinding>inflateInternal(inflater, R.layout.item_search_suggestion, null, false, component);
  }

  public static ItemSearchSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_search_suggestion, since the lookup is made
    // with that layout id.
    return (ItemSearchSuggestionBinding)bind(component, view, R.layout.item_search_suggestion);
  }
}
