/*
 * Declares the typed binding for the object_insight layout. It holds the icon, label and sub-label
 * views plus a bindable ObjectInsight, and leaves setViewModel to a subclass that pushes the
 * insight into those views. Every inflate overload ends in inflateInternal with
 * R.layout.object_insight, and bind casts the binding found for an already inflated view.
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
import com.dalnoren.two.features.objectinsights.ObjectInsight;
import com.dalnoren.two.utils.view.FundaTextView;

public abstract class ObjectInsightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView insightIcon;

  @NonNull
  public final FundaTextView insightLabel;

  @NonNull
  public final FundaTextView insightSubLabel;

  /**
   * Backs getViewModel; the subclass's setViewModel stores into it before requesting a rebind.
   */
  @Bindable
  public ObjectInsight mViewModel;

  public ObjectInsightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView insightIcon, FundaTextView insightLabel, FundaTextView insightSubLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.insightIcon = insightIcon;
    this.insightLabel = insightLabel;
    this.insightSubLabel = insightSubLabel;
  }

  public abstract void setViewModel(@Nullable ObjectInsight viewModel);

  @Nullable
  public ObjectInsight getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ObjectInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjectInsightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ObjectInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ObjectInsightBinding>inflateInternal(inflater, R.layout.object_insight, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ObjectInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ObjectInsightBinding>inflateInternal(inflater, R.layout.object_insight, null, false, component);
  }

  public static ObjectInsightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ObjectInsightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from object_insight.
    return (ObjectInsightBinding)bind(component, view, R.layout.object_insight);
  }
}
