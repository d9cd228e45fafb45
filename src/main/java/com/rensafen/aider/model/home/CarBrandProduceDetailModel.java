/*
 * Plain bean for one model-year variant of a car: its id, the variant name and the model-year
 * label. Unlike the brand and producer beans nearby, it carries no Parcel annotation.
 */
package com.rensafen.aider.model.home;

/**
 * 车型款式（年款）
 */
public class CarBrandProduceDetailModel {

    private Long id; // 款式ID
    private String carDetailName; // 款式名称
    private String yearName; // 年款，如"2019款"

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCarDetailName() {
        return carDetailName;
    }

    public void setCarDetailName(String carDetailName) {
        this.carDetailName = carDetailName;
    }

    public String getYearName() {
        return yearName;
    }

    public void setYearName(String yearName) {
        this.yearName = yearName;
    }
}
