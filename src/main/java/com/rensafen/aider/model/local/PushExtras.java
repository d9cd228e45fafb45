/*
 * Holds the extra fields delivered with a push notification, every one kept as a string, so codes
 * such as 9001 are held as text rather than ints; the class does no parsing or validation of its
 * own.
 */
package com.rensafen.aider.model.local;

/**
 * 推送通知的附加字段（JPush extras JSON）
 */
public class PushExtras {

    private String openType; // 打开类型: 9001 报价单, 9002 竞价单, 9003 询价单
    private String orderFormId; // 工单ID
    private String orderStatus; // 工单状态
    private String orderType; // 工单类型

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getOrderFormId() {
        return orderFormId;
    }

    public void setOrderFormId(String orderFormId) {
        this.orderFormId = orderFormId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
