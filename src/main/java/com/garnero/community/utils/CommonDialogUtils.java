/*
 * Builds MaterialDialog instances for the app's usual prompts: a confirm/cancel dialog over text
 * or over a custom view, a plain list, a single-choice list, an indeterminate progress dialog and
 * a one-line text input. Each method only builds the dialog and returns it, so the caller must
 * call show() on it. The confirm and custom-view variants share one look (hint title, blue confirm
 * and gray cancel buttons) and adapt the library's button callback to a View.OnClickListener. The
 * shorter overloads pass null for the cancel listener.
 */
package com.garnero.community.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnero.community.R;

/**
 * 弹出对话框
 */
public class CommonDialogUtils {

    /**
     * Resolves the string resource with the given context, then uses the four-argument form with
     * no cancel listener.
     */
    public static MaterialDialog confirmDialog(Context context, int contentRes, final View.OnClickListener positiveClickListener) {
        return confirmDialog(context, context.getString(contentRes), positiveClickListener, null);
    }

    public static MaterialDialog confirmDialog(Context context, String content, final View.OnClickListener positiveClickListener) {
        return confirmDialog(context, content, positiveClickListener, null);
    }

    /**
     * positiveClickListener must not be null, because the confirm callback calls it without a
     * check and a null listener throws when the button is pressed.
     */
    public static MaterialDialog confirmDialog(Context context, String content, final View.OnClickListener positiveClickListener, final View.OnClickListener negativeClickListener) {
        MaterialDialog mMaterialDialog = new MaterialDialog.Builder(context)
                .title(R.string.hint)
                .content(content)
                .positiveText(R.string.confirm)
                .positiveColor(context.getResources().getColor(R.color.blue))
                .negativeColor(context.getResources().getColor(R.color.gray))
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Hands the listener the dialog's root view rather than the button, so the
                        // listener can look up views inside the dialog by id.
                        positiveClickListener.onClick(dialog.getView());
                    }
                })
                .build();
        if (negativeClickListener != null) {
            mMaterialDialog.getBuilder().onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    negativeClickListener.onClick(dialog.getView());
                }
            });
        }
        return mMaterialDialog;
    }

    /**
     * arrayRes names a string-array resource, and the callback receives the tapped position and
     * that item's text.
     */
    public static MaterialDialog listDialog(Context context, int arrayRes, MaterialDialog.ListCallback listCallback) {
        return new MaterialDialog.Builder(context)
                .items(arrayRes)
                .itemsCallback(listCallback)
                .build();
    }

    public static MaterialDialog progressDialog(Context context, int resId) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .content(resId)
                .progress(true, 100, true)
                .widgetColor(ContextCompat.getColor(context, R.color.blue))
                .build();
        // Tapping outside does not close it, so the caller has to dismiss it when the work ends.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static MaterialDialog inputDialog(Context context, int resId, final MaterialDialog.InputCallback inputCallback) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(resId)
                .widgetColor(ContextCompat.getColor(context, R.color.color_primary))
                .positiveColor(ContextCompat.getColor(context, R.color.blue))
                .input("", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        inputCallback.onInput(dialog, input);
                    }
                })
                .build();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * items is a string-array resource id, and defaultSelectedIndex marks the row that starts out
     * checked.
     */
    public static MaterialDialog singleDialog(Context context, int items, int defaultSelectedIndex, MaterialDialog.ListCallbackSingleChoice listCallbackSingleChoice) {
        return new MaterialDialog.Builder(context)
                .items(items)
                .widgetColor(ContextCompat.getColor(context, R.color.gray_dark))
                .itemsCallbackSingleChoice(defaultSelectedIndex, listCallbackSingleChoice)
                .build();
    }

    /***
     * 创建自定义对话框
     * @param context
     * @param view 初始化好的自定义view
     * @param positiveClickListener
     * @return
     */
    public static MaterialDialog customViewDialog(final Context context, final View view,
                                                  final View.OnClickListener positiveClickListener) {
        return customViewDialog(context, view, positiveClickListener, null);
    }

    /**
     * Same buttons as the text confirm dialog, but the body is the given view, attached without a
     * scroll wrapper because the second customView argument is false.
     */
    public static MaterialDialog customViewDialog(final Context context, final View view,
                                                  final View.OnClickListener positiveClickListener,
                                                  final View.OnClickListener negativeClickListener) {
        MaterialDialog mMaterialDialog = new MaterialDialog.Builder(context)
                .title(R.string.hint)
                .customView(view, false)
                .positiveText(R.string.confirm)
                .positiveColor(context.getResources().getColor(R.color.blue))
                .negativeColor(context.getResources().getColor(R.color.gray))
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Passes the custom view itself rather than the dialog root, so the
                        // listener can read the fields the caller put in that view.
                        positiveClickListener.onClick(view);
                    }
                })
                .build();
        if (negativeClickListener != null) {
            mMaterialDialog.getBuilder().onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    negativeClickListener.onClick(view);
                }
            });
        }
        return mMaterialDialog;
    }
}
