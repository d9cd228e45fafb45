/*
 * Groups brands under one initial letter by pairing a letter string with the CarBrandModel list
 * for it. Neither field is checked, so either one may be null.
 */
package com.rensafen.aider.model.home;

import java.util.List;

/**
 * 按首字母分组的汽车品牌
 */
public class CarGroupModel {

    private String letter; // 首字母
    private List<CarBrandModel> carBrands; // 该字母下的品牌

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public List<CarBrandModel> getCarBrands() {
        return carBrands;
    }

    public void setCarBrands(List<CarBrandModel> carBrands) {
        this.carBrands = carBrands;
    }
}
