/*
 * Validates 11-digit mobile numbers that start with 1, tests for ASCII letters, and masks a
 * number's middle digits for display.
 */
package com.rensafen.aider.other.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 类名：RegularUtils.java
 * 描述：正则校验
 */
public class RegularUtils {

    /**
     * 手机号：1 开头，第二位 3-9，共 11 位
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String mobile) {
        // The emptiness check comes first, so a null argument returns false instead of reaching
        // the matcher.
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }

    /**
     * 是否英文字母
     */
    public static boolean isLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    /**
     * 手机号中间四位隐藏，例如 ("13812345678", "*") 为 "138****5678"；不足 11 位时原样返回
     */
    public static String mobileNumberSecrecy(String mobile, String mask) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            masked.append(mask);
        }
        // Any string of 11 or more characters is masked: indexes 0 to 2 are kept, 3 to 6 become
        // four copies of mask, and everything from index 7 on is kept, so a 12-character input
        // keeps its longer tail.
        return mobile.substring(0, 3) + masked + mobile.substring(7);
    }
}
