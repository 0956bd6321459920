// Stand-in for the Flutter embedding (not served here): io.flutter.embedding.engine.FlutterEngineGroup.
// Creates FlutterEngine objects, each with its own message router; no Dart entry point is run.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngineGroup {
    public FlutterEngineGroup(Context context) {
    }

    /** Returns a new engine; the entry point is accepted but never executed. */
    public FlutterEngine createAndRunEngine(Context context, DartExecutor.DartEntrypoint dartEntrypoint) {
        if (dartEntrypoint == null) {
            throw new NullPointerException("dartEntrypoint");
        }
        return new FlutterEngine(context);
    }

    /** As above; the initial route names the Dart page to open, and no Dart runs here. */
    public FlutterEngine createAndRunEngine(Context context, DartExecutor.DartEntrypoint dartEntrypoint, String initialRoute) {
        return createAndRunEngine(context, dartEntrypoint);
    }
}
