/*
 * Holds one saved address for an account as a Realm record keyed by id, with getter and setter
 * pairs that Parceler's bean mode uses to send it between Android components. The @Parcel
 * annotation names the Realm proxy class as an implementation, so UserAddressModel$$Parcelable can
 * wrap an instance returned by Realm as well as a plain one. Coordinates are kept as strings.
 */
package com.rensafen.aider.model.profile;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_rensafen_aider_model_profile_UserAddressModelRealmProxy;

import org.parceler.Parcel;

/**
 * BEAN serialization goes through the getter and setter pairs below, not the fields, so every
 * property that must cross a parcel needs both accessors.
 */
@Parcel(value = Parcel.Serialization.BEAN, analyze = UserAddressModel.class, implementations = com_rensafen_aider_model_profile_UserAddressModelRealmProxy.class)
public class UserAddressModel extends RealmObject {

    /**
     * Realm rejects a plain insert of a second object with an id already stored. The id is a
     * nullable Long, which the parcel wrapper sends behind a marker int.
     */
    @PrimaryKey
    private Long    id;                 // ID (主键)

    private String  account;            // 账号
    private String  province;           // 省
    private String  city;               // 市
    private String  district;           // 区
    private String  address;            // 路名
    private String  longitude;          // 经度
    private String  latitude;           // 纬度
    private String  location;           // 定位地址

    /**
     * Integer rather than int lets null survive both Realm and the parcel, where it travels as the
     * -1 marker.
     */
    private Integer defSelected;        // 是否默认选择
    private String  areaCode;

    /**
     * Both Realm and the parcel reader create instances through this no-argument constructor and
     * then fill the properties with setters.
     */
    public UserAddressModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Integer getDefSelected() {
        return defSelected;
    }

    public void setDefSelected(Integer defSelected) {
        this.defSelected = defSelected;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
