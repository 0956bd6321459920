// Stand-in for the app's web API server (not available here): what the server remembers while it
// runs, per server instance: each user's saved listings, saved searches, notes, ratings, personal
// places, e-mail settings and device tokens, plus logged interactions, statistics and form submissions.
package apiserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class State {
    static final class User {
        final Set<Long> saved = new LinkedHashSet<>();               // in the order saved
        final List<String> savedSearches = new ArrayList<>();        // newest last
        final Map<Long, JsonObject> notes = new HashMap<>();
        final Map<Long, Integer> ratings = new HashMap<>();
        final Map<Integer, JsonObject> personalPlaces = new LinkedHashMap<>();
        final Map<String, Boolean> emailSettings = new HashMap<>();
        final Set<String> deviceTokens = new LinkedHashSet<>();
        int acceptedPrivacyVersion;
    }

    /** The privacy policy version that users first seen here have accepted. */
    int acceptedPrivacyVersion;
    private final Map<String, User> users = new HashMap<>();
    private final Map<Long, Integer> detailViews = new HashMap<>();
    final List<JsonObject> interactions = new ArrayList<>();
    final List<JsonObject> statistics = new ArrayList<>();
    final List<JsonObject> formSubmissions = new ArrayList<>();
    private int nextPersonalPlaceId = 1;

    User user(String id) {
        return users.computeIfAbsent(id, k -> {
            User u = new User();
            u.acceptedPrivacyVersion = acceptedPrivacyVersion;
            return u;
        });
    }

    Set<String> userIds() {
        return users.keySet();
    }

    void countView(long globalId) {
        detailViews.merge(globalId, 1, Integer::sum);
    }

    int detailViews(long globalId) {
        return detailViews.getOrDefault(globalId, 0);
    }

    int savedCount(long globalId) {
        int n = 0;
        for (User u : users.values()) if (u.saved.contains(globalId)) n++;
        return n;
    }

    int newPersonalPlaceId() {
        return nextPersonalPlaceId++;
    }
}
