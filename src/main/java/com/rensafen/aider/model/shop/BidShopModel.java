/*
 * Holds the data for one shop offered in a bid: contact and address details, logo, facade and
 * environment image addresses, scores, order count, distance, a favourite flag, comment data and
 * the shop's quote. It is a plain bean whose getters and setters are the only way the parcel
 * wrapper reaches the fields. That wrapper builds instances with the implicit no-argument
 * constructor, so adding a constructor with arguments needs an explicit no-argument one beside it.
 * Every numeric field is boxed, so each may be null, and the wrapper keeps null apart from zero.
 */
package com.rensafen.aider.model.shop;

import com.rensafen.aider.model.service.OrderFormQuotePriceModel;

import java.util.List;

import org.parceler.Parcel;

/**
 * 招投标车行信息对象
 */
@Parcel(Parcel.Serialization.BEAN)
public class BidShopModel {
    /**
     * Nullable; a shop without an id is parcelled as a lone -1 marker.
     */
    private Long id;
    private String messenger;
    private String title; // 车行名称
    private String linkman; // 联系人
    private String mobile; // 联系手机
    private String telphone; // 联系电话
    private String shopHours; // 营业时间
    private String level; // 车行等级
    private String servModus; // 服务模式
    private String profBrand; // 专修品牌
    private String servItems; // 服务范围
    private String province; // 省
    private String city; // 市
    private String district; // 区
    private String address; // 详细地址
    private String thumbLogo; // logo缩略图地址
    private String origLogo; // logo原始图地址
    private String thumbFacade; // 门面缩略图
    private String origFacade; // 门面原始图
    /**
     * The coordinates are strings, so nothing here checks or parses them, and location is stored
     * separately rather than derived from them.
     */
    private String longitude; // 经度
    private String latitude; // 纬度
    private String location; // 位置坐标
    private String description; // 门店简介
    /**
     * The scores are Float, so each travels as a 4-byte float after its marker int.
     */
    private Float servScore; // 服务评分
    private Float efficienScore; // 效率评分
    private Float totalScore; // 总体评分
    /**
     * Boxed, so null and 0 stay distinct through a parcel round trip.
     */
    private Integer totalOrder; // 总单数
    /**
     * Double keeps full precision through the parcel; null becomes the -1 marker.
     */
    private Double distance; // 工单与车行的距离
    /**
     * An Integer rather than a boolean; the parcel carries whatever number is set, and null comes
     * back as null.
     */
    private Integer userIsCollect; // 车主是否收藏该车行
    /**
     * Null and empty lists both survive parcelling as distinct values; each element is a
     * BidShopMilieuImage parcelled with the shop's identity map.
     */
    private List<BidShopMilieuImage> milieuPics; // 环境/营业执照云图集合
    /**
     * Parcelled inline by its own wrapper, with no marker int written for it here.
     */
    private CommentDataModel commentData; // 点评信息
    /**
     * Shares the shop's identity map when parcelled, so a quote object referenced elsewhere in the
     * same graph comes back as one instance.
     */
    private OrderFormQuotePriceModel orderFormQuotePrice; // 车行报价信息

    /**
     * These getters and setters do no checks or copies, so any value, including null, passes
     * straight through to the parcel.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessenger() {
        return messenger;
    }

    public void setMessenger(String messenger) {
        this.messenger = messenger;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getShopHours() {
        return shopHours;
    }

    public void setShopHours(String shopHours) {
        this.shopHours = shopHours;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getServModus() {
        return servModus;
    }

    public void setServModus(String servModus) {
        this.servModus = servModus;
    }

    public String getProfBrand() {
        return profBrand;
    }

    public void setProfBrand(String profBrand) {
        this.profBrand = profBrand;
    }

    public String getServItems() {
        return servItems;
    }

    public void setServItems(String servItems) {
        this.servItems = servItems;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getThumbLogo() {
        return thumbLogo;
    }

    public void setThumbLogo(String thumbLogo) {
        this.thumbLogo = thumbLogo;
    }

    public String getOrigLogo() {
        return origLogo;
    }

    public void setOrigLogo(String origLogo) {
        this.origLogo = origLogo;
    }

    public String getThumbFacade() {
        return thumbFacade;
    }

    public void setThumbFacade(String thumbFacade) {
        this.thumbFacade = thumbFacade;
    }

    public String getOrigFacade() {
        return origFacade;
    }

    public void setOrigFacade(String origFacade) {
        this.origFacade = origFacade;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Float getServScore() {
        return servScore;
    }

    public void setServScore(Float servScore) {
        this.servScore = servScore;
    }

    public Float getEfficienScore() {
        return efficienScore;
    }

    public void setEfficienScore(Float efficienScore) {
        this.efficienScore = efficienScore;
    }

    public Float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Float totalScore) {
        this.totalScore = totalScore;
    }

    public Integer getTotalOrder() {
        return totalOrder;
    }

    public void setTotalOrder(Integer totalOrder) {
        this.totalOrder = totalOrder;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Integer getUserIsCollect() {
        return userIsCollect;
    }

    public void setUserIsCollect(Integer userIsCollect) {
        this.userIsCollect = userIsCollect;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this shop.
     */
    public List<BidShopMilieuImage> getMilieuPics() {
        return milieuPics;
    }

    public void setMilieuPics(List<BidShopMilieuImage> milieuPics) {
        this.milieuPics = milieuPics;
    }

    public CommentDataModel getCommentData() {
        return commentData;
    }

    public void setCommentData(CommentDataModel commentData) {
        this.commentData = commentData;
    }

    public OrderFormQuotePriceModel getOrderFormQuotePrice() {
        return orderFormQuotePrice;
    }

    public void setOrderFormQuotePrice(OrderFormQuotePriceModel orderFormQuotePrice) {
        this.orderFormQuotePrice = orderFormQuotePrice;
    }

    /**
     * Static so that the parcel wrapper can create it with new BidShopModel.BidShopMilieuImage()
     * and no enclosing shop; the same bean rules apply to it.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class BidShopMilieuImage {
        /**
         * Parcelled before origMilieu, but that order is fixed by the wrapper's write and read,
         * not by the order of these declarations.
         */
        private String thumbMilieu; // 环境照缩略图
        private String origMilieu; // 环境照原始图

        public String getOrigMilieu() {
            return origMilieu;
        }

        public void setOrigMilieu(String origMilieu) {
            this.origMilieu = origMilieu;
        }

        /**
         * A plain field read; the wrapper's write calls getThumbMilieu before getOrigMilieu.
         */
        public String getThumbMilieu() {
            return thumbMilieu;
        }

        public void setThumbMilieu(String thumbMilieu) {
            this.thumbMilieu = thumbMilieu;
        }
    }
}
