/*
 * Holds the Flutter route paths as string constants, one slash-prefixed path per page.
 */
package com.rensafen.aider.flutter.model;

public class FlutterRoute {

    public static final String accountDestroy = "/account_destroy";         // 用户账号注销
    public static final String publishServiceMobile = "/publish_service_phone";     // 发布服务填写手机号
    public static final String chatDetails = "/chat_details";                   // 聊天详情
}
