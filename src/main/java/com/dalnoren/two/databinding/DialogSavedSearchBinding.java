/*
 * Exposes the views of the saved-search dialog layout, plus three strings the layout displays: the
 * location, price and other filters. Callers pass the strings in through the abstract setters. The
 * concrete subclass implements each setter by storing the value in its @Bindable field, marking it
 * dirty and scheduling a rebind. The getters only read those fields back. The inflate and bind
 * overloads all end in inflateInternal or bind with the dialog_saved_search layout id, and the
 * library constructs the subclass, which passes every view to the constructor.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.utils.view.FundaTextView;
import com.google.android.material.button.MaterialButton;

public abstract class DialogSavedSearchBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final ProgressBar dialogProgressBar;

  @NonNull
  public final FundaTextView emailTextView;

  @NonNull
  public final FundaTextView explanationTextView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FundaTextView locationTextView;

  @NonNull
  public final FundaTextView message;

  @NonNull
  public final FundaTextView newTagTextView;

  @NonNull
  public final Group notifcationsGroup;

  @NonNull
  public final FundaTextView notificationsTitle;

  @NonNull
  public final FundaTextView otherFilterTextView;

  @NonNull
  public final FundaTextView priceTextView;

  @NonNull
  public final FundaTextView pushNotificationTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FundaTextView searchFiltersTitle;

  @NonNull
  public final Space space;

  @NonNull
  public final FundaTextView title;

  @Bindable
  public String mLocationFilterStr;

  @Bindable
  public String mOtherFiltersStr;

  @Bindable
  public String mPriceFilterStr;

  /**
   * The views arrive in alphabetical order of field name, not in layout order, and the subclass
   * must match that order. Most of the parameters share the same text view type, so swapping two
   * of them would still compile.
   */
  public DialogSavedSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonSave, ImageView dialogClose, ProgressBar dialogProgressBar,
      FundaTextView emailTextView, FundaTextView explanationTextView, ImageView image,
      FundaTextView locationTextView, FundaTextView message, FundaTextView newTagTextView,
      Group notifcationsGroup, FundaTextView notificationsTitle, FundaTextView otherFilterTextView,
      FundaTextView priceTextView, FundaTextView pushNotificationTextView,
      ScrollView scrollView, FundaTextView searchFiltersTitle, Space space, FundaTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSave = buttonSave;
    this.dialogClose = dialogClose;
    this.dialogProgressBar = dialogProgressBar;
    this.emailTextView = emailTextView;
    this.explanationTextView = explanationTextView;
    this.image = image;
    this.locationTextView = locationTextView;
    this.message = message;
    this.newTagTextView = newTagTextView;
    this.notifcationsGroup = notifcationsGroup;
    this.notificationsTitle = notificationsTitle;
    this.otherFilterTextView = otherFilterTextView;
    this.priceTextView = priceTextView;
    this.pushNotificationTextView = pushNotificationTextView;
    this.scrollView = scrollView;
    this.searchFiltersTitle = searchFiltersTitle;
    this.space = space;
    this.title = title;
  }

  /**
   * Accepts null. The subclass shows the value as the text of locationTextView on the next rebind.
   */
  public abstract void setLocationFilterStr(@Nullable String locationFilterStr);

  @Nullable
  public String getLocationFilterStr() {
    return mLocationFilterStr;
  }

  /**
   * An empty string hides otherFilterTextView on the next rebind, while null leaves it visible,
   * because the emptiness check treats null as not empty.
   */
  public abstract void setOtherFiltersStr(@Nullable String otherFiltersStr);

  @Nullable
  public String getOtherFiltersStr() {
    return mOtherFiltersStr;
  }

  /**
   * Accepts null. The value becomes the text of priceTextView on the next rebind.
   */
  public abstract void setPriceFilterStr(@Nullable String priceFilterStr);

  @Nullable
  public String getPriceFilterStr() {
    return mPriceFilterStr;
  }

  @NonNull
  public static DialogSavedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSavedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSavedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSavedSearchBinding>inflateInternal(inflater, R.layout.dialog_saved_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSavedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSavedSearchBinding>inflateInternal(inflater, R.layout.dialog_saved_search, null, false, component);
  }

  /**
   * Wraps an existing root of this layout without inflating a new one. The returned binding starts
   * with null filter strings until the setters run.
   */
  public static DialogSavedSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSavedSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSavedSearchBinding)bind(component, view, R.layout.dialog_saved_search);
  }
}
