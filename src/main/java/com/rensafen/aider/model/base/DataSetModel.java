/*
 * Extends BaseModel with typed lists: bid shops held in two separate fields, order forms and user
 * coupons. Each list has a plain getter and setter. The paging values shown by toString come from
 * BaseModel.
 */
package com.rensafen.aider.model.base;

import com.rensafen.aider.model.profile.UserCouponModel;
import com.rensafen.aider.model.service.OrderFormModel;
import com.rensafen.aider.model.shop.BidShopModel;

import java.util.List;

public class DataSetModel extends BaseModel {

    /**
     * Separate from bidShops below; the two names differ only in letter case and are set
     * independently.
     */
    private List<BidShopModel> bidshopList;

    private List<OrderFormModel> orderForms;

    private List<BidShopModel> bidShops;

    private List<UserCouponModel> coupons; // 优惠券列表

    public List<BidShopModel> getBidshopList() {
        return bidshopList;
    }

    public void setBidshopList(List<BidShopModel> bidshopList) {
        this.bidshopList = bidshopList;
    }

    public List<OrderFormModel> getOrderForms() {
        return orderForms;
    }

    public void setOrderForms(List<OrderFormModel> orderForms) {
        this.orderForms = orderForms;
    }

    public List<BidShopModel> getBidShops() {
        return bidShops;
    }

    public void setBidShops(List<BidShopModel> bidShops) {
        this.bidShops = bidShops;
    }

    public List<UserCouponModel> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<UserCouponModel> coupons) {
        this.coupons = coupons;
    }

    @Override
    public String toString() {
        // Prints the BaseModel paging values and bidshopList only; orderForms, bidShops and
        // coupons are left out.
        return "DataSetModel{" +
                ", totalPages=" + getTotalPages() +
                ", items=" + getItems() +
                ", page=" + getPage() +
                "bidshopList=" + bidshopList +
                '}';
    }
}
