/*
 * Carries navigation requests between Flutter and the native host in both directions. setUp binds
 * a NavigationPigeonApi implementation to nine channels, one per method. Each handler unpacks
 * positional arguments from the message list, calls the method and replies with a map whose
 * "result" is null on success, or whose "error" comes from wrapError. NavigationHostApi works the
 * other way: it sends Flutter a message asking it to reload the Flutter fragment and reports back
 * through a Reply callback. Both codecs are plain standard codecs with no custom types.
 */
package com.dalnoren.two.flutter.navigation;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NavigationPigeon {
  /**
   * Error entry for replies: message is toString, code is the simple class name, and details is
   * always null.
   */
  static Map<String, Object> wrapError(Throwable exception) {
    Map<String, Object> errorMap = new HashMap<>();
    errorMap.put("message", exception.toString());
    errorMap.put("code", exception.getClass().getSimpleName());
    errorMap.put("details", null);
    return errorMap;
  }

  public interface NavigationPigeonApi {

    void showDetailPage(String arg);

    void showObjectDetailPage(String arg);

    void showOfficePages(Long arg);

    /**
     * Receives the two list arguments in order; either one is null if Flutter sends null.
     */
    void openLocalInsights(String arg, String arg2);

    void openUrlInExternalBrowser(String arg);

    void callPhone(String arg);

    void showModuleFullScreen();

    void showModuleEmbedded();

    void closeModule();

    /** The codec used by NavigationPigeonApi. */
    static MessageCodec<Object> getCodec() {
      return NavigationPigeonApiCodec.INSTANCE;
    }

    /**
     * Sets up an instance of `NavigationPigeonApi` to handle messages through the `binaryMessenger`: one
     * handler per channel "dev.flutter.pigeon.NavigationPigeonApi.<method>", whose arguments arrive as a list.
     * A null api clears the handlers.
     */
    static void setUp(BinaryMessenger binaryMessenger, NavigationPigeonApi api) {
      {
        // Each block creates its own channel object, but the name is what routes messages on the
        // messenger. A later setUp call therefore replaces or clears the handlers set by an
        // earlier one.
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.NavigationPigeonApi.showDetailPage", getCodec());
        if (api != null) {
          channel.setMessageHandler(
            (message, reply) -> {
              Map<String, Object> wrapped = new HashMap<>();
              try {
                // Arguments arrive as a list in call order. A message that is not a list, or is
                // too short, throws a RuntimeException that is sent back as an error instead of
                // escaping the handler.
                ArrayList<Object> args = (ArrayList<Object>) message;
                api.showDetailPage((String) args.get(0));
                // Void methods still reply with a "result" key set to null, so the caller can tell
                // success from error.
                wrapped.put("result", null);
              } catch (Error | RuntimeException exception) {
                wrapped.put("error", wrapError(exception));
              }
              // reply is called once per message, after either branch has filled the map.
              reply.reply(wrapped);
            });
        } else {
          // With a null api, every one of the nine channel names has its handler removed, so the
          // host stops answering those calls.
          channel.setMessageHandler(null);
        }
      }
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.NavigationPigeonApi.showObjectDetailPage", getCodec());
        if (api != null) {
          channel.setMessageHandler(
            (message, reply) -> {
              Map<String, Object> wrapped = new HashMap<>();
              try {
                ArrayList<Object> args = (ArrayList<Object>) message;
                // Same single-string argument shape as showDetailPage, on its own channel name.
                api.showObjectDetailPage((String) args.get(0));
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
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.NavigationPigeonApi.showOfficePages", getCodec());
        if (api != null) {
          channel.setMessageHandler(
            (message, reply) -> {
              Map<String, Object> wrapped = new HashMap<>();
              try {
                ArrayList<Object> args = (ArrayList<Object>) message;
                // The standard codec decodes a Dart int as Integer or Long depending on its size,
                // so the value is read through Number.longValue. For example, 42 arrives as an
                // Integer and becomes 42L, while a null argument is passed on as null.
                api.showOfficePages(args.get(0) == null ? null : ((Number) args.get(0)).longValue());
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
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.NavigationPigeonApi.openLocalInsights", getCodec());
        if (api != null) {
          channel.setMessageHandler(
            (message, reply) -> {
              Map<String, Object> wrapped = new HashMap<>();
              try {
                ArrayList<Object> args = (ArrayList<Object>) message;
                // Two positional arguments: index 0 goes to arg and index 1 goes to arg2.
                api.openLocalInsights((String) args.get(0), (String) args.get(1));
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
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.NavigationPigeonApi.openUrlInExternalBrowser", getCodec());
        if (api != null) {
          channel.setMessageHandler(
            (message, reply) -> {
              Map<String, Object> wrapped = new HashMap<>();
              try {
                ArrayList<Object> args = (ArrayList<Object>) message;
                api.openUrlInExternalBrowser((String) args.get(0));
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
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.NavigationPigeonApi.callPhone", getCodec());
        if (api != null) {
          channel.setMessageHandler(
            (message, reply) -> {
              Map<String, Object> wrapped = new HashMap<>();
              try {
                ArrayList<Object> args = (ArrayList<Object>) message;
                api.callPhone((String) args.get(0));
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
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.NavigationPigeonApi.showModuleFullScreen", getCodec());
        if (api != null) {
          channel.setMessageHandler(
            (message, reply) -> {
              Map<String, Object> wrapped = new HashMap<>();
              try {
                // This method and the next two take no arguments, so the message is never read.
                api.showModuleFullScreen();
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
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.NavigationPigeonApi.showModuleEmbedded", getCodec());
        if (api != null) {
          channel.setMessageHandler(
            (message, reply) -> {
              Map<String, Object> wrapped = new HashMap<>();
              try {
                api.showModuleEmbedded();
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
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.NavigationPigeonApi.closeModule", getCodec());
        if (api != null) {
          channel.setMessageHandler(
            (message, reply) -> {
              Map<String, Object> wrapped = new HashMap<>();
              try {
                api.closeModule();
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
   * Every setUp channel uses this codec. With no overrides, arguments and results are limited to
   * types the standard codec encodes, such as strings, numbers, lists and maps.
   */
  public static class NavigationPigeonApiCodec extends StandardMessageCodec {
    public static final NavigationPigeonApiCodec INSTANCE = new NavigationPigeonApiCodec();

    private NavigationPigeonApiCodec() {}
  }

  /**
   * A separate codec instance for the host-to-Flutter direction; like NavigationPigeonApiCodec, it
   * adds nothing to the standard codec.
   */
  public static class NavigationHostApiCodec extends StandardMessageCodec {
    public static final NavigationHostApiCodec INSTANCE = new NavigationHostApiCodec();

    private NavigationHostApiCodec() {}
  }

  /**
   * Holds only the messenger; each call opens a new channel on it under a channel name fixed for
   * that method.
   */
  public static class NavigationHostApi {
    private final BinaryMessenger binaryMessenger;

    /**
     * The messenger is kept for the lifetime of this object and used for every send.
     */
    public NavigationHostApi(BinaryMessenger argBinaryMessenger) {
      this.binaryMessenger = argBinaryMessenger;
    }

    /** Public interface for sending reply. */
    public interface Reply<T> {
      void reply(T reply);
    }
    /** The codec used by NavigationHostApi. */
    public static MessageCodec<Object> getCodec() {
      return NavigationHostApiCodec.INSTANCE;
    }

    /**
     * Sends a null message on the reloadFlutterFragment channel. When Flutter answers, the
     * callback receives null whatever the reply contained, so callers learn only that a reply
     * arrived.
     */
    public void reloadFlutterFragment(Reply<Void> callback) {
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(
              binaryMessenger, "dev.flutter.pigeon.NavigationHostApi.reloadFlutterFragment", getCodec());
      channel.send(
          null,
          channelReply -> {
            callback.reply(null);
          });
    }
  }
}
