/*
 * Binds the cached suggestion header layout to one bindable SuggestionViewModel. It holds no view
 * fields of its own; inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.item_cached_suggestion_header and bind overloads in ViewDataBinding.bind, using
 * DataBindingUtil's default component when none is given. The view model is changed through the
 * abstract setViewModel, which the subclass implements to mark itself dirty and schedule a rebind.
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

public abstract class ItemCachedSuggestionHeaderBinding extends ViewDataBinding {
  /**
   * Writing this field directly bypasses setViewModel, so the header text would not be refreshed.
   */
  @Bindable
  public SuggestionViewModel mViewModel;

  /**
   * Takes no view arguments, because the only bound text view is kept privately by the subclass.
   */
  public ItemCachedSuggestionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SuggestionViewModel viewModel);

  @Nullable
  public SuggestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCachedSuggestionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCachedSuggestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params; attachToRoot decides whether the view is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCachedSuggestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCachedSuggestionHeaderBinding>inflateInternal(inflater, R.layout.item_cached_suggestion_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCachedSuggestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemCachedSuggestionHeaderBinding>inflateInternal(inflater, R.layout.item_cached_suggestion_header, null, false, component);
  }

  public static ItemCachedSuggestionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCachedSuggestionHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the binding returned is the one built for this layout id.
    return (ItemCachedSuggestionHeaderBinding)bind(component, view, R.layout.item_cached_suggestion_header);
  }
}
