/*
 * Plain bean holding one server file address; VideoModel builds on it.
 */
package com.rensafen.aider.model.base;

/**
 * 服务端文件（图片、视频等）
 */
public class FileModel {

    private String url; // 文件地址

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
