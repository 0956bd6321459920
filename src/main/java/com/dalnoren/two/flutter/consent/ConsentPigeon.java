/*
 * Answers a single native query for the Flutter side, whether the user is logged in, over a
 * message channel. setUp binds a ConsentPigeonApi implementation to that channel; each incoming
 * message calls isLoggedIn and replies with a map that holds either "result" or "error", the
 * latter built by wrapError. The codec adds no custom types to the standard codec.
 */
package com.dalnoren.two.flutter.consent;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class ConsentPigeon {
  /**
   * Builds the error entry sent back to Flutter: message is the throwable's toString, code is its
   * simple class name, and details is always null.
   */
  static Map<String, Object> wrapError(Throwable exception) {
    Map<String, Object> errorMap = new HashMap<>();
    errorMap.put("message", exception.toString());
    errorMap.put("code", exception.getClass().getSimpleName());
    errorMap.put("details", null);
    return errorMap;
  }

  public interface ConsentPigeonApi {
    Boolean isLoggedIn();

    /** The codec used by ConsentPigeonApi. */
    static MessageCodec<Object> getCodec() {
      return ConsentPigeonApiCodec.INSTANCE;
    }

    /**
     * Sets up an instance of `ConsentPigeonApi` to handle messages through the `binaryMessenger`: one
     * handler per channel "dev.flutter.pigeon.ConsentPigeonApi.<method>", whose arguments arrive as a list.
     * A null api clears the handlers.
     */
    static void setUp(BinaryMessenger binaryMessenger, ConsentPigeonApi api) {
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.ConsentPigeonApi.isLoggedIn", getCodec());
        if (api != null) {
          channel.setMessageHandler(
            (message, reply) -> {
              Map<String, Object> wrapped = new HashMap<>();
              try {
                // The incoming message is not read because isLoggedIn takes no arguments; a null
                // Boolean goes back as a null result.
                Boolean output = api.isLoggedIn();
                wrapped.put("result", output);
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

  public static class ConsentPigeonApiCodec extends StandardMessageCodec {
    public static final ConsentPigeonApiCodec INSTANCE = new ConsentPigeonApiCodec();

    private ConsentPigeonApiCodec() {}
  }
}
