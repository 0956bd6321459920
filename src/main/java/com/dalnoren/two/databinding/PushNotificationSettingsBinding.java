/*
 * Typed handle for the push_notification_settings layout, exposing two text views,
 * bewaardZoekOpdracht and notificationType, and two bindable values: a view model that supplies
 * the displayed strings and a click handler. The setters are abstract and are filled in by the
 * subclass, while the getters only return the stored fields. Every inflate and bind overload
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.push_notification_settings. The short forms supply DataBindingUtil's default component.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.features.notificationsettings.PushNotificationSettingsClickHandler;
import com.dalnoren.two.features.notificationsettings.PushNotificationSettingsViewModel;
import com.dalnoren.two.utils.view.FundaTextView;

@SuppressWarnings("unchecked")
public abstract class PushNotificationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final FundaTextView bewaardZoekOpdracht;

  @NonNull
  public final FundaTextView notificationType;

  @Bindable
  public PushNotificationSettingsViewModel mViewModel;

  @Bindable
  public PushNotificationSettingsClickHandler mHandler;

  /**
   * The two views arrive already looked up by the subclass, so the final fields are set once and
   * never change.
   */
  public PushNotificationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FundaTextView bewaardZoekOpdracht, FundaTextView notificationType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bewaardZoekOpdracht = bewaardZoekOpdracht;
    this.notificationType = notificationType;
  }

  public abstract void setViewModel(@Nullable PushNotificationSettingsViewModel viewModel);

  /**
   * The subclass reads this handler when the button is clicked, not during binding, so swapping it
   * takes effect on the next click.
   */
  public abstract void setHandler(@Nullable PushNotificationSettingsClickHandler handler);

  @Nullable
  public PushNotificationSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public PushNotificationSettingsClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static PushNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PushNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false through the component overload, leaving the new
    // root unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PushNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PushNotificationSettingsBinding>inflateInternal(inflater, R.layout.push_notification_settings, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PushNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PushNotificationSettingsBinding>inflateInternal(inflater, R.layout.push_notification_settings, root, attachToRoot, component);
  }

  public static PushNotificationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PushNotificationSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view by layout id and narrows it to this type.
    return (PushNotificationSettingsBinding)bind(component, view, R.layout.push_notification_settings);
  }
}
