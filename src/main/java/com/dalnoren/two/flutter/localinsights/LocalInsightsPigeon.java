/*
 * Native end of a Dart-to-Android message bridge for a local-insights module. Four small data
 * holders convert to and from string-keyed maps. LocalInsightsPigeonApiCodec tags each holder with
 * its own type byte so the holders survive the binary channel. setUp binds one BasicMessageChannel
 * per interface method on a given messenger. When a message arrives, the handler decodes the
 * argument list, calls the implementation and replies with a map holding either "result" or
 * "error". setUp has to run on the engine's messenger before the Dart side calls, and calling it
 * with null removes the handlers again.
 */
package com.dalnoren.two.flutter.localinsights;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LocalInsightsPigeon {
  /**
   * Packs a throwable into the message/code/details map; details is always null.
   */
  static Map<String, Object> wrapError(Throwable exception) {
    Map<String, Object> errorMap = new HashMap<>();
    // For example, an IllegalStateException("boom") gives message
    // "java.lang.IllegalStateException: boom" and code "IllegalStateException".
    errorMap.put("message", exception.toString());
    errorMap.put("code", exception.getClass().getSimpleName());
    errorMap.put("details", null);
    return errorMap;
  }

  /**
   * Both fields may be null. toMap then writes null entries, and fromMap reads absent keys as
   * null.
   */
  public static class LocalInsightsParameters {
    private String city;

    public String getCity() {
      return city;
    }

    public void setCity(String setterArg) {
      this.city = setterArg;
    }

    private String neighbourhood;

    public String getNeighbourhood() {
      return neighbourhood;
    }

    public void setNeighbourhood(String setterArg) {
      this.neighbourhood = setterArg;
    }

    /**
     * The keys written here must match the keys fromMap reads, since the codec sends the holder as
     * this map and rebuilds it from the map.
     */
    public Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("city", city);
      toMapResult.put("neighbourhood", neighbourhood);
      return toMapResult;
    }

    public static LocalInsightsParameters fromMap(Map<String, Object> map) {
      LocalInsightsParameters fromMapResult = new LocalInsightsParameters();
      // An absent key gives null, while a value that is not a String throws ClassCastException.
      fromMapResult.city = (String) map.get("city");
      fromMapResult.neighbourhood = (String) map.get("neighbourhood");
      return fromMapResult;
    }
  }

  /**
   * Sent with type byte 129 as a one-entry map under "value".
   */
  public static class PhoneNumber {
    private String value;

    public String getValue() {
      return value;
    }

    public void setValue(String setterArg) {
      this.value = setterArg;
    }

    public Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("value", value);
      return toMapResult;
    }

    public static PhoneNumber fromMap(Map<String, Object> map) {
      PhoneNumber fromMapResult = new PhoneNumber();
      fromMapResult.value = (String) map.get("value");
      return fromMapResult;
    }
  }

  /**
   * Sent with type byte 130 as a one-entry map under "url".
   */
  public static class WebLink {
    private String url;

    public String getUrl() {
      return url;
    }

    public void setUrl(String setterArg) {
      this.url = setterArg;
    }

    public Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("url", url);
      return toMapResult;
    }

    public static WebLink fromMap(Map<String, Object> map) {
      WebLink fromMapResult = new WebLink();
      fromMapResult.url = (String) map.get("url");
      return fromMapResult;
    }
  }

  /**
   * Sent with type byte 131 as a one-entry map under "type".
   */
  public static class Facility {
    private String type;

    public String getType() {
      return type;
    }

    public void setType(String setterArg) {
      this.type = setterArg;
    }

    public Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("type", type);
      return toMapResult;
    }

    public static Facility fromMap(Map<String, Object> map) {
      Facility fromMapResult = new Facility();
      fromMapResult.type = (String) map.get("type");
      return fromMapResult;
    }
  }

  /**
   * Each data class travels as its toMap() map behind its own type byte, from 128 on, in the order
   * LocalInsightsParameters, PhoneNumber, WebLink, Facility.
   */
  public static class LocalInsightsPigeonApiCodec extends StandardMessageCodec {
    /**
     * A single shared instance with a private constructor. Every channel in setUp uses it through
     * getCodec.
     */
    public static final LocalInsightsPigeonApiCodec INSTANCE = new LocalInsightsPigeonApiCodec();

    private LocalInsightsPigeonApiCodec() {}

    @Override
    public Object readValueOfType(byte type, ByteBuffer buffer) {
      // StandardMessageCodec.readValue reads the type byte first and passes any byte it does not
      // know to this method. A custom byte is followed by the holder's encoded map.
      switch (type) {
        case (byte) 128:
          // readValue decodes the nested map that writeValue wrote right after byte 128.
          return LocalInsightsParameters.fromMap((Map<String, Object>) readValue(buffer));

        case (byte) 129:
          return PhoneNumber.fromMap((Map<String, Object>) readValue(buffer));

        case (byte) 130:
          return WebLink.fromMap((Map<String, Object>) readValue(buffer));

        case (byte) 131:
          return Facility.fromMap((Map<String, Object>) readValue(buffer));

        // Every standard type (null, strings, numbers, lists, maps) is left to the base codec.
        default:
          return super.readValueOfType(type, buffer);
      }
    }

    @Override
    public void writeValue(ByteArrayOutputStream stream, Object value) {
      // The four classes do not extend one another, so the order of these checks does not change
      // the result.
      if (value instanceof LocalInsightsParameters) {
        // write(int) writes only the low byte, 0x80, which reads back as (byte) 128 in
        // readValueOfType.
        stream.write(128);
        writeValue(stream, ((LocalInsightsParameters) value).toMap());
      } else if (value instanceof PhoneNumber) {
        stream.write(129);
        writeValue(stream, ((PhoneNumber) value).toMap());
      } else if (value instanceof WebLink) {
        stream.write(130);
        writeValue(stream, ((WebLink) value).toMap());
      } else if (value instanceof Facility) {
        stream.write(131);
        writeValue(stream, ((Facility) value).toMap());
      } else {
        // The base codec writes list and map elements by calling writeValue, so holders nested
        // inside lists or maps come back through this override.
        super.writeValue(stream, value);
      }
    }
  }

  /**
   * Each method is served by its own channel named after it in setUp. Only
   * getLocalInsightsParameters returns a value; the other methods reply with a null result.
   */
  public interface LocalInsightsPigeonApi {
    LocalInsightsParameters getLocalInsightsParameters();

    void closeLocalInsightsModule();

    void callPhone(PhoneNumber phoneNumber);

    void openWebLink(WebLink webLink);

    void trackSegmentOnModuleLoaded();

    void trackSegmentOnFacilitiesCtaClick();

    void trackSegmentOnPOIFilterClick(Facility facility);

    /** The codec used by LocalInsightsPigeonApi. */
    static MessageCodec<Object> getCodec() {
      return LocalInsightsPigeonApiCodec.INSTANCE;
    }

    /**
     * Sets up an instance of `LocalInsightsPigeonApi` to handle messages through the `binaryMessenger`: one
     * handler per channel "dev.flutter.pigeon.LocalInsightsPigeonApi.<method>", whose arguments arrive as a list.
     * A null api clears the handlers.
     */
    static void setUp(BinaryMessenger binaryMessenger, LocalInsightsPigeonApi api) {
      {
        // The channel name is fixed per method, and setting a handler replaces any handler already
        // on that name for this messenger.
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.LocalInsightsPigeonApi.getLocalInsightsParameters", getCodec());
        if (api != null) {
          channel.setMessageHandler(
            (message, reply) -> {
              // The reply is a map that holds either the "result" key or the "error" key, never
              // both.
              Map<String, Object> wrapped = new HashMap<>();
              try {
                LocalInsightsParameters output = api.getLocalInsightsParameters();
                wrapped.put("result", output);
              } catch (Error | RuntimeException exception) {
                wrapped.put("error", wrapError(exception));
              }
              // Each incoming message gets exactly one reply, on success and on failure alike.
              reply.reply(wrapped);
            });
        } else {
          // With a null api, this channel name no longer has a handler on this messenger.
          channel.setMessageHandler(null);
        }
      }
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.LocalInsightsPigeonApi.closeLocalInsightsModule", getCodec());
        if (api != null) {
          channel.setMessageHandler(
            (message, reply) -> {
              Map<String, Object> wrapped = new HashMap<>();
              try {
                api.closeLocalInsightsModule();
                // A void call still sends "result" with a null value, so the caller can tell that
                // it completed.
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
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.LocalInsightsPigeonApi.callPhone", getCodec());
        if (api != null) {
          channel.setMessageHandler(
            (message, reply) -> {
              Map<String, Object> wrapped = new HashMap<>();
              try {
                // Arguments arrive as a list in the order of the method's parameters. A message
                // that is not a list, or an empty list, throws inside the try and is returned as
                // an error.
                ArrayList<Object> args = (ArrayList<Object>) message;
                // The codec has already rebuilt element 0 from type byte 129. Any other element
                // type fails this cast and is returned as an error.
                api.callPhone((PhoneNumber) args.get(0));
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
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.LocalInsightsPigeonApi.openWebLink", getCodec());
        if (api != null) {
          channel.setMessageHandler(
            (message, reply) -> {
              Map<String, Object> wrapped = new HashMap<>();
              try {
                ArrayList<Object> args = (ArrayList<Object>) message;
                // Element 0 is a WebLink rebuilt from type byte 130, and it is cast the same way.
                api.openWebLink((WebLink) args.get(0));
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
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.LocalInsightsPigeonApi.trackSegmentOnModuleLoaded", getCodec());
        if (api != null) {
          channel.setMessageHandler(
            (message, reply) -> {
              Map<String, Object> wrapped = new HashMap<>();
              try {
                // Takes no arguments, so the message content is ignored.
                api.trackSegmentOnModuleLoaded();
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
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.LocalInsightsPigeonApi.trackSegmentOnFacilitiesCtaClick", getCodec());
        if (api != null) {
          channel.setMessageHandler(
            (message, reply) -> {
              Map<String, Object> wrapped = new HashMap<>();
              try {
                // Takes no arguments, and the message content is ignored.
                api.trackSegmentOnFacilitiesCtaClick();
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
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.LocalInsightsPigeonApi.trackSegmentOnPOIFilterClick", getCodec());
        if (api != null) {
          channel.setMessageHandler(
            (message, reply) -> {
              Map<String, Object> wrapped = new HashMap<>();
              try {
                // Same list unpacking as callPhone. Here element 0 is decoded from type byte 131.
                ArrayList<Object> args = (ArrayList<Object>) message;
                api.trackSegmentOnPOIFilterClick((Facility) args.get(0));
                wrapped.put("result", null);
              } catch (Error | RuntimeException exception) {
                wrapped.put("error", wrapError(exception));
              }
              reply.reply(wrapped);
            });
        } else {
          // Clearing the channel here matches the last handler registered above, so a null api
          // removes all seven channels.
          channel.setMessageHandler(null);
        }
      }
    }
  }
}
