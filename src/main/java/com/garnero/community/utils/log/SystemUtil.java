package com.garnero.community.utils.log;

/**
 * 系统相关工具
 */
public class SystemUtil {

    /**
     * 对象转字符串，null 时为 "null"（ArrayUtil 拼接数组元素时使用）
     */
    public static String objectToString(Object object) {
        return String.valueOf(object);
    }
}
