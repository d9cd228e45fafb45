/*
 * Paging counters and an auth token shared by response models that extend this class. The only
 * logic is in the initial values: page and items start at 0, and both page-count fields start at
 * -1.
 */
package com.rensafen.aider.model.base;

/**
 * 数据模型基类, 携带分页信息
 * totalPages / totalPage 默认 -1 表示服务端未返回该字段（RxResourceSubscriber 优先取 totalPages, 其次 totalPage）
 */
public class BaseModel {

    private int page; // 当前页码
    /**
     * A count set back to -1 looks unset again, so a reader then falls through to the other field.
     */
    private int totalPages = -1; // 总页数
    private int totalPage = -1; // 总页数（部分接口使用该字段名）
    private int items; // 总条数
    private String authToken; // 授权令牌（找回密码校验短信验证码后返回）

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
