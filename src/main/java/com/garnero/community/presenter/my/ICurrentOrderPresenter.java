package com.garnero.community.presenter.my;

import com.garnero.community.bean.OrderBean;

/**
 * 当前订单逻辑处理接口
 */
public interface ICurrentOrderPresenter {

    /**
     * 请求订单列表
     *
     * @param page 页码
     */
    void requestOrderList(int page);

    /**
     * 显示订单列表
     *
     * @param orderBean 订单列表信息
     */
    void showOrderList(OrderBean orderBean);
}
