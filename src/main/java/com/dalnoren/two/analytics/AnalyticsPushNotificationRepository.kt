/*
 * Keeps the last known push-notification setting as a boolean in the given shared preferences
 * under push_notifications_enabled. It defaults to false when nothing has been saved.
 */
package com.dalnoren.two.analytics

import android.content.SharedPreferences
import android.util.Log

class AnalyticsPushNotificationRepository(
    val sharedPreferences: SharedPreferences
) : IAnalyticsPushNotificationRepository {

    override fun getPushNotificationState(): Boolean {
        Log.d("", "PUSH NOTIFICATION AnalyticsPushNotificationRepository: getPushNotificationState")

        return sharedPreferences.getBoolean("push_notifications_enabled", false)
    }

    override fun setPushNotificationsState(state: Boolean) {
        Log.d("", "PUSH NOTIFICATION AnalyticsPushNotificationRepository: setPushNotificationsState")

        // apply updates the in-memory value at once and writes to disk in the background.
        sharedPreferences.edit().putBoolean("push_notifications_enabled", state).apply()
    }
}
