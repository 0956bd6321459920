/*
 * Receives Firebase Cloud Messaging callbacks and turns them into local notifications or token
 * updates. Each incoming message is offered to Iterable first. Only messages Iterable does not
 * handle, and that carry a notification block, reach onPayloadReceived, which posts them on the
 * NAF channel. A new token is written to disk through FireBaseTokenManager before Iterable is told
 * of the refresh. On API 26+ the NAF channel must already exist for the notification to appear.
 */
package com.dalnoren.two.features.pushnotification

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.dalnoren.two.R
import com.dalnoren.two.features.firebase.FireBaseTokenManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.iterable.iterableapi.IterableFirebaseMessagingService

import org.koin.android.ext.android.inject
import org.koin.core.KoinComponent

class FundaFirebaseMessagingService : FirebaseMessagingService(), PayloadViewInterface, KoinComponent {
    /**
     * Resolved from Koin lazily, on first use in onNewToken.
     */
    private val tokenManager: FireBaseTokenManager by inject()

    /**
     * Iterable's own messages go to Iterable; any other message's notification is shown through
     * onPayloadReceived.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (IterableFirebaseMessagingService.handleMessageReceived(this, remoteMessage)) return
        remoteMessage.notification?.let {
            // A missing title or body becomes an empty string. sentTime is a Long in milliseconds,
            // and toInt keeps only its low 32 bits.
            onPayloadReceived(PushNotificationPayload(it.title ?: "", it.body ?: "", remoteMessage.sentTime.toInt()))
        }
    }

    override fun onNewToken(token: String) {
        tokenManager.storeDeviceTokenOnDisk(token)
        IterableFirebaseMessagingService.handleTokenRefresh()
    }

    override fun onPayloadReceived(payload: PushNotificationPayload) {
        // The channel id here must match the one PushNotificationChannelManager registers.
        val builder = NotificationCompat.Builder(this, PushNotificationChannelType.NAF.value())
            .setSmallIcon(R.drawable.ic_appicon_mono_white)
            .setContentTitle(payload.title)
            .setContentText(payload.body)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        // Posting with an id already on screen replaces that notification, so messages whose
        // truncated sent times match leave only the later one.
        val notificationManager = NotificationManagerCompat.from(this)
        // The sent time serves as the notification id
        notificationManager.notify(payload.sentTime, builder.build())
    }
}
