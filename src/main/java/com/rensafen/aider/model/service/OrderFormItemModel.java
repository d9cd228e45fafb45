/*
 * Holds one service item of a work order as a plain bean: its ID, category, description, fixed
 * price text, a list of image URL pairs and an optional video. Parceler's BEAN mode copies its
 * state through the getter and setter pairs, so any field that must survive a parcel needs both.
 * The nested image class follows the same pattern.
 */
package com.rensafen.aider.model.service;

import com.rensafen.aider.model.home.VideoModel;
import java.util.List;
import org.parceler.Parcel;

/**
 * 工单服务项
 */
@Parcel(Parcel.Serialization.BEAN)
public class OrderFormItemModel {

    private Long id; // 服务项ID
    private String servCategory; // 服务类别
    private String description; // 服务描述
    /**
     * Kept as text exactly as received, and nothing here parses or checks it. Callers that do
     * arithmetic with it must handle null or non-numeric values.
     */
    private String specifiedPrice; // 一口价
    /**
     * Null and an empty list are different states. The setter stores the given list itself, so
     * later changes to that list show through getOrderFormItemImages.
     */
    private List<OrderFormItemImage> orderFormItemImages; // 服务项图片
    private VideoModel orderFormItemVideo; // 服务项视频

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getServCategory() {
        return servCategory;
    }

    public void setServCategory(String servCategory) {
        this.servCategory = servCategory;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSpecifiedPrice() {
        return specifiedPrice;
    }

    public void setSpecifiedPrice(String specifiedPrice) {
        this.specifiedPrice = specifiedPrice;
    }

    public List<OrderFormItemImage> getOrderFormItemImages() {
        return orderFormItemImages;
    }

    public void setOrderFormItemImages(List<OrderFormItemImage> orderFormItemImages) {
        this.orderFormItemImages = orderFormItemImages;
    }

    public VideoModel getOrderFormItemVideo() {
        return orderFormItemVideo;
    }

    public void setOrderFormItemVideo(VideoModel orderFormItemVideo) {
        this.orderFormItemVideo = orderFormItemVideo;
    }

    /**
     * 服务项图片
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class OrderFormItemImage {
        private String thumbUrl; // 缩略图
        private String origUrl; // 原图

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public String getOrigUrl() {
            return origUrl;
        }

        public void setOrigUrl(String origUrl) {
            this.origUrl = origUrl;
        }
    }
}
