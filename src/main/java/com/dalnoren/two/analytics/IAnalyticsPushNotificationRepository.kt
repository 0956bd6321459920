/*
 * Declares reading and storing a boolean push-notification state for analytics.
 */
package com.dalnoren.two.analytics

interface IAnalyticsPushNotificationRepository {
    fun getPushNotificationState(): Boolean
    fun setPushNotificationsState(state: Boolean)
}
