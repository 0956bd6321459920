/*
 * Base binding for the category_banner layout. It holds one bindable UnifiedBannerViewModel and
 * exposes no public view fields. The inflate overloads resolve to ViewDataBinding.inflateInternal
 * with R.layout.category_banner, and the bind overloads resolve to ViewDataBinding.bind. Where no
 * component is given, DataBindingUtil's default component is used. setViewModel is left to the
 * subclass, which keeps its bound views private.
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
import com.dalnoren.two.features.unifiedbanner.UnifiedBannerViewModel;

abstract public class CategoryBannerBinding extends ViewDataBinding {
  /**
   * Writing this field directly skips the dirty marking that setViewModel does, so the views are
   * not refreshed.
   */
  @Bindable
  public UnifiedBannerViewModel mViewModel;

  /**
   * Stores no views; _localFieldCount only reaches the base class.
   */
  public CategoryBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable UnifiedBannerViewModel viewModel);

  @Nullable
  public UnifiedBannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CategoryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryBannerBinding>inflateInternal(inflater, R.layout.category_banner, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent; the caller attaches getRoot().
   */
  @NonNull
  @Deprecated
  public static CategoryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryBannerBinding>inflateInternal(inflater, R.layout.category_banner, null, false, component);
  }

  public static CategoryBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be a category_banner root, or the cast fails.
   */
  @Deprecated
  public static CategoryBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (CategoryBannerBinding)bind(component, view, R.layout.category_banner);
  }
}
