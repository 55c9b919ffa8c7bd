/*
 * Reports the display size in pixels from the context's resource DisplayMetrics, so the values
 * follow the current configuration.
 */
package com.garnero.community.utils;

import android.content.Context;

/**
 * 显示区域尺寸（像素），ImageLoader 用来计算默认图片大小
 */
public class DensityUtils {

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
