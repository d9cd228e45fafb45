/*
 * Pairs the scheme string used to launch a map app with its display name; both are set together by
 * the only constructor, which has no no-argument form.
 */
package com.rensafen.aider.model.local;

/**
 * 已安装的地图App（导航）
 */
public class MapApp {

    private String scheme; // 调起App的scheme
    private String name; // App名称

    public MapApp(String scheme, String name) {
        this.scheme = scheme;
        this.name = name;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
