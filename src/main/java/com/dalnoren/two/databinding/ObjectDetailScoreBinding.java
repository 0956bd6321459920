/*
 * Holds the score container and title views of the object_detail_score layout, plus two bound
 * variables: a score update listener and an object score view model. It provides static factories
 * that inflate that layout or bind an existing view. Overloads without a component argument
 * substitute DataBindingUtil's default component and delegate to those that take one, which
 * resolve the layout id. The setters are abstract and are implemented by a subclass that forwards
 * both variables to the container together.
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
import com.dalnoren.two.features.objectscore.ObjectScoreUpdateListener;
import com.dalnoren.two.features.objectscore.ObjectScoreViewModel;
import com.dalnoren.two.utils.view.FundaTextView;

public abstract class ObjectDetailScoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout scoreContainer;

  @NonNull
  public final FundaTextView scoreTitle;

  /**
   * Kept beside the view model; the subclass passes the pair together whenever either one changes.
   */
  @Bindable
  public ObjectScoreUpdateListener mScoreUpdateListener;

  @Bindable
  public ObjectScoreViewModel mViewModel;

  /**
   * Stores the views the subclass located in the inflated hierarchy; neither is looked up again
   * afterwards.
   */
  public ObjectDetailScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout scoreContainer, FundaTextView scoreTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreContainer = scoreContainer;
    this.scoreTitle = scoreTitle;
  }

  public abstract void setScoreUpdateListener(@Nullable ObjectScoreUpdateListener scoreUpdateListener);

  @Nullable
  public ObjectScoreUpdateListener getScoreUpdateListener() {
    return mScoreUpdateListener;
  }

  public abstract void setViewModel(@Nullable ObjectScoreViewModel viewModel);

  @Nullable
  public ObjectScoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ObjectDetailScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjectDetailScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ObjectDetailScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout params and becomes the parent of the inflated views
    // if attachToRoot is true.
    return ViewDataBinding.<ObjectDetailScoreBinding>inflateInternal(inflater, R.layout.object_detail_score, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ObjectDetailScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ObjectDetailScoreBinding>inflateInternal(inflater, R.layout.object_detail_score, null, false, component);
  }

  public static ObjectDetailScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ObjectDetailScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from object_detail_score.
    return (ObjectDetailScoreBinding)bind(component, view, R.layout.object_detail_score);
  }
}
