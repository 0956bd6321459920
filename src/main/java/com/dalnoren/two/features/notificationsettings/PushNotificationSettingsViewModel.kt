/*
 * Four display strings for one screen variant; the default variant leaves three empty.
 */
package com.dalnoren.two.features.notificationsettings

data class PushNotificationSettingsViewModel(
  val enabledText: String,
  val notificationType: String,
  val descriptionText: String,
  val settingsButtonText: String,
)
