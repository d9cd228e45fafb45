/*
 * Province bean with a string id and a display name, both read and written only through plain
 * getters and setters.
 */
package com.rensafen.aider.model.home;

/**
 * 省份（assets/proj_province.json）
 */
public class ProvinceModel {

    private String id; // 省份ID
    private String name; // 省份名称

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
