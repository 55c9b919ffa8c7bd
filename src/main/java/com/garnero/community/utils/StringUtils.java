package com.garnero.community.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null 或长度为 0 时返回 true。The text "null" is not empty here; BasicModel checks it itself.
     * Takes a CharSequence so an EditText's Editable can be passed directly.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
