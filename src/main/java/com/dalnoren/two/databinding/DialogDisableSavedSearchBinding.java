/*
 * Holds the views of the dialog_disable_saved_search layout: a close icon, an image, title,
 * message and explanation texts, a spacer and a button. It also holds three bindable strings for
 * the location, price and other filters. The static inflate and bind methods create an instance
 * for that layout or attach one to an existing view, and use the component from DataBindingUtil
 * when none is given. The string setters are abstract and left to the concrete binding, while the
 * getters here return the stored fields.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.utils.view.FundaTextView;
import com.google.android.material.button.MaterialButton;

public abstract class DialogDisableSavedSearchBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonUseNewSearch;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final FundaTextView explanationTextView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FundaTextView message;

  @NonNull
  public final Space space;

  @NonNull
  public final FundaTextView title;

  /**
   * The filter strings are public and nullable, are written by the subclass setters, and are null
   * until set.
   */
  @Bindable
  public String mLocationFilterStr;

  @Bindable
  public String mOtherFiltersStr;

  @Bindable
  public String mPriceFilterStr;

  /**
   * Only stores the view references; _localFieldCount goes to ViewDataBinding, which uses it to
   * size its observable-field registrations.
   */
  public DialogDisableSavedSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonUseNewSearch, ImageView dialogClose, FundaTextView explanationTextView,
      ImageView image, FundaTextView message, Space space, FundaTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonUseNewSearch = buttonUseNewSearch;
    this.dialogClose = dialogClose;
    this.explanationTextView = explanationTextView;
    this.image = image;
    this.message = message;
    this.space = space;
    this.title = title;
  }

  /**
   * Abstract, so what setting the value does beyond storing it depends on the concrete binding.
   */
  public abstract void setLocationFilterStr(@Nullable String locationFilterStr);

  @Nullable
  public String getLocationFilterStr() {
    return mLocationFilterStr;
  }

  public abstract void setOtherFiltersStr(@Nullable String otherFiltersStr);

  @Nullable
  public String getOtherFiltersStr() {
    return mOtherFiltersStr;
  }

  public abstract void setPriceFilterStr(@Nullable String priceFilterStr);

  @Nullable
  public String getPriceFilterStr() {
    return mPriceFilterStr;
  }

  /**
   * Inflates with no parent and the default component, so the returned root view is not attached
   * to anything.
   */
  @NonNull
  public static DialogDisableSavedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout parameters for the inflated view, and attachToRoot decides whether
   * the view is added to it.
   */
  @NonNull
  public static DialogDisableSavedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated variants take the component as a plain Object; every inflate path ends in
   * inflateInternal with the same layout id.
   */
  @NonNull
  @Deprecated
  public static DialogDisableSavedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDisableSavedSearchBinding>inflateInternal(inflater, R.layout.dialog_disable_saved_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogDisableSavedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDisableSavedSearchBinding>inflateInternal(inflater, R.layout.dialog_disable_saved_search, null, false, component);
  }

  /**
   * Binds a view that has already been inflated; the cast assumes the view came from
   * dialog_disable_saved_search.
   */
  public static DialogDisableSavedSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDisableSavedSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDisableSavedSearchBinding)bind(component, view, R.layout.dialog_disable_saved_search);
  }
}
