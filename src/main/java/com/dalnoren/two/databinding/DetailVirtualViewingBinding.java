/*
 * Declares typed view handles and a view-model slot for the detail_virtual_viewing layout, plus
 * static factories that inflate the layout or attach to a view already inflated from it. The
 * factories without a component argument supply DataBindingUtil's default component and delegate
 * to the component-taking overloads. Those end in ViewDataBinding.inflateInternal or bind with
 * this layout id and return this type. setViewModel is abstract, so the concrete subclass decides
 * how a new model is applied to the views.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.features.virtualviewing.VirtualViewingModel;

public abstract class DetailVirtualViewingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final ImageView infoView;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final ImageView virtualViewingImage;

  @NonNull
  public final TextView virtualViewingLink;

  @NonNull
  public final TextView virtualViewingTitle;

  @Bindable
  public VirtualViewingModel mViewModel;

  /**
   * The caller passes views already resolved and cast, in this parameter order. _localFieldCount
   * is forwarded to ViewDataBinding unchanged.
   */
  public DetailVirtualViewingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout descriptionContainer, ImageView infoView, ImageView liveIcon,
      ImageView virtualViewingImage, TextView virtualViewingLink, TextView virtualViewingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionContainer = descriptionContainer;
    this.infoView = infoView;
    this.liveIcon = liveIcon;
    this.virtualViewingImage = virtualViewingImage;
    this.virtualViewingLink = virtualViewingLink;
    this.virtualViewingTitle = virtualViewingTitle;
  }

  public abstract void setViewModel(@Nullable VirtualViewingModel viewModel);

  @Nullable
  public VirtualViewingModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DetailVirtualViewingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailVirtualViewingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailVirtualViewingBinding>inflateInternal(inflater, R.layout.detail_virtual_viewing, null, false, component);
  }

  @NonNull
  public static DetailVirtualViewingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailVirtualViewingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailVirtualViewingBinding>inflateInternal(inflater, R.layout.detail_virtual_viewing, root, attachToRoot, component);
  }

  public static DetailVirtualViewingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailVirtualViewingBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view must come from
    // detail_virtual_viewing.
    return (DetailVirtualViewingBinding)bind(component, view, R.layout.detail_virtual_viewing);
  }
}
