/*
 * Declares the binding contract for the pros_cons_add_more_item layout. It holds one icon view and
 * three bindable values: an item callback, an int type and a hint string, whose setters a subclass
 * supplies. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.pros_cons_add_more_item. The bind overloads wrap a view that is already inflated.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import com.dalnoren.two.features.personalnotes.PersonalNoteViewModel;

public abstract class ProsConsAddMoreItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView prosConsIcon;

  /**
   * The bindable fields are public, but assigning them directly skips the setters' dirty marking
   * and rebind, so views are not updated; use the setters.
   */
  @Bindable
  public PersonalNoteViewModel.OnItemUpdateListener mItemCallback;

  @Bindable
  public int mType;

  @Bindable
  public String mHint;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  public ProsConsAddMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView prosConsIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prosConsIcon = prosConsIcon;
  }

  public abstract void setItemCallback(@Nullable PersonalNoteViewModel.OnItemUpdateListener itemCallback);

  /**
   * Returns the last value stored by the setter, before any rebind has run.
   */
  @Nullable
  public PersonalNoteViewModel.OnItemUpdateListener getItemCallback() {
    return mItemCallback;
  }

  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  @NonNull
  public static ProsConsAddMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProsConsAddMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attached only when attachToRoot is true, and returns its
    // binding as this type.
    return ViewDataBinding.<ProsConsAddMoreItemBinding>inflateInternal(inflater, R.layout.pros_cons_add_more_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProsConsAddMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProsConsAddMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is not attached to any parent.
    return ViewDataBinding.<ProsConsAddMoreItemBinding>inflateInternal(inflater, R.layout.pros_cons_add_more_item, null, false, component);
  }

  public static ProsConsAddMoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProsConsAddMoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a pros_cons_add_more_item layout.
    return (ProsConsAddMoreItemBinding)bind(component, view, R.layout.pros_cons_add_more_item);
  }
}
