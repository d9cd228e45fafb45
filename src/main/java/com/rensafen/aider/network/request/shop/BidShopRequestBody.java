/*
 * Holds parameters for shop calls, namely detail lookup, IM account lookup, and listing by region
 * or location with sorting and filters. Most fields are Strings, which matters because of the
 * String-only rule for shop details.
 */
package com.rensafen.aider.network.request.shop;

/**
 * 车行请求参数
 * 字段名即表单参数名（BaseApiService.requestBodyToFieldMap）, 值为 null 的字段不发送
 * 车行详情只发送 String 字段
 */
public class BidShopRequestBody {

    /**
     * bidShopId is a String here, unlike the Long used in CommentRequestBody and
     * OrderFormRequestBody.
     */
    private String bidShopId; // 车行ID
    private String messenger; // 车行IM账号
    private String province; // 省
    private String city; // 市
    private String district; // 区
    /**
     * Longitude and latitude take already encrypted text; this class does no encryption.
     */
    private String longitude; // 经度（RSA加密）
    private String latitude; // 纬度（RSA加密）
    private Integer page; // 页码
    /**
     * Only three sort keys are named, but the setter accepts any string.
     */
    private String orderBy; // 排序字段: distance / totalScore / totalOrder
    private String servItem; // 服务项目
    /**
     * The caller joins several levels into one comma-separated string; nothing here splits or
     * checks it.
     */
    private String levels; // 车行等级，多个以逗号分隔
    /**
     * An Integer code with no range check here.
     */
    private Integer servModus; // 服务方式

    public String getBidShopId() {
        return bidShopId;
    }

    public void setBidShopId(String bidShopId) {
        this.bidShopId = bidShopId;
    }

    public String getMessenger() {
        return messenger;
    }

    public void setMessenger(String messenger) {
        this.messenger = messenger;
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

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getServItem() {
        return servItem;
    }

    public void setServItem(String servItem) {
        this.servItem = servItem;
    }

    public String getLevels() {
        return levels;
    }

    public void setLevels(String levels) {
        this.levels = levels;
    }

    public Integer getServModus() {
        return servModus;
    }

    public void setServModus(Integer servModus) {
        this.servModus = servModus;
    }
}
