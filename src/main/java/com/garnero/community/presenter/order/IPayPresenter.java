package com.garnero.community.presenter.order;

/**
 * 支付逻辑处理类
 */
public interface IPayPresenter {

    /**
     * 请求支付
     *
     * @param orderId 订单ID
     */
    void requestPay(String orderId, String channel, String clientIp);

    /**
     * 显示订单支付结果
     *
     * @param result 支付结果
     */
    void showPayResult(String result);

    /** 请求结束 */
    void finish();
}
