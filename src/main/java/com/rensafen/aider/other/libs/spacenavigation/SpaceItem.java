/*
 * Holds the label and the two drawable resource ids of one bottom navigation entry.
 */
package com.rensafen.aider.other.libs.spacenavigation;

import androidx.annotation.DrawableRes;

/**
 * 底部导航栏的一项：标题、未选中/选中图标
 */
public class SpaceItem {

    private String itemName;
    @DrawableRes
    private int itemIcon;
    /**
     * SpaceNavigationView shows this icon for the item at its current selection and itemIcon for
     * every other item. Setters show on screen only at the next updateSelection.
     */
    @DrawableRes
    private int itemSelectedIcon;

    public SpaceItem(String itemName, @DrawableRes int itemIcon, @DrawableRes int itemSelectedIcon) {
        this.itemName = itemName;
        this.itemIcon = itemIcon;
        this.itemSelectedIcon = itemSelectedIcon;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(int itemIcon) {
        this.itemIcon = itemIcon;
    }

    public int getItemSelectedIcon() {
        return itemSelectedIcon;
    }

    public void setItemSelectedIcon(int itemSelectedIcon) {
        this.itemSelectedIcon = itemSelectedIcon;
    }
}
