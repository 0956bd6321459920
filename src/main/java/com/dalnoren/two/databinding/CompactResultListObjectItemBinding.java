/*
 * Base binding for the compact_result_list_object_item layout. It exposes six views and three
 * bindable variables: isEven, showSaveIcon and viewModel. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.compact_result_list_object_item, and the bind
 * overloads reach ViewDataBinding.bind with the same id, using DataBindingUtil's default component
 * unless one is given. The setters are abstract so a subclass can mark and rebind each variable.
 * The getters return the last stored value, which is null until a setter has run.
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
import com.dalnoren.two.utils.view.SaveHouseImageView;
import com.dalnoren.two.viewmodel.ResultListObjectViewModel;

abstract public class CompactResultListObjectItemBinding extends ViewDataBinding {
  @NonNull
  public final View bottomTriangle;

  @NonNull
  public final ImageView imageView;

  /**
   * Boxed Boolean, so null is possible and distinct from false; callers reading getIsEven must
   * handle null.
   */
  @Bindable
  public Boolean mIsEven;

  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final LinearLayout objectInfoContainer;

  @NonNull
  public final ImageView objectRealtorLogo;

  /**
   * Also boxed; null until setShowSaveIcon is called.
   */
  @Bindable
  public Boolean mShowSaveIcon;

  @NonNull
  public final SaveHouseImageView saveHouse;

  @Bindable
  public ResultListObjectViewModel mViewModel;

  /**
   * Views are stored exactly in parameter order; a caller passing them in a different order would
   * mismatch the fields.
   */
  public CompactResultListObjectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomTriangle, ImageView imageView, LinearLayout labelContainer,
      LinearLayout objectInfoContainer, ImageView objectRealtorLogo, SaveHouseImageView saveHouse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTriangle = bottomTriangle;
    this.imageView = imageView;
    this.labelContainer = labelContainer;
    this.objectInfoContainer = objectInfoContainer;
    this.objectRealtorLogo = objectRealtorLogo;
    this.saveHouse = saveHouse;
  }

  /**
   * Abstract so the subclass decides how the change is flagged and rebound.
   */
  public abstract void setIsEven(@Nullable Boolean isEven);

  @Nullable
  public Boolean getIsEven() {
    return mIsEven;
  }

  public abstract void setShowSaveIcon(@Nullable Boolean showSaveIcon);

  @Nullable
  public Boolean getShowSaveIcon() {
    return mShowSaveIcon;
  }

  public abstract void setViewModel(@Nullable ResultListObjectViewModel viewModel);

  @Nullable
  public ResultListObjectViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component.
   */
  @NonNull
  public static CompactResultListObjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CompactResultListObjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompactResultListObjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CompactResultListObjectItemBinding>inflateInternal(inflater, R.layout.compact_result_list_object_item, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller must attach getRoot().
   */
  @NonNull
  @Deprecated
  public static CompactResultListObjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CompactResultListObjectItemBinding>inflateInternal(inflater, R.layout.compact_result_list_object_item, null, false, component);
  }

  public static CompactResultListObjectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be a compact_result_list_object_item root, or the cast fails.
   */
  @Deprecated
  public static CompactResultListObjectItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CompactResultListObjectItemBinding)bind(component, view, R.layout.compact_result_list_object_item);
  }
}
