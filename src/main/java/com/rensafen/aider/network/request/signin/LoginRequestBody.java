/*
 * Carries the login parameters; four of the five fields hold encrypted text set by the caller, and
 * verifyCode is sent as typed.
 */
package com.rensafen.aider.network.request.signin;

/**
 * 登录请求参数
 * 字段名即表单参数名（BaseApiService.requestBodyToFieldMap）, 值为 null 的字段不发送
 * 除验证码外均为 RSA 加密
 */
public class LoginRequestBody {

    private String mobile; // 手机号
    private String password; // 密码
    private String verifyCode; // 短信验证码
    /**
     * token and registrationID stay null when not set.
     */
    private String token; // 设备标识
    private String registrationID; // 推送别名

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRegistrationID() {
        return registrationID;
    }

    public void setRegistrationID(String registrationID) {
        this.registrationID = registrationID;
    }
}
