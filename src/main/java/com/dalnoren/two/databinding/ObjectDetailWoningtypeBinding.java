/*
 * Declares the binding for the object_detail_woningtype layout. It exposes the parent container
 * view and four bindable variables: a view model, a child click listener, a parent expand listener
 * and a handler. It also offers static factories that inflate the layout or wrap an existing view.
 * The getters return the stored fields, while the abstract setters are left to a subclass that
 * applies them. Factory overloads without a component argument fill in DataBindingUtil's default
 * component and pass on to those that take one.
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
import com.dalnoren.two.viewmodel.objectdetail.WoningTypeViewModel;
import com.dalnoren.two.viewmodel.objectdetail.handlers.WoningTypesHandler;
import com.dalnoren.two.viewmodel.objectdetail.listeners.OnExpandListener;
import com.dalnoren.two.viewmodel.objectdetail.listeners.OnWoningTypeChildClickListener;

public abstract class ObjectDetailWoningtypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout woningParentContainer;

  /**
   * The bindable fields are public and can be assigned directly, but only the abstract setters
   * give a subclass a place to react to a new value.
   */
  @Bindable
  public WoningTypeViewModel mViewModel;

  @Bindable
  public OnWoningTypeChildClickListener mWoningTypeChildClickListener;

  @Bindable
  public OnExpandListener mWoningTypeParentExpandListener;

  @Bindable
  public WoningTypesHandler mWoningTypesHandler;

  /**
   * The container is handed in by the subclass after it has mapped the inflated views; it is not
   * looked up again.
   */
  public ObjectDetailWoningtypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout woningParentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.woningParentContainer = woningParentContainer;
  }

  /**
   * Each setter accepts null, as its parameter annotation allows.
   */
  public abstract void setViewModel(@Nullable WoningTypeViewModel viewModel);

  @Nullable
  public WoningTypeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setWoningTypeChildClickListener(@Nullable OnWoningTypeChildClickListener woningTypeChildClickListener);

  @Nullable
  public OnWoningTypeChildClickListener getWoningTypeChildClickListener() {
    return mWoningTypeChildClickListener;
  }

  public abstract void setWoningTypeParentExpandListener(@Nullable OnExpandListener woningTypeParentExpandListener);

  @Nullable
  public OnExpandListener getWoningTypeParentExpandListener() {
    return mWoningTypeParentExpandListener;
  }

  public abstract void setWoningTypesHandler(@Nullable WoningTypesHandler woningTypesHandler);

  @Nullable
  public WoningTypesHandler getWoningTypesHandler() {
    return mWoningTypesHandler;
  }

  @NonNull
  public static ObjectDetailWoningtypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjectDetailWoningtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ObjectDetailWoningtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout params and becomes the parent of the inflated views
    // if attachToRoot is true.
    return ViewDataBinding.<ObjectDetailWoningtypeBinding>inflateInternal(inflater, R.layout.object_detail_woningtype, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ObjectDetailWoningtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ObjectDetailWoningtypeBinding>inflateInternal(inflater, R.layout.object_detail_woningtype, null, false, component);
  }

  public static ObjectDetailWoningtypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ObjectDetailWoningtypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from object_detail_woningtype.
    return (ObjectDetailWoningtypeBinding)bind(component, view, R.layout.object_detail_woningtype);
  }
}
