/*
 * Holds a coordinate pair and an address broken into parts, as plain getters and setters. BEAN
 * serialization makes Parceler go through these accessors, and Gson stores the fields as JSON
 * under their field names, so renaming a field loses that value from previously saved JSON.
 */
package com.rensafen.aider.other.helper.geo;

import org.parceler.Parcel;

/**
 * 定位信息：经纬度及逆地理编码得到的地址（LocationHelper 填充，SharedPreferences 以 JSON 保存）
 */
@Parcel(Parcel.Serialization.BEAN)
public class Location {

    /**
     * Defaults to 0, but the setter accepts null, and the parcel format keeps null distinct from
     * 0.
     */
    private Double latitude = 0D; // 纬度（未定位时为 0）
    private Double longitude = 0D; // 经度（未定位时为 0）
    /**
     * Address parts may be null; the parcel format writes them with writeString, which accepts
     * null.
     */
    private String country; // 国家
    private String province; // 省份
    private String city; // 城市
    private String district; // 区县
    private String street; // 街道
    private String streetNum; // 门牌号
    private String address; // 详细地址
    private String name; // 地址名称

    /**
     * The no-argument constructor is used by the parcel reader, and Gson uses it too, so a
     * coordinate missing from saved JSON stays 0.
     */
    public Location() {
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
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

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public void setStreetNum(String streetNum) {
        this.streetNum = streetNum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
