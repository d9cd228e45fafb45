/*
 * Carries a user ID and a feedback payload that the caller has already turned into a JSON string;
 * the class only stores the two values.
 */
package com.rensafen.aider.network.request.feedback;

/**
 * 用户反馈请求参数
 * 字段名即表单参数名（BaseApiService.requestBodyToFieldMap）, 值为 null 的字段不发送
 */
public class FeedbackRequestBody {

    private Long userId; // 用户ID
    private String feedbackJson; // 反馈内容 JSON（FeedbackModel）

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getFeedbackJson() {
        return feedbackJson;
    }

    public void setFeedbackJson(String feedbackJson) {
        this.feedbackJson = feedbackJson;
    }
}
