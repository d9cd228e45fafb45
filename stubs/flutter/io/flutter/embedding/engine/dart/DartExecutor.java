// Stand-in for io.flutter.embedding.engine.dart.DartExecutor (Flutter engine, not served; STAND-IN, no
// Dart runs here). It is the engine's messenger: it keeps the host's channel handlers, and records every
// call the host sends to Dart (sentToDart), answering it through a Dart-side handler a test set with
// setDartHandler, or else with notImplemented(). deliverMethodCall plays a call from Dart to the host.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartExecutor implements BinaryMessenger {

    /** One sent call: the channel name and the call. */
    public static final class SentCall {
        public final String channel;
        public final MethodCall call;

        SentCall(String channel, MethodCall call) {
            this.channel = channel;
            this.call = call;
        }
    }

    public final List<SentCall> sentToDart = new ArrayList<>();

    private final Map<String, MethodChannel.MethodCallHandler> hostHandlers = new ConcurrentHashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new ConcurrentHashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            hostHandlers.remove(channel);
        } else {
            hostHandlers.put(channel, handler);
        }
    }

    @Override
    public void invokeMethod(String channel, MethodCall call, MethodChannel.Result result) {
        synchronized (sentToDart) {
            sentToDart.add(new SentCall(channel, call));
        }
        MethodChannel.MethodCallHandler dart = dartHandlers.get(channel);
        if (dart != null) {
            dart.onMethodCall(call, result != null ? result : IGNORE);
        } else if (result != null) {
            result.notImplemented();
        }
    }

    /** Stand-in only: what answers the host's calls on a channel, in place of Dart code. */
    public void setDartHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            dartHandlers.remove(channel);
        } else {
            dartHandlers.put(channel, handler);
        }
    }

    /**
     * Stand-in only: a call from the Dart side to the host handler of the channel; with no handler
     * the result gets notImplemented().
     */
    public void deliverMethodCall(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.Result reply = result != null ? result : IGNORE;
        MethodChannel.MethodCallHandler handler = hostHandlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(call, reply);
        }
    }

    private static final MethodChannel.Result IGNORE = new MethodChannel.Result() {
        @Override
        public void success(Object result) {
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
        }

        @Override
        public void notImplemented() {
        }
    };
}
