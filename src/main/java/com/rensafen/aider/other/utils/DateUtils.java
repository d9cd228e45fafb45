/*
 * Formats and parses java.util.Date values with fixed patterns, and checks whether a date falls on
 * the day before today. Each call builds its own SimpleDateFormat with the default locale through
 * newDateFormat, so no formatter instance is shared between threads. The parsing methods print a
 * ParseException and return null, or 0 for parseFullTime.
 */
package com.rensafen.aider.other.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间日期工具类
 */
public class DateUtils {
    /**
     * 日期格式
     */
    private final static String DATE_PATTERN = "yyyy-MM-dd";
    private final static String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";
    private final static String DATE_FULL_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private final static String MONTH_DAY_TIME_PATTERN = "MM-dd HH:mm";
    private final static String TIME_PATTERN = "HH:mm";
    private final static String FULL_TIME_PATTERN = "HH:mm:ss";

    /**
     * 生成 SimpleDateFormat 格式化规则
     */
    private static SimpleDateFormat newDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    //----------------------------- 日期格式化 ---------------------------------

    /**
     * 日期字符串 解析
     *
     * @param str yyyy-MM-dd
     * @return
     */
    public static Date parseDate(String str) {
        try {
            // The text must start with a yyyy-MM-dd date; unparseable input returns null.
            return newDateFormat(DATE_PATTERN).parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Date parseDateFullTime(String str) {
        try {
            return newDateFormat(DATE_FULL_TIME_PATTERN).parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Date parseDateFullTime(Date date) {
        try {
            //转换为字符串
            SimpleDateFormat format = newDateFormat(DATE_FULL_TIME_PATTERN);
            // Formatting and then reparsing with the seconds pattern drops the milliseconds: a
            // time ending in .789 comes back ending in .000.
            String str = format.format(date);
            //转换为日期
            return format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 日期格式化
     *
     * @param date yyyy-MM-dd
     * @return
     */
    public static String formatDate(Date date) {
        return newDateFormat(DATE_PATTERN).format(date);
    }

    /**
     * 日期格式化
     *
     * @param date yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static String formatDatetimesecond(Date date) {
        return newDateFormat(DATE_FULL_TIME_PATTERN).format(date);
    }


    /**
     * 日期格式化
     *
     * @param date yyyy-MM-dd HH:mm
     * @return
     */
    public static String formatDateTime(Date date) {
        return newDateFormat(DATE_TIME_PATTERN).format(date);
    }

    /**
     * 日期格式化
     *
     * @param date yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static String formatDateFullTime(Date date) {
        return newDateFormat(DATE_FULL_TIME_PATTERN).format(date);
    }

    /**
     * 日期格式化
     *
     * @param date MM-dd HH:mm
     * @return
     */
    public static String formatMonthDayTime(Date date) {
        return newDateFormat(MONTH_DAY_TIME_PATTERN).format(date);
    }

    /**
     * 时间格式化
     *
     * @param date HH:mm
     * @return
     */
    public static String formatTime(Date date) {
        return newDateFormat(TIME_PATTERN).format(date);
    }

    /**
     * 时间格式化
     *
     * @param date HH:mm:ss
     * @return
     */
    public static String formatFullTime(Date date) {
        return newDateFormat(FULL_TIME_PATTERN).format(date);
    }

    // ----------------------------- 转换方法 ---------------------------------

    /**
     * 解析完整日期时间字符串
     *
     * @param str 例如 "2018-12-27 20:30:20"
     * @return 返回毫秒，解析失败返回0
     */
    public static long parseFullTime(String str) {
        try {
            // A 0 result cannot be told apart from a parsed value of the epoch itself.
            return newDateFormat(DATE_FULL_TIME_PATTERN).parse(str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 判断日期是否是昨天
     *
     * @param date
     * @return
     */
    public static boolean isYesterday(Date date) {
        // Compares calendar fields in the default time zone, not a 24-hour difference; null
        // returns false.
        if (date == null) {
            return false;
        }

        // 获取传入日期
        Calendar tempCal = Calendar.getInstance();
        tempCal.setTime(date);
        int lYear = tempCal.get(Calendar.YEAR);
        int lMonth = tempCal.get(Calendar.MONTH) + 1;
        int lDay = tempCal.get(Calendar.DAY_OF_MONTH);

        // 获取当前日期
        Calendar serverCal = Calendar.getInstance();
        int sYear = serverCal.get(Calendar.YEAR);
        int sMonth = serverCal.get(Calendar.MONTH) + 1;
        int sDay = serverCal.get(Calendar.DAY_OF_MONTH);

        // Same year and month: yesterday means today's day of month is exactly one greater.
        if (lYear == sYear && lMonth == sMonth) {
            int i = sDay - lDay;
            if (i == 1) {
                return true;
            }
        } else {
            int i = sYear - lYear;
            // One year apart: only the last day of the input's year followed by day 1 of this year
            // qualifies. A year divisible by 100 but not by 400 counts 365 days.
            if (i == 1) {
                //校验日期是否为12月31日
                int days = ((lYear % 4 == 0 && lYear % 100 != 0) || lYear % 400 == 0) ? 366 : 365;
                //判断天数
                if (tempCal.get(Calendar.DAY_OF_YEAR) == days && serverCal.get(Calendar.DAY_OF_YEAR) == 1) {
                    return true;
                }
            } else if (sYear == lYear && sMonth - lMonth == 1) {//判断月份

                // Same year, previous month: the input must be the last day of its month, and
                // today must be day 1.
                Calendar defaultMoth = Calendar.getInstance();//默认日历
                // This works because lMonth was shifted to one-based above, which read as
                // Calendar's zero-based month is the following month; the default lenient Calendar
                // rolls day 0 back.
                defaultMoth.set(lYear, lMonth, 0);//设置为当前月份的第0天，即上月最后一天

                /**
                 * 例如 上个月为8月份 31天 那么设置值为9月 0天 则得出8月的最后一天
                 */
                if (defaultMoth.get(Calendar.DAY_OF_MONTH) == lDay && sDay == 1) {
                    return true;
                }
            }
        }
        // Any other gap, such as a future date or one two or more days back, returns false.
        return false;
    }

}
