/*
 * Declares the typed binding for the poi_bottom_sheet layout. The layout embeds two included
 * layouts, exposed as their own bindings poiDetails and poiDrawer, and carries one bindable
 * BottomDrawerVM. setPoiBottomSheet is left to a subclass. All the static inflate overloads reach
 * inflateInternal with R.layout.poi_bottom_sheet, and bind recovers the binding for a view already
 * inflated from that layout.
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
import com.dalnoren.two.features.pointsofinterest.viewmodel.BottomDrawerVM;

public abstract class PoiBottomSheetBinding extends ViewDataBinding {
  /**
   * Child binding for an included layout, handed in through the constructor and fixed for the
   * lifetime of this binding.
   */
  @NonNull
  public final DrawerObjectDetailsBinding poiDetails;

  @NonNull
  public final PoiOverviewDrawerBinding poiDrawer;

  /**
   * Backs getPoiBottomSheet; setPoiBottomSheet is abstract here, so a subclass decides how this
   * field is filled.
   */
  @Bindable
  public BottomDrawerVM mPoiBottomSheet;

  public PoiBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerObjectDetailsBinding poiDetails, PoiOverviewDrawerBinding poiDrawer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poiDetails = poiDetails;
    this.poiDrawer = poiDrawer;
  }

  public abstract void setPoiBottomSheet(@Nullable BottomDrawerVM poiBottomSheet);

  @Nullable
  public BottomDrawerVM getPoiBottomSheet() {
    return mPoiBottomSheet;
  }

  @NonNull
  public static PoiBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PoiBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PoiBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PoiBottomSheetBinding>inflateInternal(inflater, R.layout.poi_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PoiBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<PoiBottomSheetBinding>inflateInternal(inflater, R.layout.poi_bottom_sheet, null, false, component);
  }

  public static PoiBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PoiBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from poi_bottom_sheet.
    return (PoiBottomSheetBinding)bind(component, view, R.layout.poi_bottom_sheet);
  }
}
