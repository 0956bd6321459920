/*
 * Declares the binding type for the detail_maptype_selector layout. It holds the layout's views as
 * final fields, filled once by the constructor, and one bindable click handler whose setter is
 * left to a subclass. Callers get an instance through the inflate or bind entry points, which all
 * resolve R.layout.detail_maptype_selector.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.features.detailmap.presenters.DetailMapToggleClickHandler;
import com.dalnoren.two.utils.view.FundaTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class DetailMaptypeSelectorBinding extends ViewDataBinding {
  @NonNull
  public static DetailMaptypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component, DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailMaptypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has LayoutInflater's meaning: true adds the inflated root to root, while false
    // uses root only for layout params.
    return ViewDataBinding.<DetailMaptypeSelectorBinding>inflateInternal(inflater, R.layout.detail_maptype_selector, root, attachToRoot, component);
  }

  @NonNull
  public static DetailMaptypeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailMaptypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller must place the returned root view.
    return ViewDataBinding.<DetailMaptypeSelectorBinding>inflateInternal(inflater, R.layout.detail_maptype_selector, null, false, component);
  }

  public static DetailMaptypeSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailMaptypeSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast assumes the binding created for it
    // is of this type.
    return (DetailMaptypeSelectorBinding)bind(component, view, R.layout.detail_maptype_selector);
  }

  /**
   * The view fields are non-null and final, set from the constructor arguments: four ImageButtons
   * (default, kadaster, satellite, terrain), each with a FundaTextView label, plus the
   * FloatingActionButton, the ConstraintLayout mapTypeSelection and textView13.
   */
  @NonNull
  public final ImageButton mapTypeDefault;

  @NonNull
  public final FundaTextView mapTypeDefaultText;

  @NonNull
  public final FloatingActionButton mapTypeFAB;

  @NonNull
  public final ImageButton mapTypeKadaster;

  @NonNull
  public final FundaTextView mapTypeKadasterText;

  @NonNull
  public final ImageButton mapTypeSatellite;

  @NonNull
  public final FundaTextView mapTypeSatelliteText;

  @NonNull
  public final ConstraintLayout mapTypeSelection;

  @NonNull
  public final ImageButton mapTypeTerrain;

  @NonNull
  public final FundaTextView mapTypeTerrainText;

  @NonNull
  public final FundaTextView textView13;

  /**
   * Returns null until a handler has been assigned.
   */
  @Nullable
  public DetailMapToggleClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Left abstract so the implementing class can flag the new handler and schedule a rebind.
   */
  public abstract void setClickHandler(@Nullable DetailMapToggleClickHandler clickHandler);

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots. The view arguments
   * are stored, in order, in the matching fields, with no null checks.
   */
  public DetailMaptypeSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton mapTypeDefault, FundaTextView mapTypeDefaultText,
      FloatingActionButton mapTypeFAB, ImageButton mapTypeKadaster,
      FundaTextView mapTypeKadasterText, ImageButton mapTypeSatellite,
      FundaTextView mapTypeSatelliteText, ConstraintLayout mapTypeSelection,
      ImageButton mapTypeTerrain, FundaTextView mapTypeTerrainText, FundaTextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapTypeDefault = mapTypeDefault;
    this.mapTypeDefaultText = mapTypeDefaultText;
    this.mapTypeFAB = mapTypeFAB;
    this.mapTypeKadaster = mapTypeKadaster;
    this.mapTypeKadasterText = mapTypeKadasterText;
    this.mapTypeSatellite = mapTypeSatellite;
    this.mapTypeSatelliteText = mapTypeSatelliteText;
    this.mapTypeSelection = mapTypeSelection;
    this.mapTypeTerrain = mapTypeTerrain;
    this.mapTypeTerrainText = mapTypeTerrainText;
    this.textView13 = textView13;
  }

  /**
   * Backs getClickHandler. Write it through setClickHandler so the views are rebound.
   */
  @Bindable
  public DetailMapToggleClickHandler mClickHandler;
}
