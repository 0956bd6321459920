// Stand-in for the app's web API server (not available here): the request and response values the
// handlers work with, plus JSON and URL helpers.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Http {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Http() {
    }

    /**
     * One request. {@code path} is what follows the area's prefix, e.g. "Aanbod/ResultList/koop/"
     * for "/acc/api/v2/Aanbod/ResultList/koop/"; {@code apiBase} is the matching prefix as a full
     * URL (ending in "/"), so links handed out stay in the same environment.
     */
    record Req(String method, String path, Map<String, String> query, Map<String, List<String>> headers,
               String body, String server, String apiBase, String accountsBase) {

        String header(String name) {
            List<String> v = headers.get(name.toLowerCase(Locale.ROOT));
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String q(String name, String fallback) {
            String v = query.get(name);
            return v == null ? fallback : v;
        }

        int intQ(String name, int fallback) {
            try {
                return Integer.parseInt(query.get(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        /** The signed-in user (the app sends the OpenID subject as "UserID"), or "anonymous". */
        String user() {
            String id = header("UserID");
            return id == null || id.isBlank() ? "anonymous" : id;
        }

        JsonObject jsonBody() {
            try {
                JsonElement e = JsonParser.parseString(body);
                return e.isJsonObject() ? e.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                return null;
            }
        }

        Map<String, String> formBody() {
            return parseQuery(body);
        }
    }

    /** One response; body bytes with a content type, plus extra headers. */
    static final class Resp {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        Resp header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    static Resp json(Object value) {
        return json(200, value);
    }

    static Resp json(int status, Object value) {
        String text = value instanceof JsonElement e ? GSON.toJson(e) : GSON.toJson(value);
        return new Resp(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static Resp text(int status, String contentType, String text) {
        return new Resp(status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    static Resp error(int status, String message) {
        return json(status, Map.of("Error", Map.of("ErrorText", message), "Status", status));
    }

    static Resp noContent() {
        return new Resp(204, null, new byte[0]);
    }

    static Resp redirect(String location) {
        return new Resp(302, null, new byte[0]).header("Location", location);
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.putIfAbsent(decode(k), decode(v));
        }
        return out;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
