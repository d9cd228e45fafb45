/*
 * Decides whether a search term matches a text, lowercasing both with the default locale. An exact
 * substring match is tried first, and in fuzzy mode the term's characters only need to appear in
 * order.
 */
package com.rensafen.aider.modules.chats.utils.query;

import android.text.TextUtils;

import java.util.Locale;

/**
 * 文本搜索：判断文本中是否包含搜索词（忽略大小写）
 */
public class TextSearcher {

    /**
     * @param isFuzzy 为 true 时搜索词的字符只需按顺序出现在文本中（如 "zs" 匹配 "zhang san"）
     * @param text    被搜索的文本，为空时不匹配
     * @param filter  搜索词，为空时不匹配
     */
    public static boolean contains(boolean isFuzzy, String text, String filter) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(filter)) {
            return false;
        }
        String source = text.toLowerCase(Locale.getDefault());
        String target = filter.toLowerCase(Locale.getDefault());
        if (source.contains(target)) {
            return true;
        }
        if (!isFuzzy) {
            return false;
        }
        // index counts how many term characters have matched so far in one left-to-right pass,
        // e.g. "zs" against "zhang san" matches z at 0 and s at 6, so index reaches 2 and the term
        // matches.
        int index = 0;
        for (int i = 0; i < source.length() && index < target.length(); i++) {
            if (source.charAt(i) == target.charAt(index)) {
                index++;
            }
        }
        return index == target.length();
    }
}
