/*
 * Abstract binding for the object_detail_object_insights layout. It exposes the insights
 * container, the section title and the separator view, plus one bindable
 * ObjectInsightsSectionModel. The concrete subclass records changes to that model and writes its
 * section title into the title view. The inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.object_detail_object_insights, and bind wraps a view that is already inflated.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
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
import com.dalnoren.two.features.objectinsights.ObjectInsightsSectionModel;
import com.dalnoren.two.utils.view.FundaTextView;

public abstract class ObjectDetailObjectInsightsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout insightsLayout;

  @NonNull
  public final FundaTextView objectInsightsSectionTitle;

  @NonNull
  public final View separator1;

  @Bindable
  public ObjectInsightsSectionModel mViewModel;

  /**
   * The subclass passes 0 observable fields and the three views taken from its bindings array.
   */
  public ObjectDetailObjectInsightsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout insightsLayout, FundaTextView objectInsightsSectionTitle,
      View separator1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.insightsLayout = insightsLayout;
    this.objectInsightsSectionTitle = objectInsightsSectionTitle;
    this.separator1 = separator1;
  }

  /**
   * Abstract so the subclass can mark the model dirty and schedule a rebind; the getter just
   * returns the field.
   */
  public abstract void setViewModel(@Nullable ObjectInsightsSectionModel viewModel);

  @Nullable
  public ObjectInsightsSectionModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ObjectDetailObjectInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjectDetailObjectInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ObjectDetailObjectInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<ObjectDetailObjectInsightsBinding>inflateInternal(inflater, R.layout.object_detail_object_insights, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ObjectDetailObjectInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ObjectDetailObjectInsightsBinding>inflateInternal(inflater, R.layout.object_detail_object_insights, null, false, component);
  }

  public static ObjectDetailObjectInsightsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ObjectDetailObjectInsightsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from object_detail_object_insights, since the lookup is keyed
    // by that layout id.
    return (ObjectDetailObjectInsightsBinding)bind(component, view, R.layout.object_detail_object_insights);
  }
}
