/*
 * Carries authentication calls between native Android code and Flutter over named message
 * channels. AuthHostApi sends login and logout notices to Flutter. AuthPigeonApi.setUp registers
 * handlers so Flutter can ask native code for the logged-in user, the login state, the anonymous
 * id or a refreshed token. Each handler replies with a map keyed "result", or keyed "error" with a
 * map from wrapError when the call throws. User values cross the channels through the two codecs,
 * which tag them and encode them as string maps using toMap and fromMap.
 */
package com.dalnoren.two.flutter.authorization;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Generated class from Pigeon that represents Flutter messages that can be called from Java.
 */
public class AuthPigeon {
    /**
     * The codec used by AuthHostApi.
     */
    public static class AuthHostApiCodec extends StandardMessageCodec {
        /**
         * Single shared instance; the private constructor prevents other copies.
         */
        public static final AuthHostApiCodec INSTANCE = new AuthHostApiCodec();

        private AuthHostApiCodec() {
        }

        /**
         * Tag 128 marks a User, so the map that follows is read and turned into a User. Any other
         * tag goes to the standard codec.
         */
        @Override
        public Object readValueOfType(byte type, ByteBuffer buffer) {
            switch (type) {
                case (byte) 128:
                    return User.fromMap((Map<String, Object>) readValue(buffer));

                default:
                    return super.readValueOfType(type, buffer);

            }
        }

        /**
         * Writes a User as tag 128 followed by its map. The recursive call encodes that map with
         * the standard codec, because a map is not a User. Other values go straight to the
         * standard codec.
         */
        @Override
        public void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof User) {
                stream.write(128);
                writeValue(stream, ((User) value).toMap());
            } else {
                super.writeValue(stream, value);
            }

        }
    }

    /**
     * Generated class from Pigeon that represents Flutter messages that can be called from Java.
     */
    public static class AuthHostApi {
        private final BinaryMessenger binaryMessenger;

        public AuthHostApi(BinaryMessenger argBinaryMessenger) {
            this.binaryMessenger = argBinaryMessenger;
        }

        public interface Reply<T> {
            void reply(T reply);
        }

        /**
         * The codec used by AuthHostApi.
         */
        public static MessageCodec<Object> getCodec() {
            return AuthHostApiCodec.INSTANCE;
        }

        /**
         * Sends the user to Flutter as a one-element list. The callback receives null once a reply
         * arrives, and the reply's content is ignored.
         */
        public void onUserLoggedIn(User userArg, Reply<Void> callback) {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.AuthHostApi.onUserLoggedIn", getCodec());
            channel.send(
                    new ArrayList<Object>(Arrays.asList(userArg)),
                    channelReply -> callback.reply(null)
            );
        }

        /**
         * Sends no payload; as with login, the callback receives null whatever Flutter replies.
         */
        public void onUserLoggedOut(Reply<Void> callback) {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.AuthHostApi.onUserLoggedOut", getCodec());
            channel.send(
                    null,
                    channelReply -> callback.reply(null)
            );
        }
    }

    /**
     * Asynchronous outcome used by getRefreshedAccessToken; refreshUserToken replies to Flutter
     * from whichever method is called.
     */
    public interface UserResultHandler<T> {
        void onSuccess(T result);

        void onFailure(Exception e);
    }

    /**
     * The codec used by AuthPigeonApi.
     */
    public static class AuthPigeonApiCodec extends StandardMessageCodec {
        public static final AuthPigeonApiCodec INSTANCE = new AuthPigeonApiCodec();

        private AuthPigeonApiCodec() {
        }

        /**
         * Reads both tag 128 and tag 129 as a User map.
         */
        @Override
        public Object readValueOfType(byte type, ByteBuffer buffer) {
            switch (type) {
                case (byte) 128:
                case (byte) 129:
                    return User.fromMap((Map<String, Object>) readValue(buffer));

                default:
                    return super.readValueOfType(type, buffer);

            }
        }

        @Override
        public void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof User) {
                // A User is written as tag 128 plus its map, as in the host codec.
                stream.write(128);
                writeValue(stream, ((User) value).toMap());
            } else if (value instanceof User) {
                stream.write(129);
                writeValue(stream, ((User) value).toMap());
            } else {
                super.writeValue(stream, value);
            }

        }
    }

    /**
     * Generated interface from Pigeon that represents a handler of messages from Flutter.
     */
    public interface AuthPigeonApi {
        String getAnonymousId();

        void getRefreshedAccessToken(UserResultHandler<String> result);

        User getLoggedInUser();

        Boolean isLoggedIn();

        /**
         * The codec used by AuthPigeonApi.
         */
        static MessageCodec<Object> getCodec() {
            return AuthPigeonApiCodec.INSTANCE;
        }

        /**
         * Sets up an instance of `AuthPigeonApi` to handle messages through the `binaryMessenger`.
         */
        static void setUp(BinaryMessenger binaryMessenger, AuthPigeonApi api) {
            {
                // Each block binds one channel name to one static helper below. The
                // refreshUserToken channel is served by getRefreshedAccessToken through the helper
                // of that name. A null api clears all four handlers instead of registering them.
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.AuthPigeonApi.refreshUserToken", getCodec());
                if (api != null) {
                    channel.setMessageHandler(
                            (message, reply) -> AuthPigeonApi.refreshUserToken(api, message, reply)
                    );
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.AuthPigeonApi.getLoggedInUser", getCodec());
                if (api != null) {
                    channel.setMessageHandler(
                            (message, reply) -> AuthPigeonApi.getLoggedInUser(api, message, reply)
                    );
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.AuthPigeonApi.isLoggedIn", getCodec());
                if (api != null) {
                    channel.setMessageHandler(
                            (message, reply) -> AuthPigeonApi.isLoggedIn(api, message, reply)
                    );
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.AuthPigeonApi.getAnonymousId", getCodec());
                if (api != null) {
                    channel.setMessageHandler(
                            (message, reply) -> AuthPigeonApi.getAnonymousId(api, message, reply)
                    );
                } else {
                    channel.setMessageHandler(null);
                }
            }
        }

        /**
         * Requests a new token asynchronously. On success it reads the current user, sets the new
         * token on that object and replies with the user under "result". On failure it replies
         * with the wrapped exception. The catch covers only errors or runtime exceptions thrown
         * synchronously by getRefreshedAccessToken itself. The incoming message is not read.
         */
        static void refreshUserToken(AuthPigeonApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
            Map<String, Object> wrapped = new HashMap<>();
            try {
                api.getRefreshedAccessToken(new UserResultHandler<String>() {
                    @Override
                    public void onSuccess(String result) {
                        User loggedInUser = api.getLoggedInUser();
                        loggedInUser.setAccessToken(result);
                        wrapped.put("result", loggedInUser);
                        reply.reply(wrapped);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        wrapped.put("error", wrapError(e));
                        reply.reply(wrapped);
                    }
                });
            } catch (Error | RuntimeException e) {
                wrapped.put("error", wrapError(e));
                reply.reply(wrapped);
            }
        }

        /**
         * Replies exactly once, after the try, with the user under "result" (a null user stays
         * null) or the caught failure under "error". The incoming message is not read.
         */
        static void getLoggedInUser(AuthPigeonApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
            Map<String, Object> wrapped = new HashMap<>();
            try {
                User output = api.getLoggedInUser();
                wrapped.put("result", output);
            } catch (Error | RuntimeException exception) {
                wrapped.put("error", wrapError(exception));
            }
            reply.reply(wrapped);
        }

        /**
         * Same reply shape as getLoggedInUser, with the Boolean under "result".
         */
        static void isLoggedIn(AuthPigeonApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
            Map<String, Object> wrapped = new HashMap<>();
            try {
                Boolean output = api.isLoggedIn();
                wrapped.put("result", output);
            } catch (Error | RuntimeException exception) {
                wrapped.put("error", wrapError(exception));
            }
            reply.reply(wrapped);
        }

        /**
         * Same reply shape as getLoggedInUser, with the anonymous id string under "result".
         */
        static void getAnonymousId(AuthPigeonApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
            Map<String, Object> wrapped = new HashMap<>();
            try {
                String output = api.getAnonymousId();
                wrapped.put("result", output);
            } catch (Error | RuntimeException exception) {
                wrapped.put("error", wrapError(exception));
            }
            reply.reply(wrapped);
        }
    }

    /**
     * Generated class from Pigeon that represents data sent in messages.
     */
    public static class User {
        private String email;

        public String getEmail() {
            return email;
        }

        public void setEmail(String setterArg) {
            this.email = setterArg;
        }

        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String setterArg) {
            this.userId = setterArg;
        }

        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String setterArg) {
            this.accessToken = setterArg;
        }

        /**
         * Always puts all three keys, null values included, so passing the result to fromMap
         * restores the same fields.
         */
        public Map<String, Object> toMap() {
            Map<String, Object> toMapResult = new HashMap<>();
            toMapResult.put("email", email);
            toMapResult.put("userId", userId);
            toMapResult.put("accessToken", accessToken);
            return toMapResult;
        }

        /**
         * Missing keys give null fields. A non-String value under one of the keys throws
         * ClassCastException, and a null map throws NullPointerException.
         */
        public static User fromMap(Map<String, Object> map) {
            User fromMapResult = new User();
            fromMapResult.email = (String) map.get("email");
            fromMapResult.userId = (String) map.get("userId");
            fromMapResult.accessToken = (String) map.get("accessToken");
            return fromMapResult;
        }
    }

    /**
     * Turns any throwable into the error map sent to Flutter: message is toString, code is the
     * simple class name, and details is always null. For new IllegalStateException("bad"), that
     * gives "java.lang.IllegalStateException: bad" and "IllegalStateException".
     */
    private static Map<String, Object> wrapError(Throwable exception) {
        Map<String, Object> errorMap = new HashMap<>();
        errorMap.put("message", exception.toString());
        errorMap.put("code", exception.getClass().getSimpleName());
        errorMap.put("details", null);
        return errorMap;
    }
}
