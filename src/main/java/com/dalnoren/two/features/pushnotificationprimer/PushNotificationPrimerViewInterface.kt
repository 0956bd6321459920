/*
 * Callbacks the presenter uses to tell the view whether to show the primer.
 */
package com.dalnoren.two.features.pushnotificationprimer

interface PushNotificationPrimerViewInterface {
    fun showPushNotificationPrimerDialog()
    fun doNotShowPushNotificationPrimerDialog()
}
