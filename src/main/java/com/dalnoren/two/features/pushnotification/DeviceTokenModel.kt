/*
 * Pairs a device token with its token type; the default 1 matches PushNotificationType.FIREBASE.
 */
package com.dalnoren.two.features.pushnotification

data class DeviceTokenModel(
    val Token: String,
    val TokenType: Int = 1
)
