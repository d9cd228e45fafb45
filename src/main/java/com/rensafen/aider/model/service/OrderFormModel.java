/*
 * Carries one service work order as a mutable bean: vehicle and contact details, pricing and
 * payment text, status codes, scheduling dates, the serving shop, its service items, the shops'
 * quotes and any refund detail. It holds no logic. Each getter returns the stored reference and
 * each setter replaces it without copying. OrderFormModel$$Parcelable moves every field declared
 * here through a Parcel in declaration order, calling these getters on write and these setters on
 * read. Adding a field therefore means adding a matching pair here and matching write and read
 * steps there.
 */
package com.rensafen.aider.model.service;

import com.rensafen.aider.model.profile.UserAddressModel;
import com.rensafen.aider.model.shop.BidShopModel;
import java.util.Date;
import java.util.List;
import org.parceler.Parcel;

/**
 * 工单（服务订单）
 * orderType: "1" 竞价, "2" 一口价; orderStatus: -2 过期, -1 取消, 0 抢单中, 1 已确认, 2 待服务, 3 服务中,
 * 4 已完成, 5 售后中, 6 退款中, ...
 */
@Parcel(Parcel.Serialization.BEAN)
public class OrderFormModel {

    /**
     * Boxed, so null is a valid state; the parcel writer encodes that null explicitly rather than
     * as 0.
     */
    private Long id; // 工单ID
    private String orderNo; // 工单编号
    private String orderType; // 工单类型
    /**
     * Held as text, so the codes listed above are compared as strings such as "-1" or "3". An
     * unknown code is stored without complaint.
     */
    private String orderStatus; // 工单状态
    private String servModus; // 服务方式: "1" 到店, "2" 上门
    private String carBrand; // 汽车品牌
    private String carBrandProduce; // 车型
    private String carBrandProduceDetail; // 车型款式
    private String carBrandLogoImgUrl; // 品牌图标
    private String carBrandProduceImgUrl; // 车型图片
    private String numberPlate; // 车牌号
    private String drivenKm; // 行驶里程
    private String contactPerson; // 联系人
    private String phoneNum; // 联系电话
    private UserAddressModel homeAddress; // 上门服务地址
    /**
     * Null and 0 are different states here; unboxing a null count into an int throws
     * NullPointerException.
     */
    private Integer biddingCount; // 报价车行数
    /**
     * Prices are text, and nothing here parses or totals them. Any arithmetic belongs to callers,
     * which must handle null or non-numeric input.
     */
    private String totalPrice; // 总价
    private String payPrice; // 实付金额
    private String payType; // 支付方式
    private String verifyCode; // 服务核销码
    /**
     * Null means the flag is unknown. Using getCommented() directly in a condition throws
     * NullPointerException when it is null.
     */
    private Boolean commented; // 是否已评价
    private String cancelReason; // 取消原因
    /**
     * createTime and reserveTime are text, while reserveDate, serviceTime, consignTime and
     * cancelTime are Date objects, so the two kinds need different handling when shown or
     * compared.
     */
    private String createTime; // 创建时间
    /**
     * Date is mutable and stored by reference, so changing a Date obtained from a getter also
     * changes this order.
     */
    private Date reserveDate; // 预约日期
    private String reserveTime; // 预约时间段
    private Date serviceTime; // 服务时间
    private Date consignTime; // 完成时间
    private Date cancelTime; // 取消时间
    private BidShopModel serviceShop; // 服务车行
    /**
     * Null and empty lists both survive a parcel round trip as distinct states. After a read, the
     * list is always an ArrayList.
     */
    private List<OrderFormItemModel> orderFormItems; // 服务项
    private List<OrderFormQuotePriceModel> orderFormQuotePrices; // 车行报价
    private OrderFormRefundDetailModel orderFormRefundDetail; // 售后详情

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

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getServModus() {
        return servModus;
    }

    public void setServModus(String servModus) {
        this.servModus = servModus;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarBrandProduce() {
        return carBrandProduce;
    }

    public void setCarBrandProduce(String carBrandProduce) {
        this.carBrandProduce = carBrandProduce;
    }

    public String getCarBrandProduceDetail() {
        return carBrandProduceDetail;
    }

    public void setCarBrandProduceDetail(String carBrandProduceDetail) {
        this.carBrandProduceDetail = carBrandProduceDetail;
    }

    public String getCarBrandLogoImgUrl() {
        return carBrandLogoImgUrl;
    }

    public void setCarBrandLogoImgUrl(String carBrandLogoImgUrl) {
        this.carBrandLogoImgUrl = carBrandLogoImgUrl;
    }

    public String getCarBrandProduceImgUrl() {
        return carBrandProduceImgUrl;
    }

    public void setCarBrandProduceImgUrl(String carBrandProduceImgUrl) {
        this.carBrandProduceImgUrl = carBrandProduceImgUrl;
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    public String getDrivenKm() {
        return drivenKm;
    }

    public void setDrivenKm(String drivenKm) {
        this.drivenKm = drivenKm;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public UserAddressModel getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(UserAddressModel homeAddress) {
        this.homeAddress = homeAddress;
    }

    public Integer getBiddingCount() {
        return biddingCount;
    }

    public void setBiddingCount(Integer biddingCount) {
        this.biddingCount = biddingCount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    /**
     * Returns the boxed value as stored, which may be null.
     */
    public Boolean getCommented() {
        return commented;
    }

    public void setCommented(Boolean commented) {
        this.commented = commented;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Date getReserveDate() {
        return reserveDate;
    }

    public void setReserveDate(Date reserveDate) {
        this.reserveDate = reserveDate;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public Date getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(Date serviceTime) {
        this.serviceTime = serviceTime;
    }

    public Date getConsignTime() {
        return consignTime;
    }

    public void setConsignTime(Date consignTime) {
        this.consignTime = consignTime;
    }

    public Date getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(Date cancelTime) {
        this.cancelTime = cancelTime;
    }

    public BidShopModel getServiceShop() {
        return serviceShop;
    }

    public void setServiceShop(BidShopModel serviceShop) {
        this.serviceShop = serviceShop;
    }

    public List<OrderFormItemModel> getOrderFormItems() {
        return orderFormItems;
    }

    public void setOrderFormItems(List<OrderFormItemModel> orderFormItems) {
        this.orderFormItems = orderFormItems;
    }

    public List<OrderFormQuotePriceModel> getOrderFormQuotePrices() {
        return orderFormQuotePrices;
    }

    public void setOrderFormQuotePrices(List<OrderFormQuotePriceModel> orderFormQuotePrices) {
        this.orderFormQuotePrices = orderFormQuotePrices;
    }

    public OrderFormRefundDetailModel getOrderFormRefundDetail() {
        return orderFormRefundDetail;
    }

    public void setOrderFormRefundDetail(OrderFormRefundDetailModel orderFormRefundDetail) {
        this.orderFormRefundDetail = orderFormRefundDetail;
    }
}
