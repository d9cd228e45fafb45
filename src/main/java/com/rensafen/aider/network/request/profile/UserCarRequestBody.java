/*
 * Holds the parameters for user car calls: car identifiers, a chain of brand IDs, and registration
 * and usage details. Every field is boxed or a String, so each call fills only what it uses.
 */
package com.rensafen.aider.network.request.profile;

/**
 * 用户车辆请求参数
 * 字段名即表单参数名（BaseApiService.requestBodyToFieldMap）, 值为 null 的字段不发送
 */
public class UserCarRequestBody {

    private Long userId; // 用户ID
    /**
     * id and carId both name a car; their comments tie carId to setting the default car and
     * deleting it, so the two are not interchangeable.
     */
    private Long id; // 车辆ID
    private Long carId; // 车辆ID（设为默认、删除）
    /**
     * The four brand IDs go from brand through maker and model to model variant, each a separate
     * parameter; no consistency between them is checked here.
     */
    private Long carBrandId; // 品牌ID
    private Long carBrandTypeId; // 厂商ID
    private Long carBrandProduceId; // 车型ID
    private Long carBrandProduceDetailId; // 车型款式ID
    private String plateNum; // 车牌号
    /**
     * Dates and mileage are plain strings passed on in whatever format the caller used; nothing
     * here parses them.
     */
    private String buyDate; // 购买日期
    private String drivenKm; // 行驶里程
    /**
     * vin and enginNo are not checked for length or characters.
     */
    private String vin; // vin码
    private String enginNo; // 发动机号码
    private String registrationDate; // 上牌日期

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCarId() {
        return carId;
    }

    public void setCarId(Long carId) {
        this.carId = carId;
    }

    public Long getCarBrandId() {
        return carBrandId;
    }

    public void setCarBrandId(Long carBrandId) {
        this.carBrandId = carBrandId;
    }

    public Long getCarBrandTypeId() {
        return carBrandTypeId;
    }

    public void setCarBrandTypeId(Long carBrandTypeId) {
        this.carBrandTypeId = carBrandTypeId;
    }

    public Long getCarBrandProduceId() {
        return carBrandProduceId;
    }

    public void setCarBrandProduceId(Long carBrandProduceId) {
        this.carBrandProduceId = carBrandProduceId;
    }

    public Long getCarBrandProduceDetailId() {
        return carBrandProduceDetailId;
    }

    public void setCarBrandProduceDetailId(Long carBrandProduceDetailId) {
        this.carBrandProduceDetailId = carBrandProduceDetailId;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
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

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }
}
