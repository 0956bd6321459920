/*
 * Binds the health status board layout: it exposes the messages container view and two bindable
 * variables, a StatusViewModel and a link-click listener. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.health_status_board, and both bind overloads end
 * in ViewDataBinding.bind, using DataBindingUtil's default component when the caller gives none.
 * Variables are changed through the abstract setters, which the concrete subclass implements to
 * mark its state dirty and schedule a rebind; the getters only read the fields back.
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
import com.dalnoren.two.utils.FundaRichTextView;
import com.dalnoren.two.viewmodel.StatusViewModel;

public abstract class HealthStatusBoardBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass locates in the inflated layout, so
   * it is never reassigned afterwards.
   */
  @NonNull
  public final LinearLayout messagesContainer;

  /**
   * Public so the subclass can write it, but assigning it directly skips the setter, so no dirty
   * bit is set and no rebind is requested.
   */
  @Bindable
  public StatusViewModel mViewModel;

  /**
   * Same rule as mViewModel: change it through setOnLinkClickListener, or the board is not
   * redrawn.
   */
  @Bindable
  public FundaRichTextView.OnLinkClickedListener mOnLinkClickListener;

  public HealthStatusBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout messagesContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messagesContainer = messagesContainer;
  }

  public abstract void setViewModel(@Nullable StatusViewModel viewModel);

  public abstract void setOnLinkClickListener(
      @Nullable FundaRichTextView.OnLinkClickedListener onLinkClickListener);

  @Nullable
  public StatusViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public FundaRichTextView.OnLinkClickedListener getOnLinkClickListener() {
    return mOnLinkClickListener;
  }

  @NonNull
  public static HealthStatusBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params of the root view are not resolved against
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HealthStatusBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false lets the root get the parent's layout params
    // without being added to it yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HealthStatusBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HealthStatusBoardBinding>inflateInternal(inflater, R.layout.health_status_board, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HealthStatusBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<HealthStatusBoardBinding>inflateInternal(inflater, R.layout.health_status_board, null, false, component);
  }

  public static HealthStatusBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HealthStatusBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library builds the binding that matches the given layout id.
    return (HealthStatusBoardBinding)bind(component, view, R.layout.health_status_board);
  }
}
