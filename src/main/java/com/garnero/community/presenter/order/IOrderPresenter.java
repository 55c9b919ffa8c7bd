package com.garnero.community.presenter.order;

import com.garnero.community.bean.OrderBean;

/**
 * 订单逻辑处理接口
 */
public interface IOrderPresenter {

    /**
     * 请求订单列表
     *
     * @param page 页码
     */
    void requestOrderList(int page);

    /**
     * 请求确认摄影师到达
     *
     * @param orderId 订单ID
     */
    void requestConfirmPhotographerCame(String orderId);

    /**
     * 请求尾款支付
     *
     * @param orderId 订单ID
     */
    void requestReceivables(String orderId);

    /**
     * 请求拍摄结束
     *
     * @param orderId 订单ID
     */
    void requestShotFinish(String orderId);

    /**
     * 请求取消订单
     *
     * @param orderId 订单ID
     */
    void requestCancelOrder(String orderId);

    /**
     * 请求取消退单
     *
     * @param orderId 订单ID
     */
    void requestCancelReturnOrder(String orderId);

    /**
     * 请求确认更换摄影师
     *
     * @param orderId 订单ID
     */
    void requestConfirmPhotographer(String orderId);

    /**
     * 请求取消更换摄影师
     *
     * @param orderId 订单ID
     */
    void requestCancelPhotographer(String orderId);

    /**
     * 显示订单列表
     *
     * @param orderBean 订单列表信息
     */
    void showOrderList(OrderBean orderBean);

    /**
     * 显示确认摄影师到达结果
     *
     * @param result 到达结果
     */
    void showConfirmPhotographerCameResult(String result);

    /**
     * 显示支付结果
     *
     * @param result 支付结果
     */
    void showReceivablesResult(String result);

    /**
     * 显示拍摄结束结果
     *
     * @param result 拍摄结果
     */
    void showShotFinishResult(String result);

    /**
     * 显示取消订单结果
     *
     * @param result 取消结果
     */
    void showCancelOrderResult(String result);

    /**
     * 显示取消退单结果
     *
     * @param result 取消退单结果
     */
    void showCancelReturnOrderResult(String result);

    /**
     * 显示更换摄影师结果
     *
     * @param result 更换结果
     */
    void showConfirmPhotographerResult(String result);

    /**
     * 显示取消更换摄影师结果
     *
     * @param result 取消更换摄影师结果
     */
    void showCancelPhotographerResult(String result);


}
