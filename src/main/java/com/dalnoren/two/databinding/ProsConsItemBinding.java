/*
 * Declares the binding contract for the pros_cons_item layout. It holds three views (an icon, a
 * delete icon and the parent RelativeLayout) and five bindable values: an ObservableField of text,
 * a CheckListItem, a hint, an item callback and an int type. Subclasses supply the setters; the
 * getters return the stored fields. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal with R.layout.pros_cons_item, and the bind overloads wrap an
 * existing view. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.features.personalnotes.CheckListItem;
import com.dalnoren.two.features.personalnotes.PersonalNoteViewModel;

public abstract class ProsConsItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView prosConsIcon;
    @NonNull
    public final ImageView prosConsIconDelete;
    @NonNull
    public final RelativeLayout prosConsParent;

  /**
   * The bindable fields are public, but assigning them directly skips registration, dirty marking
   * and the rebind; go through the setters.
   */
  @Bindable
  public ObservableField<String> mField;

  @Bindable
  public CheckListItem mCheckListItem;

  @Bindable
  public String mHint;

  @Bindable
  public PersonalNoteViewModel.OnItemUpdateListener mItemCallback;

  @Bindable
  public int mType;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers.
   */
  public ProsConsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView prosConsIcon, ImageView prosConsIconDelete, RelativeLayout prosConsParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prosConsIcon = prosConsIcon;
    this.prosConsIconDelete = prosConsIconDelete;
    this.prosConsParent = prosConsParent;
  }

  /**
   * The field is observable, so its later value changes can reach the views, unlike the plain
   * values.
   */
  public abstract void setField(@Nullable ObservableField<String> field);

  @Nullable
  public ObservableField<String> getField() {
    return mField;
  }

  public abstract void setCheckListItem(@Nullable CheckListItem checkListItem);

  @Nullable
  public CheckListItem getCheckListItem() {
    return mCheckListItem;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  public abstract void setItemCallback(@Nullable PersonalNoteViewModel.OnItemUpdateListener itemCallback);

  @Nullable
  public PersonalNoteViewModel.OnItemUpdateListener getItemCallback() {
    return mItemCallback;
  }

  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  @NonNull
  public static ProsConsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProsConsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates pros_cons_item into root, attaching it only if attachToRoot is true, and returns
    // the binding as this type.
    return ViewDataBinding.<ProsConsItemBinding>inflateInternal(inflater, R.layout.pros_cons_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProsConsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProsConsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached.
    return ViewDataBinding.<ProsConsItemBinding>inflateInternal(inflater, R.layout.pros_cons_item, null, false, component);
  }

  public static ProsConsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProsConsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a pros_cons_item layout.
    return (ProsConsItemBinding)bind(component, view, R.layout.pros_cons_item);
  }
}
