// Stand-in for the Flutter embedding (not served here): io.flutter.plugin.common.MessageCodec.
// Converts messages to and from ByteBuffers.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MessageCodec<T> {
    ByteBuffer encodeMessage(T message);

    T decodeMessage(ByteBuffer message);
}
