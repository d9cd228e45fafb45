/*
 * Holds one shop's quote for a work order as a plain bean: the order number, time, prices and
 * note, plus the quoted labour items and the quoting shop. The @Parcel BEAN mode makes Parceler
 * copy it through its getter and setter pairs, so a field only crosses a parcel if it has both.
 */
package com.rensafen.aider.model.service;

import com.rensafen.aider.model.shop.BidShopModel;
import java.util.List;
import org.parceler.Parcel;

/**
 * 车行对工单的报价
 */
@Parcel(Parcel.Serialization.BEAN)
public class OrderFormQuotePriceModel {

    private Long id; // 报价ID
    private String orderNo; // 工单编号
    private String createTime; // 报价时间
    /**
     * Prices are kept as text exactly as received, so nothing here computes with them; comparing
     * this with discountedTotalPrice needs parsing first.
     */
    private String totalPrice; // 报价总价
    private String discountedTotalPrice; // 优惠后总价
    private String explanation; // 报价说明
    /**
     * Stays null until set, so callers must handle null as well as an empty list.
     */
    private List<OrderFormQuotePriceItemModel> quotePriceItems; // 报价工时项
    private BidShopModel quotePriceShop; // 报价车行

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getDiscountedTotalPrice() {
        return discountedTotalPrice;
    }

    public void setDiscountedTotalPrice(String discountedTotalPrice) {
        this.discountedTotalPrice = discountedTotalPrice;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public List<OrderFormQuotePriceItemModel> getQuotePriceItems() {
        return quotePriceItems;
    }

    public void setQuotePriceItems(List<OrderFormQuotePriceItemModel> quotePriceItems) {
        this.quotePriceItems = quotePriceItems;
    }

    public BidShopModel getQuotePriceShop() {
        return quotePriceShop;
    }

    public void setQuotePriceShop(BidShopModel quotePriceShop) {
        this.quotePriceShop = quotePriceShop;
    }
}
