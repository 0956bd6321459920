// Stand-in for the Iterable Android SDK (not served here): com.iterable.iterableapi.IterableFirebaseMessagingService.
// Static hooks for Firebase messages and token refreshes; it shows no notification and sends nothing.
package com.iterable.iterableapi;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class IterableFirebaseMessagingService extends FirebaseMessagingService {

    /** Returns false: the stand-in treats no message as its own and shows nothing. */
    public static boolean handleMessageReceived(Context context, RemoteMessage remoteMessage) {
        return false;
    }

    /** Nothing to send: the stand-in keeps no token on any server. */
    public static void handleTokenRefresh() {
    }
}
