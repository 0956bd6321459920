// Stand-in for the Flutter embedding (not served here): io.flutter.plugin.common.BinaryMessenger.
// Sends binary messages on named channels and registers per-channel handlers.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    /** Sends message on channel; callback (may be null) gets the reply, or null if none. */
    void send(String channel, ByteBuffer message, BinaryReply callback);

    /** Registers handler for channel; null removes the registration. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }
}
