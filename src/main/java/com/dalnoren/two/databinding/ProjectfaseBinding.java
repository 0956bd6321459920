/*
 * Holds the views of the projectfase layout: three plain views, topLine, circleView and
 * bottomLine, handed in by the subclass constructor, a bindable FaseViewModel field with a getter,
 * and an abstract setter that the concrete binding implements. The inflate overloads and bind pass
 * R.layout.projectfase to ViewDataBinding and fill in DataBindingUtil.getDefaultComponent() when
 * no component is given.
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
import com.dalnoren.two.viewmodel.objectdetail.NieuwbouwProjectFaseViewModel;

public abstract class ProjectfaseBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View circleView;

  @NonNull
  public final View topLine;

  /**
   * Set through the concrete setViewModel; the getter returns it as it is, so it stays null until
   * a view model is set.
   */
  @Bindable
  public NieuwbouwProjectFaseViewModel.FaseViewModel mViewModel;

  /**
   * The views arrive in the order bottomLine, circleView, topLine and are stored as given;
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks.
   */
  public ProjectfaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, View circleView, View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.circleView = circleView;
    this.topLine = topLine;
  }

  public abstract void setViewModel(
      @Nullable NieuwbouwProjectFaseViewModel.FaseViewModel viewModel);

  @Nullable
  public NieuwbouwProjectFaseViewModel.FaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProjectfaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProjectfaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProjectfaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProjectfaseBinding>inflateInternal(inflater, R.layout.projectfase, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProjectfaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProjectfaseBinding>inflateInternal(inflater, R.layout.projectfase, null, false, component);
  }

  /**
   * Uses the default component, as the single-argument inflate does.
   */
  public static ProjectfaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProjectfaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProjectfaseBinding)bind(component, view, R.layout.projectfase);
  }
}
