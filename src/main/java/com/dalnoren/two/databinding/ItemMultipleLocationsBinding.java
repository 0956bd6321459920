/*
 * Binds a row of the multiple-locations list: it exposes the row's root LinearLayout as parent,
 * its FundaTextView as option, and one bindable SearchLocation. Inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_multiple_locations, bind overloads in
 * ViewDataBinding.bind, falling back to DataBindingUtil's default component. The location is
 * changed through the abstract setSelectedLocation, which the subclass implements to mark itself
 * dirty and request a rebind.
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
import com.dalnoren.two.features.multiplelocation.model.SearchLocation;
import com.dalnoren.two.utils.view.FundaTextView;

public abstract class ItemMultipleLocationsBinding extends ViewDataBinding {
  /**
   * Text view that shows the location's label; set once in the constructor.
   */
  @NonNull
  public final FundaTextView option;

  /**
   * Holds the row's root view, as the subclass passes its root slot here.
   */
  @NonNull
  public final LinearLayout parent;

  /**
   * Set it through setSelectedLocation; a direct write does not refresh the option text.
   */
  @Bindable
  public SearchLocation mSelectedLocation;

  public ItemMultipleLocationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FundaTextView option, LinearLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.option = option;
    this.parent = parent;
  }

  public abstract void setSelectedLocation(@Nullable SearchLocation selectedLocation);

  @Nullable
  public SearchLocation getSelectedLocation() {
    return mSelectedLocation;
  }

  @NonNull
  public static ItemMultipleLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMultipleLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used for layout params; attachToRoot decides whether the row is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMultipleLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultipleLocationsBinding>inflateInternal(inflater, R.layout.item_multiple_locations, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMultipleLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemMultipleLocationsBinding>inflateInternal(inflater, R.layout.item_multiple_locations, null, false, component);
  }

  public static ItemMultipleLocationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMultipleLocationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the library builds the binding matching this layout id.
    return (ItemMultipleLocationsBinding)bind(component, view, R.layout.item_multiple_locations);
  }
}
