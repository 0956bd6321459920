// Stand-in for the Flutter embedding (not served here): io.flutter.plugin.common.BasicMessageChannel.
// Typed channel over a BinaryMessenger: encodes/decodes messages and replies with its codec.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public final class BasicMessageChannel<T> {
    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec<T> codec;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
        if (messenger == null || name == null || codec == null) {
            throw new NullPointerException("messenger, name and codec must not be null");
        }
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Sends message; callback (may be null) gets the decoded reply, or null if nobody answered. */
    public void send(T message, Reply<T> callback) {
        messenger.send(
                name,
                codec.encodeMessage(message),
                callback == null ? null : binaryReply -> callback.reply(codec.decodeMessage(binaryReply)));
    }

    /** Registers handler for this channel's name; null removes it. */
    public void setMessageHandler(MessageHandler<T> handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, binaryReply) ->
                handler.onMessage(
                        codec.decodeMessage(message),
                        reply -> binaryReply.reply(codec.encodeMessage(reply))));
    }

    public interface Reply<T> {
        void reply(T reply);
    }

    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }
}
