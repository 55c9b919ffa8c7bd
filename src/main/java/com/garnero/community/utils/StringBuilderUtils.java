/*
 * Colors one range of a TextView's current text.
 */
package com.garnero.community.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class StringBuilderUtils {

    public static void colorSpan(TextView textView, int color, int start, int end) {
        // Copies the text as a plain String, which drops any spans already set. With Total 99, a
        // start of 6 and an end of 8 color 99; offsets outside the text throw.
        SpannableStringBuilder amountBuilder = new SpannableStringBuilder(textView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        amountBuilder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(amountBuilder);
    }

}
