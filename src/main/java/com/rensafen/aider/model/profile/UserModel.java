/*
 * Profile data for a user as a bean: Parceler's BEAN mode reads and writes it through these
 * getters and setters with the implicit no-argument constructor, and UserModel$$Parcelable handles
 * the same fields in a fixed order.
 */
package com.rensafen.aider.model.profile;

import org.parceler.Parcel;

/**
 * 用户信息
 */
@Parcel(Parcel.Serialization.BEAN)
public class UserModel {

    /**
     * Boxed Long so an unset id stays null; the parcel wrapper writes a -1 flag for it instead of
     * a value.
     */
    private Long id; // 用户ID
    private String username; // IM用户名
    private String mobile; // 手机号
    private String nickname; // 昵称
    /**
     * Gender is an Integer code that may be null; this class attaches no meaning to particular
     * numbers.
     */
    private Integer gender; // 性别
    private String thumbAvatar; // 头像缩略图
    private String origAvatar; // 头像原图
    /**
     * Integer rather than boolean, so null stays distinct from 0.
     */
    private Integer hasPassword; // 是否设置了登录密码（1 已设置）
    /**
     * Points are held as strings, not numbers, so any text is accepted and arithmetic needs
     * parsing first.
     */
    private String integral; // 积分
    private String rewardIntegral; // 签到奖励积分
    /**
     * The sign-in date is kept as raw text; no parsing or format check happens here.
     */
    private String signInDate; // 最近签到时间
    /**
     * The counts are boxed, so a missing count is null rather than 0, and unboxing a null one
     * throws NullPointerException.
     */
    private Integer signInDays; // 连续签到天数
    private Integer collectCount; // 收藏数
    private Integer couponCount; // 优惠券数
    /**
     * The parcel wrapper carries only the fields it names, so a new field here is dropped from
     * parcels unless both its write and read handle it at the same position.
     */
    private String servMessenger; // 客服IM账号

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getThumbAvatar() {
        return thumbAvatar;
    }

    public void setThumbAvatar(String thumbAvatar) {
        this.thumbAvatar = thumbAvatar;
    }

    public String getOrigAvatar() {
        return origAvatar;
    }

    public void setOrigAvatar(String origAvatar) {
        this.origAvatar = origAvatar;
    }

    public Integer getHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(Integer hasPassword) {
        this.hasPassword = hasPassword;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getRewardIntegral() {
        return rewardIntegral;
    }

    public void setRewardIntegral(String rewardIntegral) {
        this.rewardIntegral = rewardIntegral;
    }

    public String getSignInDate() {
        return signInDate;
    }

    public void setSignInDate(String signInDate) {
        this.signInDate = signInDate;
    }

    public Integer getSignInDays() {
        return signInDays;
    }

    public void setSignInDays(Integer signInDays) {
        this.signInDays = signInDays;
    }

    public Integer getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(Integer collectCount) {
        this.collectCount = collectCount;
    }

    public Integer getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(Integer couponCount) {
        this.couponCount = couponCount;
    }

    public String getServMessenger() {
        return servMessenger;
    }

    public void setServMessenger(String servMessenger) {
        this.servMessenger = servMessenger;
    }
}
