/*
 * Carries the fields of a points-for-coupon exchange as boxed values and Strings, so any field
 * left unset stays null.
 */
package com.rensafen.aider.network.request.profile;

/**
 * 积分兑换优惠券请求参数
 * 字段名即表单参数名（BaseApiService.requestBodyToFieldMap）, 值为 null 的字段不发送
 */
public class CouponRequestBody {

    private Long userId; // 用户ID
    /**
     * amount is a String because it holds the encrypted text, while restrictAmount stays a plain
     * Float; this class does no encryption.
     */
    private String amount; // 优惠券面额（RSA加密）
    private Float restrictAmount; // 满减门槛
    /**
     * useDest and useCategory are Integer codes whose values are not defined in this class.
     */
    private Integer useDest; // 使用对象
    private Integer useCategory; // 使用类别

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Float getRestrictAmount() {
        return restrictAmount;
    }

    public void setRestrictAmount(Float restrictAmount) {
        this.restrictAmount = restrictAmount;
    }

    public Integer getUseDest() {
        return useDest;
    }

    public void setUseDest(Integer useDest) {
        this.useDest = useDest;
    }

    public Integer getUseCategory() {
        return useCategory;
    }

    public void setUseCategory(Integer useCategory) {
        this.useCategory = useCategory;
    }
}
