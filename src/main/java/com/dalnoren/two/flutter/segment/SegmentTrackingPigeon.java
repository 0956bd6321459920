package com.dalnoren.two.flutter.segment;

import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class SegmentTrackingPigeon {
  /**
   * Packs a throwable into the message/code/details map; details is always null.
   */
  static Map<String, Object> wrapError(Throwable exception) {
    Map<String, Object> errorMap = new HashMap<>();
    errorMap.put("message", exception.toString());
    errorMap.put("code", exception.getClass().getSimpleName());
    errorMap.put("details", null);
    return errorMap;
  }

  /**
   * trackEvent and trackScreen take String-to-String properties, while trackNestedEvent accepts
   * Object values.
   */
  public interface SegmentPigeonApi {
    void trackEvent(String eventName, Map<String, String> properties);

    void trackNestedEvent(String eventName, Map<String, Object> nestedProperties);

    void trackScreen(String screenName, Map<String, String> properties);
  }

  /**
   * Registers no custom types, so it encodes exactly what StandardMessageCodec does.
   */
  public static class SegmentPigeonApiCodec extends StandardMessageCodec {
    public static final SegmentPigeonApiCodec INSTANCE = new SegmentPigeonApiCodec();

    private SegmentPigeonApiCodec() {}
  }
}
