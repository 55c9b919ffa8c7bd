package com.garnero.community.presenter.my;

import com.garnero.community.bean.OrderBean;

/**
 * 历史订单逻辑处理类
 */
public interface IHistoryOrderPresenter {

    /**
     * 请求订单列表
     *
     * @param page 页码
     */
    void requestOrderList(int page);

    /**
     * 请求删除订单
     *
     * @param orderId 订单ID
     */
    void requestDelete(String orderId);

    /**
     * 显示订单列表
     *
     * @param orderBean 订单列表信息
     */
    void showOrderList(OrderBean orderBean);

    /**
     * 显示删除结果
     *
     * @param result 删除结果
     */
    void showDeleteResult(String result);
}
