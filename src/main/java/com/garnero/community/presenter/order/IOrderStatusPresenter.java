package com.garnero.community.presenter.order;

import com.garnero.community.bean.OrderStatusBean;

/**
 * 订单状态逻辑处理类
 */
public interface IOrderStatusPresenter {

    /**
     * 请求订单状态
     *
     * @param id 订单ID
     */
    void requestOrderStatus(String id);

    /**
     * 显示订单状态
     *
     * @param bean 订单状态信息
     */
    void showOrderStatus(OrderStatusBean bean);

    /** 错误 */
    void error();

    /** 请求结束 */
    void finish();
}
