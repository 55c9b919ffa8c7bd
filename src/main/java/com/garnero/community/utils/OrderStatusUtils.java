/*
 * Turns a server order status code into its display text from string resources, or returns an
 * empty string when the code is empty or unknown. It tests the codes from Constants one after
 * another and returns the first match. Several codes share one text, so the result names a stage
 * the user sees rather than the exact code.
 */
package com.garnero.community.utils;

import android.content.Context;

import com.garnero.community.R;

public class OrderStatusUtils {

    /**
     * context is used only to read string resources. status is compared as text, so a code with
     * spaces or leading zeros, such as 010, matches nothing.
     */
    public static String getOrderStatusText(Context context, String status) {
        // An empty status returns an empty text before any comparison.
        if (StringUtils.isEmpty(status)) {
            return "";
        } else if (status.equalsIgnoreCase(Constants.ORDER_STATUS_WAITING_PAY)) {
            return context.getString(R.string.order_status_waiting_pay);
        } else if (status.equalsIgnoreCase(Constants.ORDER_STATUS_PAID)) {
            return context.getString(R.string.order_status_paid);
        } else if (status.equalsIgnoreCase(Constants.ORDER_STATUS_WAITING_CONFIRM)) {
            return context.getString(R.string.order_status_waiting_confirm);
        } else if (status.equalsIgnoreCase(Constants.ORDER_STATUS_CANCELLED)) {
            return context.getString(R.string.order_status_cancelled);
        } else if (status.equalsIgnoreCase(Constants.ORDER_STATUS_WAITING_PHOTOGRAPHER_COME)) {
            return context.getString(R.string.order_status_waiting_photographer_come);
        } else if (status.equalsIgnoreCase(Constants.ORDER_STATUS_WAITING_SHOT)) {
            return context.getString(R.string.order_status_waiting_shot);
        } else if (status.equalsIgnoreCase(Constants.ORDER_STATUS_SHOOTING)) {
            return context.getString(R.string.order_status_shooting);
        } else if (status.equalsIgnoreCase(Constants.ORDER_STATUS_PHOTOGRAPHER_SHOT_FINISH)) {
            return context.getString(R.string.order_status_photographer_shot_finish);
        } else if (status.equalsIgnoreCase(Constants.ORDER_STATUS_CUSTOM_SHOT_FINISH)
                || status.equalsIgnoreCase(Constants.ORDER_STATUS_PHOTOGRAPHER_COMMENTED)) {
            // Customer shot finish (24) and photographer commented (4) both show the shot-finish
            // text.
            return context.getString(R.string.order_status_shot_finish);
        } else if (status.equalsIgnoreCase(Constants.ORDER_STATUS_RETURN_ORDER_UNDER_REVIEW_1130) || status.equalsIgnoreCase(Constants.ORDER_STATUS_RETURN_ORDER_UNDER_REVIEW_2030) || status.equalsIgnoreCase(Constants.ORDER_STATUS_RETURN_ORDER_UNDER_REVIEW_2130)) {
            // The three codes 1130, 2030 and 2130 all show as a return under review.
            return context.getString(R.string.order_status_return_order_under_review);
        } else if (status.equalsIgnoreCase(Constants.ORDER_STATUS_REFUNDING)) {
            return context.getString(R.string.order_status_refunding);
        } else if (status.equalsIgnoreCase(Constants.ORDER_STATUS_REFUNDED)) {
            return context.getString(R.string.order_status_refunded);
        } else if (status.equalsIgnoreCase(Constants.ORDER_STATUS_RETURN_ORDER_FINISH)) {
            return context.getString(R.string.order_status_return_order_finish);
        } else if (status.equalsIgnoreCase(Constants.ORDER_STATUS_FINISH_5) || status.equalsIgnoreCase(Constants.ORDER_STATUS_FINISH_45) || status.equalsIgnoreCase(Constants.ORDER_STATUS_FINISH_505) || status.equalsIgnoreCase(Constants.ORDER_STATUS_FINISH_5045)) {
            // The four codes 5, 45, 505 and 5045 all map to the finished text.
            return context.getString(R.string.order_status_finish);
        } else if (status.equalsIgnoreCase(Constants.ORDER_STATUS_PHOTOGRAPHER_RETURN_ORDER)) {
            return context.getString(R.string.order_status_photographer_return_order);
        }

        // Codes with no branch end up here, including 50 and 504; 99, for example, gives an empty
        // text, just like an empty input.
        return "";
    }

}
