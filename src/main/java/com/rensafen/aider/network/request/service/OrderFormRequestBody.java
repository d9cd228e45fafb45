/*
 * Holds parameters for order calls such as lookup, paged listing by location, cancellation and
 * after-sales refunds. Only reason is described as encrypted; the rest are plain typed values.
 */
package com.rensafen.aider.network.request.service;

/**
 * 工单请求参数
 * 字段名即表单参数名（BaseApiService.requestBodyToFieldMap）, 值为 null 的字段不发送
 */
public class OrderFormRequestBody {

    /**
     * id identifies the order while orderNo is its number string; they are separate parameters.
     */
    private Long id; // 工单ID
    private Long bidShopId; // 车行ID
    private String orderNo; // 工单编号
    /**
     * Unlike OrderFormPayRequestBody, orderType here is a plain Integer, 1 or 2.
     */
    private Integer orderType; // 工单类型: 1 竞价, 2 一口价
    private Integer page; // 页码
    private String longitude; // 经度
    private String latitude; // 纬度
    /**
     * cancelCode and refundType are codes whose values are not defined in this class.
     */
    private Integer cancelCode; // 取消原因编号
    private Integer refundType; // 售后类型
    /**
     * Takes text that is already encrypted; no encryption happens here.
     */
    private String reason; // 售后原因（RSA加密）
    /**
     * A JSON string prepared by the caller.
     */
    private String refundDetailImagesJson; // 售后图片 JSON

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBidShopId() {
        return bidShopId;
    }

    public void setBidShopId(Long bidShopId) {
        this.bidShopId = bidShopId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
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

    public Integer getCancelCode() {
        return cancelCode;
    }

    public void setCancelCode(Integer cancelCode) {
        this.cancelCode = cancelCode;
    }

    public Integer getRefundType() {
        return refundType;
    }

    public void setRefundType(Integer refundType) {
        this.refundType = refundType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRefundDetailImagesJson() {
        return refundDetailImagesJson;
    }

    public void setRefundDetailImagesJson(String refundDetailImagesJson) {
        this.refundDetailImagesJson = refundDetailImagesJson;
    }
}
