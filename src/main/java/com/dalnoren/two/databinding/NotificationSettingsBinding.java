/*
 * Declares the typed holder for the notification settings layout. A subclass constructor passes in
 * two bell icons, a progress bar and the push notification container. A bindable
 * NotificationSettingsClickHandler is stored for click dispatch. The static inflate and bind
 * overloads supply DataBindingUtil's default component when none is given, and end in
 * inflateInternal or bind with R.layout.notification_settings.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.features.notificationsettings.NotificationSettingsClickHandler;

public abstract class NotificationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emailNotificationBellIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView pushNotificationBellIcon;

  @NonNull
  public final RelativeLayout pushNotificationView;

  @Bindable
  public NotificationSettingsClickHandler mHandler;

  public NotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emailNotificationBellIcon, ProgressBar progressBar,
      ImageView pushNotificationBellIcon, RelativeLayout pushNotificationView) {
    // The four view references are final and set only here, so they stay the same for the life of
    // the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailNotificationBellIcon = emailNotificationBellIcon;
    this.progressBar = progressBar;
    this.pushNotificationBellIcon = pushNotificationBellIcon;
    this.pushNotificationView = pushNotificationView;
  }

  public abstract void setHandler(@Nullable NotificationSettingsClickHandler handler);

  @Nullable
  public NotificationSettingsClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot have their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationSettingsBinding>inflateInternal(inflater, R.layout.notification_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<NotificationSettingsBinding>inflateInternal(inflater, R.layout.notification_settings, null, false, component);
  }

  public static NotificationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of notification_settings.
    return (NotificationSettingsBinding)bind(component, view, R.layout.notification_settings);
  }
}
