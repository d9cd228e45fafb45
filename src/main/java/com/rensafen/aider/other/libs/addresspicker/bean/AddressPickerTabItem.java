/*
 * Plain holder for one picker tab: its title text and a selected flag, which starts false.
 */
package com.rensafen.aider.other.libs.addresspicker.bean;

/**
 * desc:　　Tab项目类
 */

public class AddressPickerTabItem {

    /**
     * 指示器的标题
     */
    public String itemName;
    /**
     * 是否被选中
     */
    public boolean isSelected;

    public AddressPickerTabItem(String itemName) {
        this.itemName = itemName;
    }
}
