/*
 * Bean carried through a parcel that holds a work order's after-sales state, a numeric type and a
 * progress message, plus a nested bean for one image's original URL.
 */
package com.rensafen.aider.model.service;

import org.parceler.Parcel;

/**
 * 工单售后（返修/退款）详情
 */
@Parcel(Parcel.Serialization.BEAN)
public class OrderFormRefundDetailModel {

    /**
     * Boxed, so a missing type stays null instead of becoming 0; the parcel wrapper preserves that
     * null.
     */
    private Integer refundType; // 售后类型: 1 返修, 其他为退款
    private String message; // 售后进度提示

    public Integer getRefundType() {
        return refundType;
    }

    public void setRefundType(Integer refundType) {
        this.refundType = refundType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 售后图片
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class OrderFormRefundDetailImageModel {
        private String origUrl; // 原图

        public String getOrigUrl() {
            return origUrl;
        }

        public void setOrigUrl(String origUrl) {
            this.origUrl = origUrl;
        }
    }
}
