/*
 * Base bean carrying the pinyin key of a list row; getSection turns it into the group header, and
 * RecyclerViewAdapterBean inherits both fields.
 */
package com.rensafen.aider.model.local;

/**
 * 带分组标题（section）的列表数据, 供 StickyHeaderDecoration / 索引栏使用
 */
public class StickyHeaderBean {

    private String namePinyin; // 拼音（或分组标题）
    private boolean ignorePinyin; // 为 true 时 namePinyin 原样作为分组标题

    public String getNamePinyin() {
        return namePinyin;
    }

    public void setNamePinyin(String namePinyin) {
        this.namePinyin = namePinyin;
    }

    public boolean isIgnorePinyin() {
        return ignorePinyin;
    }

    public void setIgnorePinyin(boolean ignorePinyin) {
        this.ignorePinyin = ignorePinyin;
    }

    /**
     * 分组标题: 拼音以字母开头时取其大写首字母; 否则（如"热门品牌"、"定位城市"、"2019款"）或 ignorePinyin 为
     * true 时原样返回 namePinyin; 没有拼音时为 "#"。
     */
    public String getSection() {
        if (namePinyin == null || namePinyin.isEmpty()) {
            return "#";
        }
        if (ignorePinyin) {
            return namePinyin;
        }
        // Only ASCII a-z and A-Z qualify, so "beijing" yields "B" while a full-width or accented
        // first letter keeps the whole string.
        char first = namePinyin.charAt(0);
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
            return String.valueOf(Character.toUpperCase(first));
        }
        return namePinyin;
    }
}
