/*
 * Supplies the display strings for the notification settings screen as read-only properties that
 * an implementation fills in.
 */
package com.dalnoren.two.features.notificationsettings

interface INotificationSettingsStringResource {
    val defaultDescription: String
    val newHouse: String
    val disablePushNotification: String
    val enablePushNotification: String
    val enabled: String
    val disabled: String
    val pushNotificationSettings: String
}
