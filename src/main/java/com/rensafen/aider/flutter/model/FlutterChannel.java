/*
 * Describes one call over a Flutter channel: a channel name built from a fixed package prefix and
 * a FlutterChannelName constant, an optional method name, and arguments held either as a
 * FlutterArgumentModel or as a raw map. Every public constructor routes through the (channelName,
 * isNext) constructor, which sets the name and, when isNext is true, sets the method to "setData".
 * The constructors that take an argument store it afterwards. The name cannot change after
 * construction, while the method and both argument forms stay settable.
 */
package com.rensafen.aider.flutter.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensafen.aider.flutter.enumerate.FlutterChannelName;
import com.rensafen.aider.flutter.model.arguments.FlutterArgumentModel;

import java.io.Serializable;
import java.util.HashMap;

public class FlutterChannel implements Serializable {

    private String name;                            // 通道名称
    private final String packageName = "com.rensafen.flutter.aider";  // 包名
    private String method;                          // 调用方法
    private FlutterArgumentModel argument;          // 参数
    private HashMap<String, Object> arguments;      // map形式参数

    /**
     * Private, so callers can only build a channel through constructors that set the name.
     */
    private FlutterChannel() {}

    public FlutterChannel(@NonNull FlutterChannelName channelName, boolean isNext) {
        // This concatenates the enum constant itself, so the name is its toString(); for example
        // accountDestroy gives "com.rensafen.flutter.aider.accountDestroy".
        this.name = packageName + "." + channelName;
        // Without isNext the method stays null until setMethod is called.
        if (isNext) setMethod("setData");
    }

    public FlutterChannel(@NonNull FlutterChannelName channelName) {
        this(channelName, false);
    }

    /**
     * A bare null argument is ambiguous between this overload and the map overload, so callers
     * passing null must cast it to pick one.
     */
    public FlutterChannel(@NonNull FlutterChannelName channelName, @Nullable FlutterArgumentModel argument) {
        this(channelName, argument, false);
    }

    public FlutterChannel(@NonNull FlutterChannelName channelName, @Nullable HashMap<String, Object> arguments) {
        this(channelName, arguments, false);
    }

    /**
     * Chains to the name constructor first so the name and method are set before the argument is
     * stored; the map field is left null.
     */
    public FlutterChannel(@NonNull FlutterChannelName channelName, @Nullable FlutterArgumentModel argument, boolean isNext) {
        this(channelName, isNext);
        setArgument(argument);
    }

    /**
     * Same order as the model overload; here the argument model field is left null.
     */
    public FlutterChannel(@NonNull FlutterChannelName channelName, @Nullable HashMap<String, Object> arguments, boolean isNext) {
        this(channelName, isNext);
        setArguments(arguments);
    }

    public String getName() {
        return name;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public FlutterArgumentModel getArgument() {
        return argument;
    }

    public void setArgument(FlutterArgumentModel argument) {
        this.argument = argument;
    }

    public HashMap<String, Object> getArguments() {
        return arguments;
    }

    public void setArguments(HashMap<String, Object> arguments) {
        this.arguments = arguments;
    }
}
