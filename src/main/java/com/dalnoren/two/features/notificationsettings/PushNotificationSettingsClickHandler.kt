/*
 * Click callback from the data-bound layout, which the push settings activity forwards to its
 * presenter.
 */
package com.dalnoren.two.features.notificationsettings

interface PushNotificationSettingsClickHandler {
    fun onClicked()
}
