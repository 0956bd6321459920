// Stand-in for the Flutter embedding (not served here): io.flutter.embedding.engine.loader.FlutterLoader.
// Reports a fixed asset bundle path; nothing is loaded.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
    /** Bundle path reported for every entry point; no assets exist behind it. */
    private static final String APP_BUNDLE_PATH = "flutter_assets";

    public FlutterLoader() {
    }

    public String findAppBundlePath() {
        return APP_BUNDLE_PATH;
    }
}
