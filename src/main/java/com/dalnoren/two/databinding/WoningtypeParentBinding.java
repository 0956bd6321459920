/*
 * Declares the binding contract for the woningtype_parent layout: four view references, four
 * nullable bound variables with getters, and static factories for inflating or attaching that
 * layout. Each inflate overload resolves to inflateInternal with R.layout.woningtype_parent.
 * DataBindingUtil's default component is filled in when none is passed. The concrete subclass
 * supplies the abstract setters, which assign the public fields that the getters return, so a
 * getter yields null until its setter has run.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.utils.view.FundaTextView;
import com.dalnoren.two.viewmodel.objectdetail.WoningTypeParentViewModel;
import com.dalnoren.two.viewmodel.objectdetail.handlers.WoningTypesHandler;
import com.dalnoren.two.viewmodel.objectdetail.listeners.OnExpandListener;
import com.dalnoren.two.viewmodel.objectdetail.listeners.OnWoningTypeChildClickListener;

public abstract class WoningtypeParentBinding extends ViewDataBinding {
  /**
   * All four view fields are final and are assigned exactly once in the constructor from what the
   * subclass passes in, so they cannot be swapped after creation.
   */
  @NonNull
  public final ImageView clickableIndicatorIcon;

  @NonNull
  public final FundaTextView textViewTitle;

  @NonNull
  public final FundaTextView woningChildCounter;

  @NonNull
  public final LinearLayout woningtypesContainer;

  @Bindable
  public WoningTypeParentViewModel mViewModel;

  @Bindable
  public OnWoningTypeChildClickListener mWoningTypeChildClickListener;

  @Bindable
  public OnExpandListener mWoningTypeParentExpandListener;

  @Bindable
  public WoningTypesHandler mWoningTypesHandler;

  public WoningtypeParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clickableIndicatorIcon, FundaTextView textViewTitle, FundaTextView woningChildCounter,
      LinearLayout woningtypesContainer) {
    // The base constructor runs first with the local observable field count, before the view
    // fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableIndicatorIcon = clickableIndicatorIcon;
    this.textViewTitle = textViewTitle;
    this.woningChildCounter = woningChildCounter;
    this.woningtypesContainer = woningtypesContainer;
  }

  /**
   * Each setter is implemented in the subclass, which assigns the field, ORs its own dirty bit,
   * notifies the property and requests a rebind.
   */
  public abstract void setViewModel(@Nullable WoningTypeParentViewModel viewModel);

  public abstract void setWoningTypeChildClickListener(
      @Nullable OnWoningTypeChildClickListener woningTypeChildClickListener);

  public abstract void setWoningTypeParentExpandListener(
      @Nullable OnExpandListener woningTypeParentExpandListener);

  public abstract void setWoningTypesHandler(@Nullable WoningTypesHandler woningTypesHandler);

  @Nullable
  public WoningTypeParentViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public OnWoningTypeChildClickListener getWoningTypeChildClickListener() {
    return mWoningTypeChildClickListener;
  }

  @Nullable
  public OnExpandListener getWoningTypeParentExpandListener() {
    return mWoningTypeParentExpandListener;
  }

  @Nullable
  public WoningTypesHandler getWoningTypesHandler() {
    return mWoningTypesHandler;
  }

  @NonNull
  public static WoningtypeParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WoningtypeParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload, which inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WoningtypeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WoningtypeParentBinding>inflateInternal(inflater, R.layout.woningtype_parent, null, false, component);
  }

  @NonNull
  @Deprecated
  public static WoningtypeParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true with a non-null root adds the inflated view to that parent, as
    // LayoutInflater.inflate does.
    return ViewDataBinding.<WoningtypeParentBinding>inflateInternal(inflater, R.layout.woningtype_parent, root, attachToRoot, component);
  }

  @NonNull
  public static WoningtypeParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WoningtypeParentBinding bind(@NonNull View view, @Nullable Object component) {
    // Connects a binding to a view already inflated from woningtype_parent. The cast narrows the
    // base type returned by bind.
    return (WoningtypeParentBinding)bind(component, view, R.layout.woningtype_parent);
  }
}
