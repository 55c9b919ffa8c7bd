/*
 * Regex checks for user input.
 */
package com.garnero.community.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 匹配类
 */
public class MatchUtils {

    /**
     * 匹配是否是字母
     * @param text
     * @return
     */
    public static boolean matchLetter(String text) {
        // matches() needs the whole string to fit, so only one ASCII letter passes: a is true, ab
        // is false.
        Pattern p = Pattern.compile("[a-zA-Z]");
        return p.matcher(text).matches();
    }

    /**
     * 匹配是否是数字
     * @param text
     * @return
     */
    public static boolean matchNumber(String text) {
        // The * also accepts an empty string, so empty text counts as a number.
        Pattern p = Pattern.compile("[0-9]*");
        return p.matcher(text).matches();
    }

    /**
     * 匹配是否是电话号码
     * @param mobiles
     * @return
     */
    public static boolean isPhoneNumber(String mobiles){
        // Needs eleven digits: a 1, then 3, 5, 7 or 8, then nine more, so 13812345678 passes. Null
        // or empty gives false.
        String telRegex = "[1][3578]\\d{9}";
        return TextUtils.isEmpty(mobiles) ? false : mobiles.matches(telRegex);
    }

}
