/*
 * Request bean for one piece of user feedback: who sent it, the text, a contact phone number and
 * any number of attached images. Each image is wrapped in a FeedbackImage that holds one
 * original-size image address.
 */
package com.rensafen.aider.model.feedback;

import java.util.List;

/**
 * 用户反馈
 */
public class FeedbackModel {

    /**
     * Boxed Long, so the id can be absent (null) rather than defaulting to 0.
     */
    private Long userId; // 用户ID
    private String content; // 反馈内容
    private String telphone; // 联系电话
    /**
     * May be null or empty when no images are attached; the setter stores the list it is given,
     * not a copy.
     */
    private List<FeedbackImage> images; // 反馈图片

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public List<FeedbackImage> getImages() {
        return images;
    }

    public void setImages(List<FeedbackImage> images) {
        this.images = images;
    }

    /**
     * 反馈图片
     */
    public static class FeedbackImage {
        private String origUrl; // 原图

        public String getOrigUrl() {
            return origUrl;
        }

        public void setOrigUrl(String origUrl) {
            this.origUrl = origUrl;
        }
    }
}
