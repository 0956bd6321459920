/*
 * Answers whether the app may show notifications by asking NotificationManagerCompat with the
 * given context. Each call asks again, since no result is kept.
 */
package com.dalnoren.two.features.notificationsettings

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class FundaAppNotificationManager(private val context: Context) : IFundaAppNotificationManager {

    override fun isNotificationEnabled(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
