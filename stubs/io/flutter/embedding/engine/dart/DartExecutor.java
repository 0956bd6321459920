// Stand-in for the Flutter embedding (not served here): io.flutter.embedding.engine.dart.DartExecutor.
// In-process BinaryMessenger: send() hands the message straight to the handler registered for the channel.
package io.flutter.embedding.engine.dart;

import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class DartExecutor implements BinaryMessenger {
    private static final String TAG = "DartExecutor";

    private final Map<String, BinaryMessenger.BinaryMessageHandler> handlers = new ConcurrentHashMap<>();

    public DartExecutor() {
    }

    /** The executor is its own messenger. */
    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    /**
     * Delivers message synchronously to the handler registered for channel and passes its reply
     * to callback. Without a handler, callback gets null. A handler that throws a
     * RuntimeException is logged and answered with null if it had not replied yet; an exception
     * thrown by callback itself propagates to the caller.
     */
    @Override
    public void send(String channel, ByteBuffer message, BinaryMessenger.BinaryReply callback) {
        BinaryMessenger.BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            if (callback != null) {
                callback.reply(null);
            }
            return;
        }
        OnceReply reply = new OnceReply(channel, callback);
        try {
            handler.onMessage(message, reply);
        } catch (RuntimeException e) {
            if (e == reply.callbackFailure) {
                throw e;
            }
            Log.e(TAG, "Uncaught exception in message handler on channel " + channel, e);
            if (!reply.isDone()) {
                reply.reply(null);
            }
        }
    }

    /** Registers handler for channel, replacing any earlier one; null unregisters. */
    @Override
    public void setMessageHandler(String channel, BinaryMessenger.BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Reply that forwards to the caller once and rejects a second reply. */
    private static final class OnceReply implements BinaryMessenger.BinaryReply {
        private final String channel;
        private final BinaryMessenger.BinaryReply callback;
        private final AtomicBoolean done = new AtomicBoolean(false);
        RuntimeException callbackFailure;

        OnceReply(String channel, BinaryMessenger.BinaryReply callback) {
            this.channel = channel;
            this.callback = callback;
        }

        boolean isDone() {
            return done.get();
        }

        @Override
        public void reply(ByteBuffer reply) {
            if (!done.compareAndSet(false, true)) {
                throw new IllegalStateException("Reply already submitted on channel " + channel);
            }
            if (callback != null) {
                if (reply != null) {
                    reply.rewind();
                }
                try {
                    callback.reply(reply);
                } catch (RuntimeException e) {
                    callbackFailure = e;
                    throw e;
                }
            }
        }
    }

    /** Names a Dart entry point: the asset bundle path and the function to run. */
    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }
    }
}
