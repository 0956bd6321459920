/*
 * Single callback taking a received push payload; the messaging service implements it to display
 * it.
 */
package com.dalnoren.two.features.pushnotification

interface PayloadViewInterface {
    fun onPayloadReceived(payload: PushNotificationPayload)
}
