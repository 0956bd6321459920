/*
 * Registers the app's notification channels with the system so notifications posted on them can
 * appear. createNotificationChannel does nothing below API 26. It also does nothing when the
 * NotificationManager is unavailable or the user has notifications turned off. Otherwise it
 * registers the single NAF channel at default importance, naming it from resources.
 */
package com.dalnoren.two.features.pushnotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.os.Build

import androidx.annotation.RequiresApi

import com.dalnoren.two.R

class PushNotificationChannelManager(private val context: Context) {

    /**
     * NotificationChannel exists only from API 26, so callers must check the version first, as
     * createNotificationChannel does.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun getNotificationChannels(resources: Resources): List<NotificationChannel> {
        val channels = mutableListOf<NotificationChannel>()
        channels.add(
            NotificationChannel(
                PushNotificationChannelType.NAF.value(),
                resources.getString(R.string.channel_naf_name),
                NotificationManager.IMPORTANCE_DEFAULT))

        return channels
    }

    fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(NotificationManager::class.java)

            // Re-creating an existing channel keeps the user's settings for it, so calling this
            // again is harmless.
            if (notificationManager != null && notificationManager.areNotificationsEnabled()) {
                val resources = context.resources
                notificationManager.createNotificationChannels(getNotificationChannels(resources))
            }
        }
    }
}
