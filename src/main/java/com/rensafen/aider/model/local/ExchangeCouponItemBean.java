/*
 * Data holder for one points-for-coupon offer; Parceler's BEAN mode copies it through the getters
 * and setters below with the implicit no-argument constructor, and
 * ExchangeCouponItemBean$$Parcelable calls exactly these accessors.
 */
package com.rensafen.aider.model.local;

import org.parceler.Parcel;

/**
 * 积分兑换优惠券的商品（assets/ExchangeCouponItems.json）
 */
@Parcel(Parcel.Serialization.BEAN)
public class ExchangeCouponItemBean {

    private String amount; // 优惠券面额
    /**
     * The numeric fields are boxed, so an unset value stays null rather than 0, and the parcel
     * encoding carries that null explicitly.
     */
    private Float restrictAmount; // 满减门槛
    private Integer useDest; // 使用对象（0 通用）
    private Integer useCategory; // 使用类别（从 1 开始）
    private Integer integral; // 所需积分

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

    public Integer getIntegral() {
        return integral;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }
}
