/*
 * Declares the typed holder for the map sticky search bar layout. It holds three text views passed
 * in by a subclass constructor, plus a bindable view model whose setter the subclass supplies. The
 * static inflate and bind overloads are the entry points. The shorter ones fill in
 * DataBindingUtil's default component and delegate to the deprecated ones, which inflate or bind
 * R.layout.map_sticky_search_bar.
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
import com.dalnoren.two.utils.view.FundaTextView;
import com.dalnoren.two.viewmodel.StickySearchBarViewModel;

public abstract class MapStickySearchBarBinding extends ViewDataBinding {
  @NonNull
  public final FundaTextView filterCount;

  @NonNull
  public final FundaTextView filtersText;

  @NonNull
  public final FundaTextView priceTextView;

  @Bindable
  public StickySearchBarViewModel mViewModel;

  public MapStickySearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FundaTextView filterCount, FundaTextView filtersText, FundaTextView priceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterCount = filterCount;
    this.filtersText = filtersText;
    this.priceTextView = priceTextView;
  }

  public abstract void setViewModel(@Nullable StickySearchBarViewModel viewModel);

  @Nullable
  public StickySearchBarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MapStickySearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; root and attachToRoot have the same meaning as
    // in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapStickySearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapStickySearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapStickySearchBarBinding>inflateInternal(inflater, R.layout.map_sticky_search_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MapStickySearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<MapStickySearchBarBinding>inflateInternal(inflater, R.layout.map_sticky_search_bar, null, false, component);
  }

  public static MapStickySearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapStickySearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding class, and the cast assumes view is the root
    // of that layout.
    return (MapStickySearchBarBinding)bind(component, view, R.layout.map_sticky_search_bar);
  }
}
