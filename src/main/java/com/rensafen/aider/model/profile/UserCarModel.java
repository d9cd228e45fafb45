/*
 * Holds one car for an account as a Realm record keyed by cid rather than id, together with brand,
 * producer and model details. Its getter and setter pairs are what Parceler uses in bean mode. id
 * and carGroupId are marked @Ignore, so Realm does not persist them, while
 * UserCarModel$$Parcelable still copies both. Dates, mileage, VIN and engine number are held as
 * strings. Besides the two ids, only defSelected and age are numeric.
 */
package com.rensafen.aider.model.profile;

import com.rensafen.aider.model.base.JsonExclude;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_rensafen_aider_model_profile_UserCarModelRealmProxy;

import org.parceler.Parcel;

/**
 * BEAN mode reads and writes through the accessors below. Listing the Realm proxy as an
 * implementation lets an instance obtained from Realm be wrapped by UserCarModel$$Parcelable too.
 */
@Parcel(value = Parcel.Serialization.BEAN, analyze = UserCarModel.class, implementations = com_rensafen_aider_model_profile_UserCarModelRealmProxy.class)
public class UserCarModel extends RealmObject {

    /**
     * Realm does not persist id, so its value is not kept when the car is saved and read back. The
     * parcel wrapper still sends it, behind a marker int.
     */
    @Ignore
    private Long    id;                 // ID

    /**
     * cid is the Realm primary key, so a second car with an existing cid cannot be inserted as
     * new. In the parcel it is written last, after a marker int.
     */
    @PrimaryKey
    @JsonExclude
    private Long    cid;                // ID (主键）

    @JsonExclude
    private String  account;            // 账号
    private String  plateNum;           // 车牌号
    /**
     * Integer rather than int lets an unset value stay null in Realm and in the parcel.
     */
    private Integer defSelected;        // 是否默认车辆

    private String  buyDate;            // 购买日期
    /**
     * Mileage is kept as a string, so any arithmetic on it needs parsing first.
     */
    private String drivenKm;          // 已经行驶公里
    /**
     * Nullable like defSelected, and sent with the same -1 marker when null.
     */
    private Integer age;                // 车龄
    private String vin;              // vin码
    private String enginNo;           // 发动机号码
    private String  drivingLicenseImgUrl;                   // 驾驶证图片Url
    private String  registrationDate;                   // 上牌日期

    /**
     * Ignored by Realm like id, so it lives only on this object instance, although the parcel
     * wrapper carries it across.
     */
    @Ignore
    private String  carGroupId;          // 车型组ID
    private String  brandIconImaUrl;     // 品牌图标Url
    private String  brandName;           // 品牌名称
    private String  brandType;                // 品牌类型
    private String  carProducerName;      // 车厂名称
    private String  carProducerImgUrl;   // 车厂图片Url
    private String  carProducerDetailName;      // 车厂详细名称
    private String  carWholeName;                           // 车型整名称
    private String  carYearName;                            // 车型年款

    /**
     * Realm and UserCarModel$$Parcelable.read both create instances with this no-argument
     * constructor before setting properties.
     */
    public UserCarModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCid() {
        return cid;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public Integer getDefSelected() {
        return defSelected;
    }

    public void setDefSelected(Integer defSelected) {
        this.defSelected = defSelected;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getDrivenKm() {
        return drivenKm;
    }

    public void setDrivenKm(String drivenKm) {
        this.drivenKm = drivenKm;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEnginNo() {
        return enginNo;
    }

    public void setEnginNo(String enginNo) {
        this.enginNo = enginNo;
    }

    public String getDrivingLicenseImgUrl() {
        return drivingLicenseImgUrl;
    }

    public void setDrivingLicenseImgUrl(String drivingLicenseImgUrl) {
        this.drivingLicenseImgUrl = drivingLicenseImgUrl;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getCarGroupId() {
        return carGroupId;
    }

    public void setCarGroupId(String carGroupId) {
        this.carGroupId = carGroupId;
    }

    public String getBrandIconImaUrl() {
        return brandIconImaUrl;
    }

    public void setBrandIconImaUrl(String brandIconImaUrl) {
        this.brandIconImaUrl = brandIconImaUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandType() {
        return brandType;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    public String getCarProducerName() {
        return carProducerName;
    }

    public void setCarProducerName(String carProducerName) {
        this.carProducerName = carProducerName;
    }

    public String getCarProducerImgUrl() {
        return carProducerImgUrl;
    }

    public void setCarProducerImgUrl(String carProducerImgUrl) {
        this.carProducerImgUrl = carProducerImgUrl;
    }

    public String getCarProducerDetailName() {
        return carProducerDetailName;
    }

    public void setCarProducerDetailName(String carProducerDetailName) {
        this.carProducerDetailName = carProducerDetailName;
    }

    public String getCarWholeName() {
        return carWholeName;
    }

    public void setCarWholeName(String carWholeName) {
        this.carWholeName = carWholeName;
    }

    public String getCarYearName() {
        return carYearName;
    }

    public void setCarYearName(String carYearName) {
        this.carYearName = carYearName;
    }
}
