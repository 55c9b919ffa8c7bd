/*
 * Shows the payment success page and closes it when the finish button is tapped; it reads no
 * extras and loads no data.
 */
package com.garnero.community.ui.activity.common;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnero.community.R;
import com.garnero.community.ui.activity.BaseAppCompatActivity;

/**
 * 支付成功结果页，由 PayActivity 在支付成功后打开
 */
public class PayResultActivity extends BaseAppCompatActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initWidget() {
        ButterKnife.bind(this);
        setTitle(R.string.pay_result_title);
    }

    @OnClick(R.id.btn_finish)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy has dismissed any dialog and left BaseAppManager.
        ButterKnife.unbind(this);
    }
}
