package com.rensafen.aider.modules.shop.enumerate;

/**
 * 商家评论列表的筛选类型，type 从 1 开始，即请求评论列表时的 filter
 */
public enum BidShopCommentListType {
    All(1),          /// 全部
    Praise(2),       /// 好评
    Averag(3),       /// 中评
    BadReview(4),    /// 差评
    WithPicture(5);  /// 有图

    /**
     * Sent as the filter parameter. It starts at 1, so it is always ordinal() plus one.
     */
    private final int type;

    BidShopCommentListType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
