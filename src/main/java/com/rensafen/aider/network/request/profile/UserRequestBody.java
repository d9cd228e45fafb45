/*
 * Gathers parameters for many user account calls, including verification codes, password changes,
 * mobile changes, profile edits and location-based paging, in one class. Each call sets its own
 * subset and leaves the others null.
 */
package com.rensafen.aider.network.request.profile;

/**
 * 用户请求参数
 * 字段名即表单参数名（BaseApiService.requestBodyToFieldMap）, 值为 null 的字段不发送
 */
public class UserRequestBody {

    private Long userId; // 用户ID
    /**
     * mobile and newMobile are distinct parameters; setting one never fills the other.
     */
    private String mobile; // 手机号
    private String newMobile; // 新手机号
    private String verifyCode; // 短信验证码
    /**
     * Unlike LoginRequestBody, no field here is described as encrypted, so the passwords are
     * stored exactly as set.
     */
    private String password; // 密码
    private String oldPassword; // 原密码
    private String newPassword; // 新密码
    private String nickname; // 昵称
    /**
     * gender is an Integer code with no range check here.
     */
    private Integer gender; // 性别
    private Long bidShopId; // 车行ID
    /**
     * Coordinates are strings, not numbers, and are sent as set.
     */
    private String longitude; // 经度
    private String latitude; // 纬度
    private Integer page; // 页码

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

    public String getNewMobile() {
        return newMobile;
    }

    public void setNewMobile(String newMobile) {
        this.newMobile = newMobile;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Long getBidShopId() {
        return bidShopId;
    }

    public void setBidShopId(Long bidShopId) {
        this.bidShopId = bidShopId;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }
}
