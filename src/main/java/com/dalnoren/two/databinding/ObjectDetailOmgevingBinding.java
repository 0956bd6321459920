/*
 * Abstract binding for the object_detail_omgeving layout. It exposes the expand button, the
 * gradient overlay, the outer container and the body text, plus two bindable variables: an
 * OnExpandListener and a NieuwbouwOmgevingViewModel. The concrete subclass uses these to set the
 * texts, to show or hide the expand controls and to set up collapsing. The inflate overloads end
 * in ViewDataBinding.inflateInternal with R.layout.object_detail_omgeving, and bind wraps a view
 * that is already inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.dalnoren.two.utils.view.FundaTextView;
import com.dalnoren.two.viewmodel.objectdetail.NieuwbouwOmgevingViewModel;
import com.dalnoren.two.viewmodel.objectdetail.listeners.OnExpandListener;

public abstract class ObjectDetailOmgevingBinding extends ViewDataBinding {
  @NonNull
  public final FundaTextView expandButton;

  @NonNull
  public final View gradient;

  @NonNull
  public final LinearLayout omgevingContainer;

  @NonNull
  public final FundaTextView omgevingText;

  /**
   * Listener handed to the collapse setup; it drives no view property itself.
   */
  @Bindable
  public OnExpandListener mExpandListener;

  @Bindable
  public NieuwbouwOmgevingViewModel mViewModel;

  /**
   * The subclass passes 0 observable fields and the four views taken from its bindings array.
   */
  public ObjectDetailOmgevingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FundaTextView expandButton, View gradient, LinearLayout omgevingContainer,
      FundaTextView omgevingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandButton = expandButton;
    this.gradient = gradient;
    this.omgevingContainer = omgevingContainer;
    this.omgevingText = omgevingText;
  }

  /**
   * Setters are abstract so the subclass can mark which variable changed before a rebind.
   */
  public abstract void setExpandListener(@Nullable OnExpandListener expandListener);

  @Nullable
  public OnExpandListener getExpandListener() {
    return mExpandListener;
  }

  public abstract void setViewModel(@Nullable NieuwbouwOmgevingViewModel viewModel);

  @Nullable
  public NieuwbouwOmgevingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ObjectDetailOmgevingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjectDetailOmgevingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ObjectDetailOmgevingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ObjectDetailOmgevingBinding>inflateInternal(inflater, R.layout.object_detail_omgeving, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ObjectDetailOmgevingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ObjectDetailOmgevingBinding>inflateInternal(inflater, R.layout.object_detail_omgeving, null, false, component);
  }

  public static ObjectDetailOmgevingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ObjectDetailOmgevingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from object_detail_omgeving, since the lookup is keyed by
    // that layout id.
    return (ObjectDetailOmgevingBinding)bind(component, view, R.layout.object_detail_omgeving);
  }
}
