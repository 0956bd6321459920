/*
 * Abstract binding for the object_detail_map layout. It exposes the button_icon view and three
 * bindable variables: a map click listener, a neighbourhood click listener and a
 * DetailMapViewModel. A concrete subclass stores these variables and pushes them into the views.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.object_detail_map,
 * while bind attaches to a view that is already inflated. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The setters are abstract so the subclass can record
 * which variable changed before it schedules a rebind; the getters only return the stored fields.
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
import com.dalnoren.two.viewmodel.objectdetail.DetailMapViewModel;

public abstract class ObjectDetailMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonIcon;

  /**
   * Backing fields are public for the subclass to write; read them through the getters, because
   * assigning them directly skips the change marking done in the setters.
   */
  @Bindable
  public View.OnClickListener mOnMapClickListener;

  @Bindable
  public View.OnClickListener mOnNeighbourhoodClickListener;

  @Bindable
  public DetailMapViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the subclass passes
   * 0.
   */
  public ObjectDetailMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonIcon = buttonIcon;
  }

  public abstract void setOnMapClickListener(@Nullable View.OnClickListener onMapClickListener);

  @Nullable
  public View.OnClickListener getOnMapClickListener() {
    return mOnMapClickListener;
  }

  public abstract void setOnNeighbourhoodClickListener(
      @Nullable View.OnClickListener onNeighbourhoodClickListener);

  @Nullable
  public View.OnClickListener getOnNeighbourhoodClickListener() {
    return mOnNeighbourhoodClickListener;
  }

  public abstract void setViewModel(@Nullable DetailMapViewModel viewModel);

  @Nullable
  public DetailMapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ObjectDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated component overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjectDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ObjectDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot false, root
    // only supplies layout params.
    return ViewDataBinding.<ObjectDetailMapBinding>inflateInternal(inflater, R.layout.object_detail_map, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ObjectDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ObjectDetailMapBinding>inflateInternal(inflater, R.layout.object_detail_map, null, false, component);
  }

  public static ObjectDetailMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ObjectDetailMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from object_detail_map, since the lookup is keyed by
    // that layout id.
    return (ObjectDetailMapBinding)bind(component, view, R.layout.object_detail_map);
  }
}
