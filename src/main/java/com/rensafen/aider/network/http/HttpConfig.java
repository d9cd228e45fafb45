/*
 * Lazily created singleton that maps numeric error codes to user-facing Chinese messages. The
 * codes cover HTTP statuses such as 404 and 500 as well as negative and small positive values, and
 * any code not listed gets the generic unknown-error text.
 */
package com.rensafen.aider.network.http;

public class HttpConfig {

    private  static HttpConfig mInstance;

    private HttpConfig() {
    }

    public static HttpConfig getInstance() {

        if (mInstance == null) {

            mInstance = new HttpConfig();

        }

        return mInstance;

    }



    /**
     * Pure switch lookup with no state: 401 has its own case, 1 and -18 share one message, and 999
     * falls to default.
     */
    public String errorCodeDescription(int errrorCode) {

        // Same text as the default branch, so every code returns some message.
        String message = "未知错误";

        switch (errrorCode) {
            // Same text as HttpActionImpl's default networkErrorMsg.
            case 504:
                message = "似乎已断开网络连接";
                break;
            case 500:
                message = "当前访问人数较多，请稍后重试";
                break;
            case 400:
                message = "访问权限失效或解析失败";
                break;
            case 401:
                message = "请求未授权";
                break;
            case 403:
                message = "您的账号已在其他移动设备上登录或已修改过密码，如果这不是您的操作，您的密码可能已经泄漏，请尽快重新登录修改密码。";
                break;
            case 404:
                message = "出错啦，请求不存在";
                break;
            case 406:
                message = "请求被拒绝";
                break;
            case 417:
                message = "缺少平台或设备型号";
                break;
            // Shares its message with 400 rather than having its own.
            case -1:
                message = "访问权限失效或解析失败";
                break;
            case 1:
            case -18:
                message = "连接超时";
                break;

            case -17:
                message = "连接失败，请稍后重试";
                break;

            case -5:
                message = "数据解析错误";
                break;

            case -6:
                message = "未登录";
                break;

            case -12:
                message = "手机网络未开启";
                break;

            case -22:
                message = "网址格式错误";
                break;

            case -16:
                message = "找不到指定主机名的服务器";
                break;

            case -3:
                message = "服务器开小差，请稍后重试";
                break;

            case -20:
                message = "不支持此请求协议";
                break;

            case -21:
                message = "请求无响应，请稍后重试";
                break;

            case -26:
                message = "访问地址不可用";
                break;

            default:
                message = "未知错误";
                break;
        }

        return message;
    }



}
