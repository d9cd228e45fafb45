/*
 * District bean carrying a name and its parent city name. It extends RecyclerViewAdapterBean, so
 * it can be passed wherever that type is expected.
 */
package com.rensafen.aider.model.home;

import com.rensafen.aider.model.local.RecyclerViewAdapterBean;

/**
 * 区县（assets/proj_district.json）
 */
public class DistrictModel extends RecyclerViewAdapterBean {

    private String name; // 区县名称
    private String city; // 所属城市

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
