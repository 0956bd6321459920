/*
 * Forwards analytics calls from Flutter to a native tracker. setUp binds a SegmentPigeonApi
 * implementation to three channels: plain events, events with nested properties, and screen views.
 * Each handler reads the name and the properties map from the argument list, calls the matching
 * method, and replies with a null "result" or an "error" from wrapError. The codec is the plain
 * standard codec, so properties arrive as standard maps.
 */
package com.dalnoren.two.flutter.segment;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SegmentTrackingPigeon {
  /**
   * Error entry: message is toString, code is the simple class name, and details is always null.
   */
  static Map<String, Object> wrapError(Throwable exception) {
    Map<String, Object> errorMap = new HashMap<>();
    errorMap.put("message", exception.toString());
    errorMap.put("code", exception.getClass().getSimpleName());
    errorMap.put("details", null);
    return errorMap;
  }

  public interface SegmentPigeonApi {
    /**
     * Here properties carries string values only, whereas trackNestedEvent takes Object values for
     * properties that are not plain strings.
     */
    void trackEvent(String eventName, Map<String, String> properties);

    void trackNestedEvent(String eventName, Map<String, Object> nestedProperties);

    void trackScreen(String screenName, Map<String, String> properties);

    /** The codec used by SegmentPigeonApi. */
    static MessageCodec<Object> getCodec() {
      return SegmentPigeonApiCodec.INSTANCE;
    }

    /**
     * Sets up an instance of `SegmentPigeonApi` to handle messages through the `binaryMessenger`: one
     * handler per channel "dev.flutter.pigeon.SegmentPigeonApi.<method>", whose arguments arrive as a list.
     * A null api clears the handlers.
     */
    static void setUp(BinaryMessenger binaryMessenger, SegmentPigeonApi api) {
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.SegmentPigeonApi.trackEvent", getCodec());
        if (api != null) {
          channel.setMessageHandler(
            (message, reply) -> {
              Map<String, Object> wrapped = new HashMap<>();
              try {
                ArrayList<Object> args = (ArrayList<Object>) message;
                // The map cast is unchecked: a map with non-string values passes here and fails
                // only where a value is read as a String. A second argument that is not a map
                // throws ClassCastException, which becomes an error reply.
                api.trackEvent((String) args.get(0), (Map<String, String>) args.get(1));
                // Tracking calls return nothing, so success is reported as a null result.
                wrapped.put("result", null);
              } catch (Error | RuntimeException exception) {
                wrapped.put("error", wrapError(exception));
              }
              reply.reply(wrapped);
            });
        } else {
          channel.setMessageHandler(null);
        }
      }
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.SegmentPigeonApi.trackNestedEvent", getCodec());
        if (api != null) {
          channel.setMessageHandler(
            (message, reply) -> {
              Map<String, Object> wrapped = new HashMap<>();
              try {
                ArrayList<Object> args = (ArrayList<Object>) message;
                // Values are passed on exactly as the codec decoded them, so nested maps, lists,
                // numbers and strings can all appear.
                api.trackNestedEvent((String) args.get(0), (Map<String, Object>) args.get(1));
                wrapped.put("result", null);
              } catch (Error | RuntimeException exception) {
                wrapped.put("error", wrapError(exception));
              }
              reply.reply(wrapped);
            });
        } else {
          channel.setMessageHandler(null);
        }
      }
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.SegmentPigeonApi.trackScreen", getCodec());
        if (api != null) {
          channel.setMessageHandler(
            (message, reply) -> {
              Map<String, Object> wrapped = new HashMap<>();
              try {
                ArrayList<Object> args = (ArrayList<Object>) message;
                // Same argument shape as trackEvent: the screen name is at index 0 and the
                // string-valued properties are at index 1.
                api.trackScreen((String) args.get(0), (Map<String, String>) args.get(1));
                wrapped.put("result", null);
              } catch (Error | RuntimeException exception) {
                wrapped.put("error", wrapError(exception));
              }
              reply.reply(wrapped);
            });
        } else {
          channel.setMessageHandler(null);
        }
      }
    }
  }

  /**
   * No custom type bytes are defined, and all three channels share this one instance.
   */
  public static class SegmentPigeonApiCodec extends StandardMessageCodec {
    public static final SegmentPigeonApiCodec INSTANCE = new SegmentPigeonApiCodec();

    private SegmentPigeonApiCodec() {}
  }
}
