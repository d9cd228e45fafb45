package com.rensafen.aider.other.libs.spacenavigation;

/**
 * 底部导航栏点击回调
 */
public interface SpaceOnClickListener {

    /** 中间（+）按钮 */
    void onCentreButtonClick();

    /** 切换到另一项 */
    void onItemClick(int itemIndex, String itemName);

    /** 再次点击当前项 */
    void onItemReselected(int itemIndex, String itemName);
}
