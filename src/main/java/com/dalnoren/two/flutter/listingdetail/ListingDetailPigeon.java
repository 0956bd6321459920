/*
 * Lets the Flutter side ask the native host for the parameters of a listing detail screen.
 * ListingDetailParameters carries one nullable listingId and crosses the channel as a map.
 * ListingDetailPigeonApiCodec writes type byte 128 before such objects and rebuilds them from that
 * map when it reads that byte. setUp binds an implementation to the getListingDetailParameters
 * channel and replies with a map that holds either "result" or an "error" made by wrapError.
 */
package com.dalnoren.two.flutter.listingdetail;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class ListingDetailPigeon {
  @NonNull
  static Map<String, Object> wrapError(@NonNull Throwable exception) {
    Map<String, Object> errorMap = new HashMap<>();
    errorMap.put("message", exception.toString());
    errorMap.put("code", exception.getClass().getSimpleName());
    errorMap.put(
      "details",
      "Cause: "
        + exception.getCause()
        + ", Stacktrace: "
        + Log.getStackTraceString(exception));
    return errorMap;
  }

  public static class ListingDetailParameters {
    private @Nullable String listingId;

    public @Nullable String getListingId() { return listingId; }
    public void setListingId(@Nullable String setterArg) {
      this.listingId = setterArg;
    }

    /**
     * Each build call copies the current listingId into a fresh ListingDetailParameters, so one
     * builder can produce several independent instances.
     */
    public static final class Builder {

      private @Nullable String listingId;
      public @NonNull Builder setListingId(@Nullable String setterArg) {
        this.listingId = setterArg;
        return this;
      }

      public @NonNull ListingDetailParameters build() {
        ListingDetailParameters pigeonReturn = new ListingDetailParameters();
        pigeonReturn.setListingId(listingId);
        return pigeonReturn;
      }
    }

    /**
     * The "listingId" key must match the key read in fromMap, because the codec round-trips these
     * objects through this map.
     */
    public @NonNull Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("listingId", listingId);
      return toMapResult;
    }

    public static @NonNull ListingDetailParameters fromMap(@NonNull Map<String, Object> map) {
      ListingDetailParameters pigeonResult = new ListingDetailParameters();
      // A missing key yields null, and a value that is not a String throws ClassCastException.
      pigeonResult.setListingId((String) map.get("listingId"));
      return pigeonResult;
    }
  }

  public static class ListingDetailPigeonApiCodec extends StandardMessageCodec {
    public static final ListingDetailPigeonApiCodec INSTANCE = new ListingDetailPigeonApiCodec();

    private ListingDetailPigeonApiCodec() {}

    @Override
    public Object readValueOfType(byte type, @NonNull ByteBuffer buffer) {
      // Type byte 128 is the marker that writeValue emits before the map; every other type falls
      // through to the standard codec.
      switch (type) {
        case (byte) 128: 
          return ListingDetailParameters.fromMap((Map<String, Object>) readValue(buffer));
        
        default:
          return super.readValueOfType(type, buffer);
        
      }
    }
    @Override
    public void writeValue(@NonNull ByteArrayOutputStream stream, Object value) {
      if (value instanceof ListingDetailParameters) {
        // The marker byte goes first and the map encoded by the standard codec follows;
        // readValueOfType depends on this order.
        stream.write(128);
        writeValue(stream, ((ListingDetailParameters) value).toMap());
      } else 
      {
        super.writeValue(stream, value);
      }
    }
  }

  public interface ListingDetailPigeonApi {
    @NonNull ListingDetailParameters getListingDetailParameters();

    /** The codec used by ListingDetailPigeonApi. */
    static MessageCodec<Object> getCodec() {
      return ListingDetailPigeonApiCodec.INSTANCE;
    }

    /**
     * Sets up an instance of `ListingDetailPigeonApi` to handle messages through the `binaryMessenger`: one
     * handler per channel "dev.flutter.pigeon.ListingDetailPigeonApi.<method>", whose arguments arrive as a list.
     * A null api clears the handlers.
     */
    static void setUp(BinaryMessenger binaryMessenger, ListingDetailPigeonApi api) {
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.ListingDetailPigeonApi.getListingDetailParameters", getCodec());
        if (api != null) {
          channel.setMessageHandler(
            (message, reply) -> {
              Map<String, Object> wrapped = new HashMap<>();
              try {
                // The codec writes the returned object with the 128 marker, so it crosses the
                // channel as a marked map rather than as a plain value.
                ListingDetailParameters output = api.getListingDetailParameters();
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
