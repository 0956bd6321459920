/*
 * Callback for the email settings click, which the layout invokes through its handler variable.
 */
package com.dalnoren.two.features.notificationsettings

interface NotificationSettingsClickHandler {
    fun onEmailSettingsClicked()
}
