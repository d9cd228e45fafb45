package com.rensafen.aider.database;

import android.util.Base64;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 查询条件的值转换
 * Dates and byte arrays are written into DataRecordCriteria text and read back by DatabaseService.
 * A date is one token with no blanks that contains ":" and ends in a digit (e.g.
 * "2020-01-31T08:30:00.000"), so DatabaseService tells it from the other literals; parsing ignores
 * anything after the date, such as the "l" between() appends.
 */
public class Convertor {

    /**
     * Millisecond precision with no zone in the pattern, so text is written and read in the
     * device's default time zone. Locale.US keeps the digits ASCII.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    private Convertor() {
    }

    /**
     * 日期转字符串
     */
    public static String dataToString(Date date) {
        // SimpleDateFormat is not thread-safe, and queries run on worker threads, so each call
        // makes its own.
        return new SimpleDateFormat(DATE_PATTERN, Locale.US).format(date);
    }

    /**
     * 字符串转日期
     */
    public static Date stringToDate(String text) throws ParseException {
        // Parsing starts at the beginning and ignores trailing text, so "2020-01-31T08:30:00.000l"
        // gives the same date. A prefix that does not match throws ParseException.
        return new SimpleDateFormat(DATE_PATTERN, Locale.US).parse(text);
    }

    /**
     * 字节数组转Base64(单行,无换行)
     */
    public static String byteArrayToBase64(byte[] bytes) {
        // NO_WRAP keeps the result on one line, so it stays a single token in the criteria text.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Base64转字节数组
     */
    public static byte[] base64ToByteArray(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
