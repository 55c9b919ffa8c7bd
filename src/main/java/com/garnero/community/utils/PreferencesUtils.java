/*
 * Stores and reads strings in one private SharedPreferences file named by PREFERENCE_NAME; both
 * methods open that same file on each call.
 */
package com.garnero.community.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写
 */
public class PreferencesUtils {

    private static final String PREFERENCE_NAME = "community";

    /**
     * 保存字符串
     */
    public static boolean putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit writes synchronously and returns whether the write succeeded, and that result
        // goes back to the caller.
        return editor.commit();
    }

    /**
     * 读取字符串，没有时返回 null
     */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getString(key, null);
    }
}
