/*
 * Declares the binding contract for the woningtype_child layout: two view references, three
 * nullable bound variables with getters, and static factories that inflate or attach the layout.
 * Every inflate overload ends in inflateInternal with R.layout.woningtype_child, and the
 * two-argument bind casts the base bind result for that layout. The abstract setters are where the
 * concrete subclass writes the public fields and schedules view updates. Each getter returns
 * whatever was last set, or null before any setter ran.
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
import com.dalnoren.two.view.objectdetail.RichTextLinesView;
import com.dalnoren.two.viewmodel.objectdetail.WoningTypeChildViewModel;
import com.dalnoren.two.viewmodel.objectdetail.handlers.WoningTypesHandler;
import com.dalnoren.two.viewmodel.objectdetail.listeners.OnWoningTypeChildClickListener;

public abstract class WoningtypeChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clickableIndicatorIcon;

  @NonNull
  public final RichTextLinesView textviewInfo;

  /**
   * Public and non-final, so the subclass setters can assign it directly. It starts null.
   */
  @Bindable
  public WoningTypesHandler mHandler;

  @Bindable
  public WoningTypeChildViewModel mViewModel;

  @Bindable
  public OnWoningTypeChildClickListener mWoningTypeChildClickListener;

  public WoningtypeChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clickableIndicatorIcon, RichTextLinesView textviewInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableIndicatorIcon = clickableIndicatorIcon;
    this.textviewInfo = textviewInfo;
  }

  public abstract void setHandler(@Nullable WoningTypesHandler handler);

  public abstract void setViewModel(@Nullable WoningTypeChildViewModel viewModel);

  public abstract void setWoningTypeChildClickListener(
      @Nullable OnWoningTypeChildClickListener woningTypeChildClickListener);

  @Nullable
  public WoningTypesHandler getHandler() {
    return mHandler;
  }

  @Nullable
  public WoningTypeChildViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public OnWoningTypeChildClickListener getWoningTypeChildClickListener() {
    return mWoningTypeChildClickListener;
  }

  @NonNull
  public static WoningtypeChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When no component is given, the default one from DataBindingUtil is supplied; the same holds
    // for every non-deprecated factory.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WoningtypeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WoningtypeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated view comes back detached and
    // without parent layout params.
    return ViewDataBinding.<WoningtypeChildBinding>inflateInternal(inflater, R.layout.woningtype_child, null, false, component);
  }

  @NonNull
  @Deprecated
  public static WoningtypeChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WoningtypeChildBinding>inflateInternal(inflater, R.layout.woningtype_child, root, attachToRoot, component);
  }

  @NonNull
  public static WoningtypeChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WoningtypeChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type for the
    // given layout id.
    return (WoningtypeChildBinding)bind(component, view, R.layout.woningtype_child);
  }
}
