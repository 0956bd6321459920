/*
 * Contract the notification settings presenter drives: navigation targets, progress and error
 * display.
 */
package com.dalnoren.two.features.notificationsettings

import android.content.Intent

interface NotificationSettingsViewInterface {
    fun showNotificationSettings()
    fun startEmailSettingsActivity(intent: Intent)
    fun startPushNotificationSettingsActivity(intent: Intent)
    fun showProgressBar()
    fun hideProgressBar()
    fun showError()
}
