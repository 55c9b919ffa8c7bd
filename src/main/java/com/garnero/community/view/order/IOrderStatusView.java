/*
 * Callback a view implements to receive one OrderStatusBean and display the order status.
 */
package com.garnero.community.view.order;

import com.garnero.community.bean.OrderStatusBean;
import com.garnero.community.view.BasicView;

public interface IOrderStatusView extends BasicView {

    /**
     * 展示订单状态信息
     *
     * @param bean
     */
    void showOrderStatus(OrderStatusBean bean);
}
