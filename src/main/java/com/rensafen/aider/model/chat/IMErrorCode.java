/*
 * Maps numeric instant-messaging error codes to Chinese descriptions. Any code without a matching
 * case falls back to the unknown-error text.
 */
package com.rensafen.aider.model.chat;

/**
 * 即时通讯错误码
 * **/
public class IMErrorCode {

    /**
     * 根据错误码返回错误描述
     * **/
    public static String description(int errorCode) {
        // The codes group by prefix: 8711xx request and server errors, 8712xx timeout, 8713xx API
        // use and message handling, 8714xx file transfer, and 8715xx app key and push
        // registration.
        switch (errorCode) {
            case 871101: return "请求参数不合法";
            case 871102: return "请求失败，请检查网络";
            case 871103: return "服务器内部错误";
            // Several pairs share one text, for example 871103 and 871104, 871321 and 871322,
            // 871402 and 871403, and 871505 and 871506. So the description alone cannot recover
            // the code.
            case 871104: return "服务器内部错误";
            case 871105: return "请求的用户信息不存在";
            case 871201: return "响应超时";
            case 871300: return "api调用发起者尚未登录";
            case 871301: return "api调用传入的参数不合法";
            case 871302: return "发送消息的消息体过大，整个消息体大小不能超过4k";
            case 871303: return "用户名不合法";
            case 871304: return "密码不合法";
            case 871305: return "名称不合法";
            case 871306: return "其他输入不合法";
            case 871307: return "添加或移除群成员时，传入的成员列表中有用户不存在";
            case 871308: return "SDK尚未初始化";
            case 871309: return "消息中包含的文件不存在";
            case 871310: return "网络连接已断开，请检查网络";
            case 871311: return "用户未设定头像，下载头像失败";
            case 871312: return "创建ImageContent失败";
            case 871313: return "消息解析出错，协议版本号不匹配";
            case 871314: return "消息解析出错，缺少关键参数";
            case 871315: return "消息解析出错";
            // There is no case for 871316, so that code returns the unknown-error text.
            case 871317: return "操作目标用户不能是自己";
            case 871318: return "不合法的消息体";
            case 871319: return "创建转发消息失败";
            case 871320: return "将消息标记为已读时出现问题";
            case 871321: return "获取未回执详情失败";
            case 871322: return "获取未回执详情失败";
            case 871323: return "请求的聊天室信息未找到，该聊天室不存在";
            case 871324: return "发送消息时消息体类型不合法";
            case 871325: return "发送消息时消息状态不合法";
            case 871326: return "不支持的操作";
            case 871327: return "操作已被取消";
            case 871402: return "文件上传失败";
            case 871403: return "文件上传失败";
            case 871404: return "文件下载失败";
            case 871501: return "appkey与包名不匹配或者token无效";
            case 871502: return "appKey无效";
            case 871503: return "appKey与平台不匹配";
            case 871504: return "Push 注册未完成";
            case 871505: return "Push 注册失败";
            case 871506: return "Push 注册失败";
        }
        // Reached for every code without a case, including zero and negative values.
        return "未知错误";
    }
}
