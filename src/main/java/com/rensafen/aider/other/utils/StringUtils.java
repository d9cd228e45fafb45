package com.rensafen.aider.other.utils;

import android.os.Build;

import java.util.Locale;

/**
 * 类名：StringUtils.java
 * 描述：字符串处理
 */
public class StringUtils {

    /**
     * Han to Latin transliterator, created on first use (building it takes a moment).
     */
    private static Object sTransliterator;

    /**
     * 是否为空或只有空白
     */
    public static boolean isBlank(String str) {
        // trim removes only characters up to U+0020, so a full-width space (U+3000) counts as
        // content.
        return str == null || str.trim().isEmpty();
    }

    /**
     * 是否直辖市（北京、上海、天津、重庆）
     */
    public static boolean isMunicipality(String province) {
        // Prefix match, so both "北京" and "北京市" count.
        return province != null && (province.startsWith("北京") || province.startsWith("上海")
                || province.startsWith("天津") || province.startsWith("重庆"));
    }

    /**
     * 依次拼接不为空的字符串，例如 ("长沙市", null, "岳麓区") 为 "长沙市岳麓区"
     */
    public static String concatNonNull(String... strings) {
        StringBuilder builder = new StringBuilder();
        if (strings != null) {
            for (String str : strings) {
                if (str != null) {
                    builder.append(str);
                }
            }
        }
        return builder.toString();
    }

    /**
     * 汉字转拼音：小写、无声调、无空格，例如 "北京" 为 "beijing"；非汉字原样保留
     */
    public static String chineseCharacterToPinyin(String text) {
        if (text == null) {
            return "";
        }
        // Place and brand names read 长 as "chang" (长沙, 长春, 长安, 长城) and 厦 as "xia" (厦门);
        // the transliterator's default readings are zhang and sha.
        String source = text.replace("长", "常").replace("厦", "夏");
        String latin;
        // The ICU Transliterator is available only from Q. Below that, the text is not
        // transliterated and only has whitespace removed and case lowered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            latin = transliterate(source);
        } else {
            latin = source;
        }
        // Han-Latin separates syllables with spaces ("bei jing"). Removing all whitespace joins
        // them, and also drops spaces that were already in the input.
        return latin.replaceAll("\\s+", "").toLowerCase(Locale.ROOT);
    }

    /**
     * All calls share one lock, so the transliterator is built once and used by one thread at a
     * time.
     */
    private static synchronized String transliterate(String source) {
        if (sTransliterator == null) {
            // Han-Latin yields pinyin with tone marks; Latin-ASCII then strips them, e.g. "běi
            // jīng" becomes "bei jing".
            sTransliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return ((android.icu.text.Transliterator) sTransliterator).transliterate(source);
    }
}
