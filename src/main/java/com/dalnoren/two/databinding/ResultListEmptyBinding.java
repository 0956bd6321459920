/*
 * Typed handle for the result_list_empty layout. It holds references to an icon and two text
 * views, plus one bindable HomeScreenErrorViewModel whose setter is left abstract for the
 * subclass. All inflate and bind overloads lead to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.result_list_empty, and the forms without a component pass
 * DataBindingUtil's default one.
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
import com.dalnoren.two.features.homescreen.HomeScreenErrorViewModel;
import com.dalnoren.two.utils.view.FundaTextView;

@SuppressWarnings("unchecked")
public abstract class ResultListEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView noResultIcon;

  @NonNull
  public final FundaTextView noResultText;

  @NonNull
  public final FundaTextView noResultTitle;

  @Bindable
  public HomeScreenErrorViewModel mViewModel;

  /**
   * _localFieldCount is handed straight to ViewDataBinding; the view arguments are stored in the
   * final fields as given.
   */
  public ResultListEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView noResultIcon, FundaTextView noResultText, FundaTextView noResultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noResultIcon = noResultIcon;
    this.noResultText = noResultText;
    this.noResultTitle = noResultTitle;
  }

  /**
   * Declared here but implemented by the subclass, which also marks the value dirty and asks for a
   * rebind; getViewModel just returns the last value stored.
   */
  public abstract void setViewModel(@Nullable HomeScreenErrorViewModel viewModel);

  @Nullable
  public HomeScreenErrorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ResultListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResultListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the caller must add the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ResultListEmptyBinding>inflateInternal(inflater, R.layout.result_list_empty, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ResultListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResultListEmptyBinding>inflateInternal(inflater, R.layout.result_list_empty, root, attachToRoot, component);
  }

  public static ResultListEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultListEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view already inflated from this layout id and casts it to this type.
    return (ResultListEmptyBinding)bind(component, view, R.layout.result_list_empty);
  }
}
