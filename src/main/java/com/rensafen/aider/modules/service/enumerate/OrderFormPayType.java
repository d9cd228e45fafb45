/*
 * Maps each payment method to the integer sent to the server and a display label; because the
 * values are 0, 2 and 3, ordinal() differs from getValue(), for example ALI has ordinal 1 but
 * value 2.
 */
package com.rensafen.aider.modules.service.enumerate;

/**
 * 工单支付方式（value 即提交给服务端的 payType）
 */
public enum OrderFormPayType {
    /** 线下支付 */
    OFFLINE(0, "线下支付"),

    /** 支付宝 */
    ALI(2, "支付宝"),

    /** 微信支付 */
    WECHAT(3, "微信支付");

    private final int value;
    private final String description;

    OrderFormPayType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
