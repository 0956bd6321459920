/*
 * Binds a stored search suggestion row with two text lines to one bindable SuggestionViewModel,
 * exposing both lines as firstLine and secondLine. Inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_search_stored_suggestion and bind overloads
 * in ViewDataBinding.bind, using DataBindingUtil's default component when none is given. The view
 * model is changed through the abstract setViewModel, which the subclass implements to set a dirty
 * bit and request a rebind.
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

public abstract class ItemSearchStoredSuggestionBinding extends ViewDataBinding {
  /**
   * Shows the view model's first line; assigned once in the constructor.
   */
  @NonNull
  public final FundaTextView firstLine;

  /**
   * Shows the view model's second line, and is also the only view whose text colour is bound.
   */
  @NonNull
  public final FundaTextView secondLine;

  /**
   * Assign through setViewModel; a direct write leaves both lines as they were.
   */
  @Bindable
  public SuggestionViewModel mViewModel;

  public ItemSearchStoredSuggestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FundaTextView firstLine, FundaTextView secondLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLine = firstLine;
    this.secondLine = secondLine;
  }

  public abstract void setViewModel(@Nullable SuggestionViewModel viewModel);

  @Nullable
  public SuggestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSearchStoredSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchStoredSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params; attachToRoot decides whether the row is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchStoredSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchStoredSuggestionBinding>inflateInternal(inflater, R.layout.item_search_stored_suggestion, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSearchStoredSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemSearchStoredSuggestionBinding>inflateInternal(inflater, R.layout.item_search_stored_suggestion, null, false, component);
  }

  public static ItemSearchStoredSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchStoredSuggestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the binding returned belongs to this layout id.
    return (ItemSearchStoredSuggestionBinding)bind(component, view, R.layout.item_search_stored_suggestion);
  }
}
