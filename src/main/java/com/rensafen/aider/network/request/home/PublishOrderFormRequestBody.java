/*
 * Holds the request fields for one publish; PublishServiceActivity.publish sets every field except
 * orderItemJson, mobile and smsVerifyCode.
 */
package com.rensafen.aider.network.request.home;

/**
 * 发布服务请求参数
 * 字段名即表单参数名（BaseApiService.requestBodyToFieldMap）, 值为 null 的字段不发送
 * 发布前各字段经 RSA 加密
 */
public class PublishOrderFormRequestBody {

    /**
     * Built by the activity as attribution plus number.
     */
    private String numberPlate; // 车牌号
    private String carBrand; // 汽车品牌
    private String carBrandType; // 厂商
    private String carBrandProduce; // 车型
    private String carBrandProduceDetail; // 车型款式
    /**
     * Sent as typed; the activity passes "" when the field is empty.
     */
    private String drivenKm; // 行驶里程
    private String contactPerson; // 联系人
    private String phoneNum; // 联系电话
    private String orderType; // 工单类型: 1 竞价, 2 一口价
    private String servModus; // 服务方式: 1 到店, 2 上门
    /**
     * Set by the activity only when servModus is "2".
     */
    private String homeAddressId; // 上门服务地址ID
    /**
     * Not set by PublishServiceActivity.
     */
    private String orderItemJson; // 服务项 JSON（PublishOrderFormItemRequestBody 列表）
    /**
     * Not set by PublishServiceActivity.
     */
    private String mobile; // 接收验证码的手机号
    private String smsVerifyCode; // 短信验证码
    /**
     * Boxed so it can stay null; the activity always sets it from a primitive boolean, so on that
     * path it is never null.
     */
    private Boolean bidingHidePhone; // 竞价时是否向商家隐藏手机号

    public String getNumberPlate() {
        return numberPlate;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarBrandType() {
        return carBrandType;
    }

    public void setCarBrandType(String carBrandType) {
        this.carBrandType = carBrandType;
    }

    public String getCarBrandProduce() {
        return carBrandProduce;
    }

    public void setCarBrandProduce(String carBrandProduce) {
        this.carBrandProduce = carBrandProduce;
    }

    public String getCarBrandProduceDetail() {
        return carBrandProduceDetail;
    }

    public void setCarBrandProduceDetail(String carBrandProduceDetail) {
        this.carBrandProduceDetail = carBrandProduceDetail;
    }

    public String getDrivenKm() {
        return drivenKm;
    }

    public void setDrivenKm(String drivenKm) {
        this.drivenKm = drivenKm;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getServModus() {
        return servModus;
    }

    public void setServModus(String servModus) {
        this.servModus = servModus;
    }

    public String getHomeAddressId() {
        return homeAddressId;
    }

    public void setHomeAddressId(String homeAddressId) {
        this.homeAddressId = homeAddressId;
    }

    public String getOrderItemJson() {
        return orderItemJson;
    }

    public void setOrderItemJson(String orderItemJson) {
        this.orderItemJson = orderItemJson;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSmsVerifyCode() {
        return smsVerifyCode;
    }

    public void setSmsVerifyCode(String smsVerifyCode) {
        this.smsVerifyCode = smsVerifyCode;
    }

    public void setBidingHidePhone(Boolean bidingHidePhone) {
        this.bidingHidePhone = bidingHidePhone;
    }
}
