/*
 * Declares the typed handle for the filter_location layout. It holds a navigation icon, a location
 * icon, a main label, a secondary label and a bindable ZoekBoxLabelViewModel. The static inflate
 * and bind overloads all reach ViewDataBinding with the filter_location layout id, using the
 * default component when none is given. The subclass implements setViewModel, which decides when
 * the views are refreshed.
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
import com.dalnoren.two.features.zoekboxlabel.ZoekBoxLabelViewModel;
import com.dalnoren.two.utils.view.FundaTextView;

/**
 * Exposes the four layout views as final fields, so callers reach them without findViewById.
 */
public abstract class FilterLocationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView filterNavigationIcon;

  @NonNull
  public final ImageView locationFilterIcon;

  @NonNull
  public final FundaTextView locationFilterMainLabel;

  @NonNull
  public final FundaTextView locationFilterSecondaryLabel;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns it unchanged, so it may be
   * null.
   */
  @Bindable
  public ZoekBoxLabelViewModel mViewModel;

  /**
   * Receives the views the subclass has already mapped out of the inflated layout, in the order
   * navigation icon, location icon, main label, secondary label.
   */
  public FilterLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView filterNavigationIcon, ImageView locationFilterIcon,
      FundaTextView locationFilterMainLabel, FundaTextView locationFilterSecondaryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterNavigationIcon = filterNavigationIcon;
    this.locationFilterIcon = locationFilterIcon;
    this.locationFilterMainLabel = locationFilterMainLabel;
    this.locationFilterSecondaryLabel = locationFilterSecondaryLabel;
  }

  public abstract void setViewModel(@Nullable ZoekBoxLabelViewModel viewModel);

  @Nullable
  public ZoekBoxLabelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FilterLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the returned root to a view
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method, both using the filter_location
    // layout id.
    return ViewDataBinding.<FilterLocationBinding>inflateInternal(inflater, R.layout.filter_location, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FilterLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the inflated view gets no layout parameters
    // from a parent.
    return ViewDataBinding.<FilterLocationBinding>inflateInternal(inflater, R.layout.filter_location, null, false, component);
  }

  public static FilterLocationBinding bind(@NonNull View view) {
    // Binds an already inflated filter_location view instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the filter_location layout id through the given component and
    // narrows it to this type.
    return (FilterLocationBinding)bind(component, view, R.layout.filter_location);
  }
}
