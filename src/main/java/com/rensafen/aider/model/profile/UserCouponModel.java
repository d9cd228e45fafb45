/*
 * Plain bean for a coupon the user holds, sharing the amount, threshold, category and target
 * fields of ExchangeCouponItemBean and adding an id, shop name, expiry and description. It carries
 * no @Parcel annotation, so unlike that bean it is not handled by Parceler.
 */
package com.rensafen.aider.model.profile;

/**
 * 用户优惠券
 */
public class UserCouponModel {

    private Long id; // 优惠券ID
    private String amount; // 面额
    private Float restrictAmount; // 满减门槛
    private Integer useCategory; // 使用类别（从 1 开始）
    private Integer useDest; // 使用对象（0 通用, 其他为限定商家）
    private String bidShopTitle; // 限定使用的商家名称
    /**
     * Expiry stays a raw string; nothing here parses it or checks it against the current time.
     */
    private String expiredTime; // 过期时间
    private String description; // 使用说明

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Integer getUseCategory() {
        return useCategory;
    }

    public void setUseCategory(Integer useCategory) {
        this.useCategory = useCategory;
    }

    public Integer getUseDest() {
        return useDest;
    }

    public void setUseDest(Integer useDest) {
        this.useDest = useDest;
    }

    public String getBidShopTitle() {
        return bidShopTitle;
    }

    public void setBidShopTitle(String bidShopTitle) {
        this.bidShopTitle = bidShopTitle;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
