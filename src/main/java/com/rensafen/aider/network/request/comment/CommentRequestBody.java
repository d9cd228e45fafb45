/*
 * Holds the form parameters for comment calls, which fall into two groups: a shop's comment list
 * (bidShopId, page, filter) and a review of an order (bidderTypeId, orderFormId, scores,
 * anonymity, content, images). Every field is boxed or a String, so a caller sets only the group a
 * call needs and the rest stay null.
 */
package com.rensafen.aider.network.request.comment;

/**
 * 点评请求参数
 * 字段名即表单参数名（BaseApiService.requestBodyToFieldMap）, 值为 null 的字段不发送
 */
public class CommentRequestBody {

    private Long bidShopId; // 车行ID
    private Integer page; // 页码
    /**
     * Takes BidShopCommentListType.getType(), which starts at 1, not the enum's ordinal.
     */
    private Integer filter; // 筛选类型（BidShopCommentListType）
    /**
     * Both this and bidShopId are commented as the shop ID, but they are separate parameters and
     * setting one does not fill the other.
     */
    private Long bidderTypeId; // 车行ID
    private Long orderFormId; // 工单ID
    /**
     * Scores are Float rather than float, so a score that was never set stays null instead of
     * being sent as 0.
     */
    private Float totalScore; // 总体评分
    private Float servScore; // 服务评分
    private Float quickScore; // 效率评分
    /**
     * An Integer rather than a boolean; callers pass 1 or 0, and null leaves the parameter out.
     */
    private Integer isIncognito; // 是否匿名: 1 是, 0 否
    /**
     * Takes text that is already encrypted; this class does no encryption itself.
     */
    private String content; // 点评内容（RSA加密）
    /**
     * A JSON string built by the caller; this class does not serialize the images.
     */
    private String commentImageJson; // 点评图片 JSON

    public Long getBidShopId() {
        return bidShopId;
    }

    public void setBidShopId(Long bidShopId) {
        this.bidShopId = bidShopId;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getFilter() {
        return filter;
    }

    public void setFilter(Integer filter) {
        this.filter = filter;
    }

    public Long getBidderTypeId() {
        return bidderTypeId;
    }

    public void setBidderTypeId(Long bidderTypeId) {
        this.bidderTypeId = bidderTypeId;
    }

    public Long getOrderFormId() {
        return orderFormId;
    }

    public void setOrderFormId(Long orderFormId) {
        this.orderFormId = orderFormId;
    }

    public Float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Float totalScore) {
        this.totalScore = totalScore;
    }

    public Float getServScore() {
        return servScore;
    }

    public void setServScore(Float servScore) {
        this.servScore = servScore;
    }

    public Float getQuickScore() {
        return quickScore;
    }

    public void setQuickScore(Float quickScore) {
        this.quickScore = quickScore;
    }

    public Integer getIsIncognito() {
        return isIncognito;
    }

    public void setIsIncognito(Integer isIncognito) {
        this.isIncognito = isIncognito;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommentImageJson() {
        return commentImageJson;
    }

    public void setCommentImageJson(String commentImageJson) {
        this.commentImageJson = commentImageJson;
    }
}
