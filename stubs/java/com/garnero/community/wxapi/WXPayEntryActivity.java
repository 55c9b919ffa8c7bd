/*
 * Stand-in for the payment activity that the Ping++ SDK puts behind
 * com.garnero.community.wxapi.WXPayEntryActivity (started by ui/activity/common/PayActivity): a
 * plain stand-in; the payment service is not rebuilt. Payment is never made here.
 */
package com.garnero.community.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Receives the charge under {@link #EXTRA_CHARGE} and always answers unpaid: RESULT_OK with
 * pay_result "fail" and an error_msg, then closes.
 */
public class WXPayEntryActivity extends Activity {
    public static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", "fail");
        data.putExtra("error_msg", "支付服务不可用");
        setResult(RESULT_OK, data);
        finish();
    }
}
