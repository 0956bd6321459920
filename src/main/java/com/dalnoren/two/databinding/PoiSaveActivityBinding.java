/*
 * Declares the binding for the poi_save_activity layout: two public views, the main icon text view
 * and the save progress bar, plus a view model slot of type POISaveViewModel that getViewModel
 * reads. setViewModel is abstract, so a subclass decides how a new view model is stored and
 * rebound. Static inflate and bind overloads fill in DataBindingUtil's default component when none
 * is given. They hand the layout id to ViewDataBinding's inflateInternal or bind and cast the
 * result to this type.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.features.pointsofinterest.save.POISaveViewModel;
import com.dalnoren.two.utils.view.FundaTextView;

public abstract class PoiSaveActivityBinding extends ViewDataBinding {
  /**
   * Both view fields are final and are assigned only in the constructor from views the subclass
   * maps.
   */
  @NonNull
  public final FundaTextView mainIcon;

  @NonNull
  public final ProgressBar saveProgressBar;

  @Bindable
  public POISaveViewModel mViewModel;

  public PoiSaveActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FundaTextView mainIcon, ProgressBar saveProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainIcon = mainIcon;
    this.saveProgressBar = saveProgressBar;
  }

  @Nullable
  public POISaveViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass implementation stores the model, sets its dirty bit and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable POISaveViewModel viewModel);

  @NonNull
  public static PoiSaveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the Object-typed overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PoiSaveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static PoiSaveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and the view is attached to it only when attachToRoot is true.
    return ViewDataBinding.<PoiSaveActivityBinding>inflateInternal(inflater, R.layout.poi_save_activity, root, attachToRoot, component);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static PoiSaveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and left detached.
    return ViewDataBinding.<PoiSaveActivityBinding>inflateInternal(inflater, R.layout.poi_save_activity, null, false, component);
  }

  public static PoiSaveActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static PoiSaveActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from poi_save_activity.
    return (PoiSaveActivityBinding)bind(component, view, R.layout.poi_save_activity);
  }
}
