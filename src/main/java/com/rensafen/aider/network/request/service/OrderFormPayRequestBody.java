/*
 * Carries a payment or reservation request for an order; every field, IDs and codes included, is a
 * String because each one holds encrypted text.
 */
package com.rensafen.aider.network.request.service;

/**
 * 工单支付（预约）请求参数
 * 字段名即表单参数名（BaseApiService.requestBodyToFieldMap）, 值为 null 的字段不发送
 * 字段均为 RSA 加密
 */
public class OrderFormPayRequestBody {

    private String orderFormId; // 工单ID
    private String bidShopId; // 车行ID
    /**
     * The 1 or 2 code is held as encrypted text, not as an integer.
     */
    private String orderType; // 工单类型: 1 竞价, 2 一口价
    /**
     * Holds the encrypted form of OrderFormPayType.getValue(), not of its ordinal or description.
     */
    private String payType; // 支付方式（OrderFormPayType）
    /**
     * Date and time slot are separate parameters, and this class sets no format for either.
     */
    private String reserveDate; // 预约日期
    private String reserveTime; // 预约时间段

    public String getOrderFormId() {
        return orderFormId;
    }

    public void setOrderFormId(String orderFormId) {
        this.orderFormId = orderFormId;
    }

    public String getBidShopId() {
        return bidShopId;
    }

    public void setBidShopId(String bidShopId) {
        this.bidShopId = bidShopId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getReserveDate() {
        return reserveDate;
    }

    public void setReserveDate(String reserveDate) {
        this.reserveDate = reserveDate;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }
}
