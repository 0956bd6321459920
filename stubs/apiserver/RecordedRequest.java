// Stand-in for the app's web API server (not available here): one request as the server received it,
// kept so that a test can check what the app sent (interaction logs, statistics, forms, tokens...).
package apiserver;

import java.util.List;
import java.util.Map;

/**
 * @param path  the path as requested, e.g. "/api/v2/Stat/LogInteraction" or "/acc/api/v2/..."
 * @param query the raw query string, "" when there is none
 * @param headers header names in lower case
 */
public record RecordedRequest(String method, String path, String query,
                              Map<String, List<String>> headers, String body, int status) {

    /** First value of a header (name in any case), or null. */
    public String header(String name) {
        List<String> values = headers.get(name.toLowerCase(java.util.Locale.ROOT));
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    @Override
    public String toString() {
        return method + " " + path + (query.isEmpty() ? "" : "?" + query) + " -> " + status;
    }
}
