/*
 * Declares the typed binding for the object_detail_kenmerken layout. It exposes four views from
 * that layout (a gradient view, a header text, a LinearLayout container and a read-more text) and
 * three bindable values: an ads flag, an expand listener and a KenmerkenViewModel. The view fields
 * are final and set once, from the array of views the concrete subclass maps, while the bindable
 * values change through abstract setters that the subclass implements to schedule a rebind. The
 * static inflate and bind factories use DataBindingUtil's default component when the caller gives
 * none.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.features.kenmerken.viewmodel.KenmerkenViewModel;
import com.dalnoren.two.utils.view.FundaTextView;
import com.dalnoren.two.viewmodel.objectdetail.listeners.OnExpandListener;

public abstract class ObjectDetailKenmerkenBinding extends ViewDataBinding {
  @NonNull
  public final View gradient;

  @NonNull
  public final FundaTextView header;

  @NonNull
  public final LinearLayout kenmerkenView;

  @NonNull
  public final FundaTextView readMore;

  /**
   * Boxed, so it can be null; the subclass unboxes it with safeUnbox, which turns null into false.
   */
  @Bindable
  public Boolean mAdsEnabled;

  /**
   * Like the other bindable fields, writing this directly bypasses the setter's dirty flag, so no
   * rebind is scheduled.
   */
  @Bindable
  public OnExpandListener mExpandListener;

  @Bindable
  public KenmerkenViewModel mViewModel;

  /**
   * The view arguments arrive in the order gradient, header, container, read-more. The subclass
   * passes them from fixed slots of its mapped array, so this order and those slots must stay in
   * step.
   */
  public ObjectDetailKenmerkenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View gradient, FundaTextView header, LinearLayout kenmerkenView,
      FundaTextView readMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradient = gradient;
    this.header = header;
    this.kenmerkenView = kenmerkenView;
    this.readMore = readMore;
  }

  public abstract void setAdsEnabled(@Nullable Boolean adsEnabled);

  @Nullable
  public Boolean getAdsEnabled() {
    return mAdsEnabled;
  }

  public abstract void setExpandListener(@Nullable OnExpandListener expandListener);

  @Nullable
  public OnExpandListener getExpandListener() {
    return mExpandListener;
  }

  public abstract void setViewModel(@Nullable KenmerkenViewModel viewModel);

  @Nullable
  public KenmerkenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ObjectDetailKenmerkenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ObjectDetailKenmerkenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns the typed binding.
    return ViewDataBinding.<ObjectDetailKenmerkenBinding>inflateInternal(inflater, R.layout.object_detail_kenmerken, root, attachToRoot, component);
  }

  @NonNull
  public static ObjectDetailKenmerkenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ObjectDetailKenmerkenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and left detached, for the caller to add.
    return ViewDataBinding.<ObjectDetailKenmerkenBinding>inflateInternal(inflater, R.layout.object_detail_kenmerken, null, false, component);
  }

  public static ObjectDetailKenmerkenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ObjectDetailKenmerkenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from object_detail_kenmerken.
    return (ObjectDetailKenmerkenBinding)bind(component, view, R.layout.object_detail_kenmerken);
  }
}
