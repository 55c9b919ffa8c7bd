/*
 * Sets or clears a TextView's left compound drawable, finding the resource by its name at runtime.
 */
package com.garnero.community.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * TextView 的图标
 */
public class DrawableUtils {

    /**
     * 按名称（mipmap 或 drawable，如 "ic_number_one"）设置左侧图标；空名称清除图标
     */
    public static void setDrawableLeft(TextView textView, String name) {
        if (StringUtils.isEmpty(name)) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            return;
        }
        Context context = textView.getContext();
        // Mipmap is tried first, so a name that exists under both types resolves to the mipmap;
        // getIdentifier gives 0 when the name is missing.
        int resId = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        if (resId == 0) {
            resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        }
        // An unknown name clears the icon instead of failing, and intrinsic bounds size the
        // drawable to its own dimensions.
        textView.setCompoundDrawablesWithIntrinsicBounds(resId == 0 ? null : ContextCompat.getDrawable(context, resId), null, null, null);
    }
}
