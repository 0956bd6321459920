/*
 * Exposes the single check of whether notifications are enabled, without tying callers to a
 * Context.
 */
package com.dalnoren.two.features.notificationsettings

interface IFundaAppNotificationManager {
    fun isNotificationEnabled(): Boolean
}
