/*
 * Holds one version-check response: version string, update notes, download link and force-update
 * flag. ApplicationProxy compares the version part by part as numbers.
 */
package com.rensafen.aider.model.app;

/**
 * App 版本检测结果
 */
public class AppInfoModel {

    private String version; // 最新版本号
    private String description; // 更新说明，多条以 ";" 分隔
    private String link; // 安装包下载地址
    /**
     * Nullable as received. ApplicationProxy sets null to false, and null description to "",
     * before publishing the object.
     */
    private Boolean mustUpdate; // 是否强制更新

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Boolean getMustUpdate() {
        return mustUpdate;
    }

    public void setMustUpdate(Boolean mustUpdate) {
        this.mustUpdate = mustUpdate;
    }

    @Override
    public String toString() {
        return "AppInfoModel{" +
                "version='" + version + '\'' +
                ", description='" + description + '\'' +
                ", link='" + link + '\'' +
                ", mustUpdate=" + mustUpdate +
                '}';
    }
}
