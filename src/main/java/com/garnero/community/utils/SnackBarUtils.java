/*
 * Shows Snackbars on the activity's android.R.id.content view. The first two overloads show a
 * message briefly, and the third shows it longer with one action button.
 */
package com.garnero.community.utils;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackBarUtils {

    public static void show(Activity context, int resId){
        Snackbar.make(context.findViewById(android.R.id.content), resId, Snackbar.LENGTH_SHORT).show();
    }

    public static void show(Activity context, String text){
        Snackbar.make(context.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
    }

    public static void show(Activity context, int resId, int hintText, View.OnClickListener onClickListener){
        // hintText is the action label resource, and tapping the action runs onClickListener.
        Snackbar.make(context.findViewById(android.R.id.content), resId, Snackbar.LENGTH_LONG).setAction(hintText, onClickListener).show();
    }

}
