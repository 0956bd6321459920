// Stand-in for the Flutter embedding (not served here): io.flutter.embedding.engine.FlutterEngine.
// Engine object that owns a DartExecutor (an in-process message router); no Dart code runs.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    /** Engines are made by FlutterEngineGroup.createAndRunEngine. */
    FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
