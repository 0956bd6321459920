// Stand-in for the Flutter embedding (not served here): io.flutter.embedding.android.RenderMode.
// Render mode option for FlutterFragment; the stand-in renders nothing.
package io.flutter.embedding.android;

public enum RenderMode {
    texture
}
