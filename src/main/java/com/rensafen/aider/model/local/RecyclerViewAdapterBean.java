/*
 * Row model for a generic list: it inherits the section-title logic of StickyHeaderBean and adds
 * text fields plus three Drawables. Because the Drawables are transient, a serialized and restored
 * row comes back with image, placeholder and accessory set to null, leaving only the strings and
 * inherited fields.
 */
package com.rensafen.aider.model.local;

import android.graphics.drawable.Drawable;

/**
 * 通用列表（RecyclerViewAdapter）的一行数据
 * Drawable 字段只在本地使用, 标记为 transient, 不参与 Json 转换
 */
public class RecyclerViewAdapterBean extends StickyHeaderBean {

    private String text; // 标题
    private String subTitle; // 副标题
    private String detail; // 右侧详情
    /**
     * The only image reference that outlives serialization, since the image Drawable itself is
     * transient.
     */
    private String imageName; // 图片地址
    private transient Drawable image; // 图片
    private transient Drawable placeholder; // 图片占位图
    private transient Drawable accessory; // 右侧附件图标

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public Drawable getImage() {
        return image;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    public Drawable getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(Drawable placeholder) {
        this.placeholder = placeholder;
    }

    public Drawable getAccessory() {
        return accessory;
    }

    public void setAccessory(Drawable accessory) {
        this.accessory = accessory;
    }
}
