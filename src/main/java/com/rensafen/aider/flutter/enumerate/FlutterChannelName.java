/*
 * Enumerates the Flutter channel names. Each constant carries a string value identical to its own
 * name, readable through the value field or value().
 */
package com.rensafen.aider.flutter.enumerate;

/**
 * Flutter通道名称
 * **/
public enum FlutterChannelName {

    accountDestroy("accountDestroy"),                           // 用户账号注销
    publishServicePhone("publishServicePhone"),                 // 发布服务电话
    chatDetails("chatDetails");                                 // 聊天详情

    public final String value;

    FlutterChannelName(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
