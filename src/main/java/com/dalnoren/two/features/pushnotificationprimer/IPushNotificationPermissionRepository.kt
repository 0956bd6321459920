/*
 * Abstracts reading and storing whether the push notification primer was already shown.
 */
package com.dalnoren.two.features.pushnotificationprimer

interface IPushNotificationPermissionRepository {
    fun isPushNotificationPermissionAlertShownPreviously(): Boolean
    fun storePushNotificationAlertShown(isShown: Boolean)
}
