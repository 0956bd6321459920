/*
 * Declares the typed handle for the pros_cons_preview_item layout: a public reference to the
 * prosConsIcon image view, plus two bindable values, an int type and a String text. The setters
 * for those values are abstract and are filled in by a subclass. All the static inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.pros_cons_preview_item, so callers get an instance tied to that layout without naming
 * it.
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

@SuppressWarnings("unchecked")
public abstract class ProsConsPreviewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView prosConsIcon;

  @Bindable
  public int mType;

  @Bindable
  public String mText;

  public ProsConsPreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView prosConsIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prosConsIcon = prosConsIcon;
  }

  /**
   * Abstract so the concrete subclass can store the value, mark it dirty and schedule a rebind;
   * the getters below only return the stored field.
   */
  public abstract void setType(int type);

  public abstract void setText(@Nullable String text);

  public int getType() {
    return mType;
  }

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ProsConsPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; root and attachToRoot are passed on unchanged
    // to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProsConsPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProsConsPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is not added to
    // any group.
    return ViewDataBinding.<ProsConsPreviewItemBinding>inflateInternal(inflater, R.layout.pros_cons_preview_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ProsConsPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProsConsPreviewItemBinding>inflateInternal(inflater, R.layout.pros_cons_preview_item, root, attachToRoot, component);
  }

  public static ProsConsPreviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProsConsPreviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on a view that already exists and narrows it to this
    // type.
    return (ProsConsPreviewItemBinding)bind(component, view, R.layout.pros_cons_preview_item);
  }
}
