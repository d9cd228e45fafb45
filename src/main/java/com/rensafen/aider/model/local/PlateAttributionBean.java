/*
 * Plain bean pairing a province with its licence-plate abbreviation, filled through the implicit
 * no-argument constructor and the setters.
 */
package com.rensafen.aider.model.local;

/**
 * 车牌归属地（assets/plate_attribution.json）
 */
public class PlateAttributionBean {

    private String province; // 省份
    private String code; // 车牌简称，如"粤"

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
