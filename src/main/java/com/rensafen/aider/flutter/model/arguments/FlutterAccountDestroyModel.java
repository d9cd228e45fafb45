/*
 * Carries the user ID and phone number that the account_destroy page needs. As a channel argument
 * it is sent to Flutter as a map of its fields through objectToMap.
 */
package com.rensafen.aider.flutter.model.arguments;

/**
 * 账号注销（/account_destroy）传给 flutter 的参数
 */
public class FlutterAccountDestroyModel extends FlutterArgumentModel {

    private Long userId; // 用户ID
    private String mobile; // 手机号

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
