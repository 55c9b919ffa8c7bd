package com.garnero.community.utils;

/**
 * 通用工具
 */
public class CommonUtils {

    /**
     * null 或空字符串时返回 true
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 隐藏手机号中间四位，例如 13812345678 显示为 138****5678。
     * A number shorter than 7 characters, or null, is returned unchanged.
     */
    public static String asterisk(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
