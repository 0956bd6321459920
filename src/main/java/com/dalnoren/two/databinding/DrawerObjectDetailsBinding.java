/*
 * Gives typed access to the views of the object details drawer layout, and holds the POIViewModel
 * that the layout is bound to. The view model is supplied through the abstract setViewModel, which
 * a concrete subclass implements. It is read back through getViewModel, which returns the stored
 * field and is null until a model is set. The inflate and bind overloads all end in
 * inflateInternal or bind with the drawer_object_details layout id, using the default component
 * unless the caller gives one.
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
import com.dalnoren.two.features.pointsofinterest.viewmodel.POIViewModel;
import com.dalnoren.two.utils.view.FundaTextView;

public abstract class DrawerObjectDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout drawerHandle;

  @NonNull
  public final FundaTextView mainIcon;

  @NonNull
  public final FundaTextView objectTitle;

  @NonNull
  public final LinearLayout richTextLinesContainer;

  /**
   * Nothing in this class writes this field, and getViewModel returns it unchanged. setViewModel
   * is the declared way to supply it.
   */
  @Bindable
  public POIViewModel mViewModel;

  /**
   * The subclass must pass the five views in this alphabetical order. The two LinearLayouts share
   * a type, and so do the two text views, so a swap would compile yet bind the wrong view.
   */
  public DrawerObjectDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayout drawerHandle, FundaTextView mainIcon,
      FundaTextView objectTitle, LinearLayout richTextLinesContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.drawerHandle = drawerHandle;
    this.mainIcon = mainIcon;
    this.objectTitle = objectTitle;
    this.richTextLinesContainer = richTextLinesContainer;
  }

  public abstract void setViewModel(@Nullable POIViewModel viewModel);

  @Nullable
  public POIViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DrawerObjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DrawerObjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerObjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DrawerObjectDetailsBinding>inflateInternal(inflater, R.layout.drawer_object_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DrawerObjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DrawerObjectDetailsBinding>inflateInternal(inflater, R.layout.drawer_object_details, null, false, component);
  }

  public static DrawerObjectDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerObjectDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DrawerObjectDetailsBinding)bind(component, view, R.layout.drawer_object_details);
  }
}
