// Stand-in for the Flutter embedding (not served here): io.flutter.plugins.GeneratedPluginRegistrant.
// The Flutter module declares no plugins here, so registration does nothing.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
