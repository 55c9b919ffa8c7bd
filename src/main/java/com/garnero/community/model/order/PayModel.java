/*
 * Submits a payment request, hands the server's reply to the pay presenter as raw text, then
 * signals completion through finish.
 */
package com.garnero.community.model.order;

import com.garnero.community.R;
import com.garnero.community.model.BasicModel;
import com.garnero.community.presenter.order.IPayPresenter;

import java.util.Map;

public class PayModel extends BasicModel implements IPayModel{
    private IPayPresenter mPresenter;

    public PayModel(IPayPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void requestPay(Map<String, String> params) {
        super.post(R.string.order_pay_url,params);
    }

    @Override
    protected void success(String result) {
        // The result is not checked for "error" here; the presenter decides what it means.
        mPresenter.showPayResult(result);
    }


    @Override
    protected void finish() {
        mPresenter.finish();
    }
}
