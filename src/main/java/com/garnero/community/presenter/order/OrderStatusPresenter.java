/*
 * Loads the status and position of one order and gives the resulting bean to the view.
 * requestOrderStatus shows a loading indicator and passes the order id to the status model. The
 * model calls back showOrderStatus or error, and then finish to hide the indicator.
 */
package com.garnero.community.presenter.order;

import com.garnero.community.bean.OrderStatusBean;
import com.garnero.community.model.order.IOrderStatusModel;
import com.garnero.community.model.order.OrderStatusModel;
import com.garnero.community.presenter.BasicPresenter;
import com.garnero.community.view.order.IOrderStatusView;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单状态逻辑处理类
 */
public class OrderStatusPresenter extends BasicPresenter<IOrderStatusView> implements IOrderStatusPresenter {

    private IOrderStatusView mOrderStatusView;
    private IOrderStatusModel mOrderStatusModel;

    public OrderStatusPresenter(IOrderStatusView orderStatusView) {
        attachView(orderStatusView);

        mOrderStatusModel = new OrderStatusModel(this);
    }

    @Override
    public void attachView(IOrderStatusView view) {
        mOrderStatusView = view;
    }

    /**
     * 请求订单位置和状态
     *
     * @param id 订单ID
     */
    @Override
    public void requestOrderStatus(String id) {
        // As in the main order list, 0 is passed instead of a message resource id.
        mOrderStatusView.showLoading(0);

        Map<String, String> params = new HashMap<>();
        // Only the order id is sent; no user id goes with this request.
        params.put("ordersId", id);
        mOrderStatusModel.requestOrderStatus(params);
    }

    /**
     * 显示订单位置和状态
     *
     * @param bean 订单位置和状态信息
     */
    @Override
    public void showOrderStatus(OrderStatusBean bean) {
        mOrderStatusView.showOrderStatus(bean);
    }

    /** 错误 */
    @Override
    public void error() {
        mOrderStatusView.showErrorView();
    }

    /** 请求结束 */
    @Override
    public void finish() {
        mOrderStatusView.hideLoading();
    }

    @Override
    public void detachView() {
        // Once cleared, the forwarding methods above must no longer be called, because each uses
        // the field without a null check.
        mOrderStatusView = null;
    }
}
