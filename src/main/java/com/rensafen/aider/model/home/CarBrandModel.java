/*
 * Brand bean that adds an id, a name and an icon address to the StickyHeaderBean superclass. With
 * BEAN serialization, Parceler moves it through getters and setters, so a new field needs both a
 * getter and a setter.
 */
package com.rensafen.aider.model.home;

import com.rensafen.aider.model.local.StickyHeaderBean;
import org.parceler.Parcel;

/**
 * 汽车品牌
 */
@Parcel(Parcel.Serialization.BEAN)
public class CarBrandModel extends StickyHeaderBean {

    private Long id; // 品牌ID
    private String brandName; // 品牌名称
    private String imgUrl; // 品牌图标地址

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
