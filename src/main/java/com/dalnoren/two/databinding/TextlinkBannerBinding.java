/*
 * Declares the typed handle for the textlink_banner layout: it exposes no view fields, only a
 * bindable UnifiedBannerViewModel slot with its getter, plus static factories. Each inflate
 * overload ends in ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind,
 * both with R.layout.textlink_banner. The returned object is the concrete subclass, which
 * implements setViewModel and keeps its bound views private.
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

public abstract class TextlinkBannerBinding extends ViewDataBinding {
  /**
   * Read back by getViewModel; it stays null until setViewModel has been called.
   */
  @Bindable
  public UnifiedBannerViewModel mViewModel;

  public TextlinkBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable UnifiedBannerViewModel viewModel);

  @Nullable
  public UnifiedBannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TextlinkBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextlinkBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextlinkBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextlinkBannerBinding>inflateInternal(inflater, R.layout.textlink_banner, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container.
   */
  @NonNull
  @Deprecated
  public static TextlinkBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TextlinkBannerBinding>inflateInternal(inflater, R.layout.textlink_banner, null, false, component);
  }

  public static TextlinkBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on view belonging to the textlink_banner layout.
   */
  @Deprecated
  public static TextlinkBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (TextlinkBannerBinding)bind(component, view, R.layout.textlink_banner);
  }
}
