/*
 * Supplies the localized texts for the push notification settings screen from the activity's
 * Resources, which are captured once at construction.
 */
package com.dalnoren.two.features.notificationsettings

import android.content.res.Resources
import com.dalnoren.two.R
import com.dalnoren.two.view.shared.base.BaseFundaActivity

class NotificationSettingsStringResource(private val baseFundaActivity: BaseFundaActivity) : INotificationSettingsStringResource {
    /**
     * Each getter below looks its string up again on every read rather than caching it, so callers
     * get the text for the current configuration.
     */
    private val resources: Resources = baseFundaActivity.resources

    override val enablePushNotification: String
        get() = resources.getString(R.string.enable_pushnotifications)

    override val disablePushNotification: String
        get() = resources.getString(R.string.disable_pushnotifications)

    override val newHouse: String
        get() = resources.getString(R.string.newHouse)

    override val enabled: String
        get() = resources.getString(R.string.switch_on)

    override val disabled: String
        get() = resources.getString(R.string.switch_off)

    override val pushNotificationSettings: String
        get() = resources.getString(R.string.to_pushnotification_settings)

    override val defaultDescription: String
        get() = resources.getString(R.string.default_pushnotification_message)
}
