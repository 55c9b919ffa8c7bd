package com.garnero.community.utils;

import android.app.Activity;
import android.view.View;

public class SnackBarUtils {

    public static void show(Activity context, int resId){
    }

    public static void show(Activity context, String text){
    }

    public static void show(Activity context, int resId, int hintText, View.OnClickListener onClickListener){
    }

}
