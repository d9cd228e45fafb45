/*
 * Bean for one shop comment: the user who wrote it, the score, text, time, anonymity flag, shop
 * reply, the related work order and its images. CommentImage holds each image's thumbnail and
 * original URL. Parceler copies it through the getter and setter pairs, and its parcel wrapper
 * encodes each nullable field explicitly.
 */
package com.rensafen.aider.model.shop;

import com.rensafen.aider.model.profile.UserModel;
import com.rensafen.aider.model.service.OrderFormModel;
import java.util.List;
import org.parceler.Parcel;

/**
 * 车行点评
 */
@Parcel(Parcel.Serialization.BEAN)
public class CommentModel {

    private Long id; // 点评ID
    private UserModel user; // 点评用户
    /**
     * The boxed fields (id, score, incognito) stay null when absent and come back as null after a
     * parcel round trip.
     */
    private Float totalScore; // 总体评分
    private String content; // 点评内容
    private String createTime; // 点评时间
    /**
     * This is a Boolean, so callers must handle null before using it in a condition, where
     * unboxing null throws.
     */
    private Boolean incognito; // 是否匿名
    private String reply; // 车行回复
    private OrderFormModel orderForm; // 点评的工单
    /**
     * Null until set; an empty list is kept distinct from null when parcelled.
     */
    private List<CommentImage> commentImages; // 点评图片

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public Float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Float totalScore) {
        this.totalScore = totalScore;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Boolean getIncognito() {
        return incognito;
    }

    public void setIncognito(Boolean incognito) {
        this.incognito = incognito;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public OrderFormModel getOrderForm() {
        return orderForm;
    }

    public void setOrderForm(OrderFormModel orderForm) {
        this.orderForm = orderForm;
    }

    public List<CommentImage> getCommentImages() {
        return commentImages;
    }

    public void setCommentImages(List<CommentImage> commentImages) {
        this.commentImages = commentImages;
    }

    /**
     * 点评图片
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class CommentImage {
        /**
         * Either URL may be null; both are carried as plain strings.
         */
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
