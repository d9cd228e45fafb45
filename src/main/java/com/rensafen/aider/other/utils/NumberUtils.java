/*
 * Null-and-positivity checks for boxed Integer, Long, Float and Double, plus a byte-size
 * formatter. For each type, Blank means null or not above zero, and NotBlank means non-null and
 * above zero. The Any variant returns true at the first blank element, and the All variant returns
 * false at the first non-blank one. bytesizeConverByteunit divides by 1024 step by step and
 * formats the result in megabytes, gigabytes or terabytes, rounded half-up.
 */
package com.rensafen.aider.other.utils;

import java.math.BigDecimal;

public class NumberUtils {

    //================================================Integer=======================================
    //============================================================================================
    // 业务逻辑说明：false表示没问题，可继续执行代码，true表示有问题，需要中断或终止
    //============================================================================================
    /** 表明参数数值是否存在 */
    public static boolean intNotBlank(Integer number){ return (number != null && number.intValue() > 0); }
    /** 表明参数数值是否不存在（null或不大于0） */
    public static boolean intBlank(Integer number){ return (number == null || number.intValue() <= 0); }
    /** 判断传入的参数是否包含不存在的元素，如果有则返回true */
    /** 假设intAnyBlank(1,2,3,4,null) 返回结果是：true */
    public static boolean intAnyBlank(Integer ... number){
        // Stops at the first blank element; empty varargs return false, and an explicitly null
        // array throws on number.length.
        for (int i = 0; i < number.length; i++) {
            if (intBlank(number[i])) return true;
        }
        return false;
    }
    /** 表明参数数值是否都不存在。如果参数都不存在，则返回的结果是：true */
    /** 假设intAllBlank(null,null) 返回结果是：true;假设intAllBlank(1,null) 返回结果是：false */
    public static boolean intAllBlank(Integer ... number){
        // Empty varargs return true, since no element is non-blank; intAllBlank(0, -3) is also
        // true because zero and negatives count as blank.
        for (int i = 0; i < number.length; i++) {
            if (intNotBlank(number[i])) return false;
        }
        return true;
    }

    //================================================Long==========================================
    //============================================================================================
    // 业务逻辑说明：false表示没问题，可继续执行代码，true表示有问题，需要中断或终止
    //============================================================================================
    /** 表明参数数值是否存在 */
    public static boolean longNotBlank(Long number){ return (number != null && number > 0); }
    /** 表明参数数值是否不存在（null或不大于0） */
    public static boolean longBlank(Long number){ return (number == null || number <= 0); }
    /** 判断传入的参数是否包含不存在的元素，如果有则返回true */
    /** 假设longAnyBlank(1L,2L,3L,4L,null) 返回结果是：true */
    public static boolean longAnyBlank(Long ... number){
        // Same early exit as intAnyBlank; for example, longAnyBlank(1L, 0L) returns true because 0
        // counts as blank.
        for (int i = 0; i < number.length; i++) {
            if (longBlank(number[i])) return true;
        }
        return false;
    }
    /** 表明参数数值是否都不存在。如果参数都不存在，则返回的结果是：true */
    /** 假设longAllBlank(null,null) 返回结果是：true;假设longAllBlank(1L,null) 返回结果是：false */
    public static boolean longAllBlank(Long ... number){
        for (int i = 0; i < number.length; i++) {
            if (longNotBlank(number[i])) return false;
        }
        return true;
    }

    //================================================Float=========================================
    //============================================================================================
    // 业务逻辑说明：false表示没问题，可继续执行代码，true表示有问题，需要中断或终止
    //============================================================================================
    /** 表明参数数值是否存在 */
    public static boolean floatNotBlank(Float number){ return (number != null && number > 0); }
    /** 表明参数数值是否不存在（null或不大于0） */
    public static boolean floatBlank(Float number){ return (number == null || number <= 0); }
    /** 判断传入的参数是否包含不存在的元素，如果有则返回true */
    /** 假设floatAnyBlank(1.0F,2.0F,3.0F,4.0F,null) 返回结果是：true */
    public static boolean floatAnyBlank(Float ... number){
        // Float.NaN is neither blank nor not-blank: NaN <= 0 and NaN > 0 are both false. So
        // floatAnyBlank(Float.NaN) returns false.
        for (int i = 0; i < number.length; i++) {
            if (floatBlank(number[i])) return true;
        }
        return false;
    }
    /** 表明参数数值是否都不存在。如果参数都不存在，则返回的结果是：true */
    /** 假设floatAllBlank(null,null) 返回结果是：true;假设floatAllBlank(1.0F,null) 返回结果是：false */
    public static boolean floatAllBlank(Float ... number){
        // By the same NaN rule, floatAllBlank(Float.NaN) returns true, since NaN never passes
        // floatNotBlank.
        for (int i = 0; i < number.length; i++) {
            if (floatNotBlank(number[i])) return false;
        }
        return true;
    }

    //================================================Double========================================
    //============================================================================================
    // 业务逻辑说明：false表示没问题，可继续执行代码，true表示有问题，需要中断或终止
    //============================================================================================
    /** 表明参数数值是否存在 */
    public static boolean doubleNotBlank(Double number){ return (number != null && number > 0); }
    /** 表明参数数值是否不存在（null或不大于0） */
    public static boolean doubleBlank(Double number){ return (number == null || number <= 0); }
    /** 判断传入的参数是否包含不存在的元素，如果有则返回true */
    /** 假设doubleAnyBlank(1.0D,2.0D,3.0D,4.0D,null) 返回结果是：true */
    public static boolean doubleAnyBlank(Double ... number){
        // As with Float, Double.NaN fails both doubleBlank and doubleNotBlank, so it never
        // triggers this early return.
        for (int i = 0; i < number.length; i++) {
            if (doubleBlank(number[i])) return true;
        }
        return false;
    }
    /** 表明参数数值是否都不存在。如果参数都不存在，则返回的结果是：true */
    /** 假设doubleAllBlank(null,null) 返回结果是：true;假设doubleAllBlank(1.0D,null) 返回结果是：false */
    public static boolean doubleAllBlank(Double ... number){
        for (int i = 0; i < number.length; i++) {
            if (doubleNotBlank(number[i])) return false;
        }
        return true;
    }

    /**
     * 文件（字节）大小单位转换为/M/G/T
     * @param byteSize 字节长度（单位：Byte）
     * @param scale 精度（单位：小数位）
     * @return
     */
    public static String bytesizeConverByteunit(long byteSize, int scale) {
        // Dividing by 1024.0 makes the arithmetic floating-point, so small sizes keep their
        // fraction instead of truncating to zero.
        double kb = byteSize / 1024.0;
        double mb = kb / 1024;
        double gb = mb / 1024;

        // Everything below 1 GB is shown in megabytes. With scale 2, 1572864 bytes gives 1.5 MB
        // and prints "1.50M", and 512 bytes prints "0.00M". A negative size also lands here.
        if (gb < BigDecimal.ONE.intValue()){
            // Going through Double.toString makes BigDecimal round the printed decimal form rather
            // than the exact binary value of the double.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(mb)).setScale(scale, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.toPlainString() + "M";
        }else {
            double tb = gb / 1024;
            // From 1 GB up to just under 1 TB the value prints in gigabytes; 1073741824 bytes with
            // scale 1 gives "1.0G".
            if (tb < BigDecimal.ONE.intValue()){
                BigDecimal bigDecimal = new BigDecimal(Double.toString(gb)).setScale(scale, BigDecimal.ROUND_HALF_UP);
                return bigDecimal.toPlainString() + "G";
            }else {
                // BigDecimal.valueOf also goes through Double.toString, so terabyte rounding
                // follows the same rule as the other branches.
                BigDecimal bigDecimal = BigDecimal.valueOf(tb).setScale(scale, BigDecimal.ROUND_HALF_UP);
                return bigDecimal.toPlainString() + "T";
            }
        }
    }
}
