/*
 * Holds address fields for several address calls; since every field is boxed or a String, a caller
 * fills only what a given call uses and the rest stay null.
 */
package com.rensafen.aider.network.request.profile;

/**
 * 用户地址请求参数（新增、修改、删除）
 * 字段名即表单参数名（BaseApiService.requestBodyToFieldMap）, 值为 null 的字段不发送
 */
public class UserAddAddressRequestBody {

    /**
     * id and userAddressId both identify an address; their comments tie userAddressId to deletion,
     * so setting id alone does not fill it.
     */
    private Long id; // 地址ID
    private Long userAddressId; // 地址ID（删除）
    private String province; // 省
    private String city; // 市
    private String district; // 区
    private String address; // 路名
    /**
     * location is a separate string from the province, city, district and road parts, and nothing
     * here combines them.
     */
    private String location; // 定位地址
    /**
     * Coordinates are kept as strings and passed on as set, with no parsing or range check here.
     */
    private String longitude; // 经度
    private String latitude; // 纬度
    private String mobile; // 手机号
    /**
     * An Integer flag; this class enforces no value range, and null leaves it unset.
     */
    private Integer defSelected; // 是否默认地址

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserAddressId() {
        return userAddressId;
    }

    public void setUserAddressId(Long userAddressId) {
        this.userAddressId = userAddressId;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getDefSelected() {
        return defSelected;
    }

    public void setDefSelected(Integer defSelected) {
        this.defSelected = defSelected;
    }
}
