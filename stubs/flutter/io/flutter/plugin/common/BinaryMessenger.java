// Stand-in for io.flutter.plugin.common.BinaryMessenger (Flutter engine, not served; STAND-IN, no Dart
// runs here). The real messenger moves encoded bytes; this one moves MethodCall objects as they are,
// by channel name: the host side registers handlers and sends calls to the Dart side.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /** Registers (or with null, removes) the host's handler for calls arriving on a channel. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Sends a call from the host to the Dart side of a channel; result may be null. */
    void invokeMethod(String channel, MethodCall call, MethodChannel.Result result);
}
