/*
 * Keeps the primer's shown flag as one boolean in the given SharedPreferences. Reads return false
 * when the key is absent, so a fresh install counts as not yet shown.
 */
package com.dalnoren.two.features.pushnotificationprimer

import android.content.SharedPreferences

class PushNotificationPermissionRepository(private val sharedPreferences: SharedPreferences) :
    IPushNotificationPermissionRepository {
    override fun isPushNotificationPermissionAlertShownPreviously(): Boolean {
        return sharedPreferences.getBoolean(PUSH_NOTICATION_PERMISSION_DIALOG_WAS_SHOWN, false)
    }

    override fun storePushNotificationAlertShown(isShown: Boolean) {
        // apply() commits to memory at once and writes to disk in the background, so a read right
        // after already sees the new value.
        sharedPreferences.edit().putBoolean(PUSH_NOTICATION_PERMISSION_DIALOG_WAS_SHOWN, isShown)
            .apply()
    }

    companion object {
        private const val PUSH_NOTICATION_PERMISSION_DIALOG_WAS_SHOWN =
            "push_notication_permission_dialog_was_shown"
    }
}
