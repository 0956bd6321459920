/*
 * Lets the Flutter side fetch the parameters for the office pages screen from the native host.
 * OfficePagesParameters holds one nullable makelaarId and crosses the channel as a map under the
 * "makelaarId" key. The codec writes the object after type byte 128 and rebuilds it from the map
 * when it reads that byte. setUp binds an implementation to the getOfficePagesParameters channel
 * and replies with either "result" or "error".
 */
package com.dalnoren.two.flutter.officepages;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class OfficePagesPigeon {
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

  public static class OfficePagesParameters {
    private Long makelaarId;

    public Long getMakelaarId() {
      return makelaarId;
    }

    public void setMakelaarId(Long setterArg) {
      this.makelaarId = setterArg;
    }

    public Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("makelaarId", makelaarId);
      return toMapResult;
    }

    public static OfficePagesParameters fromMap(Map<String, Object> map) {
      OfficePagesParameters fromMapResult = new OfficePagesParameters();
      Object makelaarId = map.get("makelaarId");
      // The standard codec returns small whole numbers as Integer and larger ones as Long, so both
      // are accepted. Because the conditional mixes Integer and Long, Java widens the Integer to
      // long, so a 7 read as an Integer is stored as 7L. Any other non-null type throws
      // ClassCastException.
      fromMapResult.makelaarId =
          ((makelaarId == null)
              ? null
              : ((makelaarId instanceof Integer) ? (Integer) makelaarId : (Long) makelaarId));
      return fromMapResult;
    }
  }

  public static class OfficePagesPigeonApiCodec extends StandardMessageCodec {
    public static final OfficePagesPigeonApiCodec INSTANCE = new OfficePagesPigeonApiCodec();

    private OfficePagesPigeonApiCodec() {}

    @Override
    public Object readValueOfType(byte type, ByteBuffer buffer) {
      switch (type) {
        // 128 is the marker that writeValue puts before the parameters map; unknown bytes go to
        // the standard codec.
        case (byte) 128:
          return OfficePagesParameters.fromMap((Map<String, Object>) readValue(buffer));

        default:
          return super.readValueOfType(type, buffer);
      }
    }

    @Override
    public void writeValue(ByteArrayOutputStream stream, Object value) {
      if (value instanceof OfficePagesParameters) {
        // Writes the marker byte, then the map through the recursive writeValue, which uses the
        // standard encoding for maps.
        stream.write(128);
        writeValue(stream, ((OfficePagesParameters) value).toMap());
      } else {
        super.writeValue(stream, value);
      }
    }
  }

  public interface OfficePagesPigeonApi {
    OfficePagesParameters getOfficePagesParameters();

    /** The codec used by OfficePagesPigeonApi. */
    static MessageCodec<Object> getCodec() {
      return OfficePagesPigeonApiCodec.INSTANCE;
    }

    /**
     * Sets up an instance of `OfficePagesPigeonApi` to handle messages through the `binaryMessenger`: one
     * handler per channel "dev.flutter.pigeon.OfficePagesPigeonApi.<method>", whose arguments arrive as a list.
     * A null api clears the handlers.
     */
    static void setUp(BinaryMessenger binaryMessenger, OfficePagesPigeonApi api) {
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.OfficePagesPigeonApi.getOfficePagesParameters", getCodec());
        if (api != null) {
          channel.setMessageHandler(
            (message, reply) -> {
              Map<String, Object> wrapped = new HashMap<>();
              try {
                // A null return goes back as a null result; any other value is encoded by the
                // codec with the 128 marker.
                OfficePagesParameters output = api.getOfficePagesParameters();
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
}
