/*
 * Chooses whether the images in a shop comment are laid out as a linear list or as a grid.
 */
package com.rensafen.aider.modules.shop.enumerate;

/**
 * 商家评论列表，是使用网格布局展示图片，还是使用线性布局展示
 */
public enum BidShopCommentImageLayout {
    Linear, /// 线性布局
    Grid;  /// 网格布局
}
