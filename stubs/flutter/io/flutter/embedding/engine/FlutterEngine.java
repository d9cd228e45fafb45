// Stand-in for io.flutter.embedding.engine.FlutterEngine (Flutter engine, not served; STAND-IN, no Dart
// runs here): holds the DartExecutor through which the host's method channels talk.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {

    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    /**
     * Nothing native to release here.
     */
    public void destroy() {
    }
}
