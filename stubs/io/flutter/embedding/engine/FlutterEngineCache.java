// Stand-in for the Flutter embedding (not served here): io.flutter.embedding.engine.FlutterEngineCache.
// Process-wide map of id -> FlutterEngine.
package io.flutter.embedding.engine;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FlutterEngineCache {
    private static final FlutterEngineCache INSTANCE = new FlutterEngineCache();

    private final Map<String, FlutterEngine> engines = new ConcurrentHashMap<>();

    FlutterEngineCache() {
    }

    public static FlutterEngineCache getInstance() {
        return INSTANCE;
    }

    /** Stores engine under id, replacing any earlier one; a null engine removes the id. */
    public void put(String engineId, FlutterEngine engine) {
        if (engine == null) {
            engines.remove(engineId);
        } else {
            engines.put(engineId, engine);
        }
    }

    /** Returns the engine cached under id, or null. */
    public FlutterEngine get(String engineId) {
        return engines.get(engineId);
    }
}
