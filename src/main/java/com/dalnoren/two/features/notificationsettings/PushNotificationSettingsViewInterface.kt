/*
 * View the presenter renders into: it shows a settings view model, opens the notification settings
 * screen and keeps disposables.
 */
package com.dalnoren.two.features.notificationsettings

import io.reactivex.disposables.Disposable

interface PushNotificationSettingsViewInterface {

  fun showPushNotificationSettings(viewModel: PushNotificationSettingsViewModel)

  fun openPushNotificationSettingsScreen()

  fun addDisposable(disposable: Disposable)
}
