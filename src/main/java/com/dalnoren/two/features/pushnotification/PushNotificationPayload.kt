/*
 * Title, body and notification id of one received push; absent values default to empty or 0.
 */
package com.dalnoren.two.features.pushnotification

data class PushNotificationPayload(
    val title: String = "",
    val body: String = "",
    val sentTime: Int = 0
)
