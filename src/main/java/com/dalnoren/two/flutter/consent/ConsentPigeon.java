package com.dalnoren.two.flutter.consent;

import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class ConsentPigeon {
  /**
   * Packs a throwable into the message/code/details map; code is the exception's simple class name
   * and details is always null.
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
  }

  /**
   * Registers no custom types, so it encodes exactly what StandardMessageCodec does.
   */
  public static class ConsentPigeonApiCodec extends StandardMessageCodec {
    public static final ConsentPigeonApiCodec INSTANCE = new ConsentPigeonApiCodec();

    private ConsentPigeonApiCodec() {}
  }
}
