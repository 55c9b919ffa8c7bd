package com.garnero.community.utils;

import android.content.Context;

/**
 * 按名称查找资源 id
 */
public class ResourceUtils {

    /**
     * string-array 的 id，例如 "beijing" 对应 R.array.beijing；找不到时为 0
     */
    public static int getArrayId(Context context, String name) {
        return context.getResources().getIdentifier(name, "array", context.getPackageName());
    }
}
