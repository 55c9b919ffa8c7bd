/*
 * Starts payment of one order through a chosen channel and passes the server's result string to
 * the view. requestPay shows a paying indicator and sends the user, order, channel and client
 * address to the pay model. The model answers through showPayResult and finish; this presenter has
 * no error callback.
 */
package com.garnero.community.presenter.order;

import com.garnero.community.R;
import com.garnero.community.bean.UserBean;
import com.garnero.community.model.order.IPayModel;
import com.garnero.community.model.order.PayModel;
import com.garnero.community.presenter.BasicPresenter;
import com.garnero.community.ui.activity.common.IPayView;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付逻辑处理类
 */
public class PayPresenter extends BasicPresenter<IPayView> implements IPayPresenter {

    private IPayView mPayView;
    private IPayModel mPayModel;

    public PayPresenter(IPayView payView) {
        attachView(payView);

        mPayModel = new PayModel(this);
    }


    @Override
    public void attachView(IPayView view) {
        mPayView = view;
    }

    /**
     * 请求支付
     *
     * @param orderId 订单ID
     */
    @Override
    public void requestPay(String orderId, String channel, String clientIp) {
        mPayView.showLoading(R.string.paying);

        Map<String, String> params = new HashMap<>();
        // The user is fetched at call time rather than held in a field, and getUserId is called on
        // it directly, so a user must be stored before paying.
        params.put("userId", UserBean.getUserBean().getUserId());
        params.put("ordersId", orderId);
        params.put("channel", channel);
        // The caller supplies channel and clientIp, and both are forwarded unchanged.
        params.put("clientIp", clientIp);
        mPayModel.requestPay(params);
    }

    /**
     * 显示订单支付结果
     *
     * @param result 支付结果
     */
    @Override
    public void showPayResult(String result) {
        mPayView.showPayResult(result);
    }

    /** 请求结束 */
    @Override
    public void finish() {
        mPayView.hideLoading();
    }

    @Override
    public void detachView() {
        // Once cleared, the forwarding methods above must no longer be called, because each uses
        // the field without a null check.
        mPayView = null;
    }
}
