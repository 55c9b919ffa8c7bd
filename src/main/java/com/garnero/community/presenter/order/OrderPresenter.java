/*
 * Handles the main order list and seven actions on a single order: confirming the photographer's
 * arrival, paying the balance, ending the shoot, cancelling the order, cancelling a return, and
 * accepting or rejecting a photographer change. Each request builds a small form map and passes it
 * to the order model. The model, given this presenter, reports back through the matching show
 * method and through error, empty and finish. Only the list request shows a loading indicator
 * here. The user captured at construction supplies the user id.
 */
package com.garnero.community.presenter.order;

import com.garnero.community.bean.OrderBean;
import com.garnero.community.bean.UserBean;
import com.garnero.community.model.order.IOrderModel;
import com.garnero.community.model.order.OrderModel;
import com.garnero.community.presenter.BasicPresenter;
import com.garnero.community.utils.Constants;
import com.garnero.community.view.order.IOrderView;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单逻辑处理类
 */
public class OrderPresenter extends BasicPresenter<IOrderView> implements IOrderPresenter {

    private IOrderView mOrderView;
    private IOrderModel mOrderModel;
    /**
     * May be null when read; requestOrderList sends a placeholder id in that case.
     */
    private UserBean mUserBean;

    public OrderPresenter(IOrderView orderView) {
        attachView(orderView);

        mOrderModel = new OrderModel(this);
        mUserBean = UserBean.getUserBean();
    }


    @Override
    public void attachView(IOrderView view) {
        mOrderView = view;
    }

    /**
     * 请求订单列表
     *
     * @param page 页码
     */
    @Override
    public void requestOrderList(int page) {
        // The argument here is 0, not a string resource id as in the other presenters.
        mOrderView.showLoading(0);

        Map<String, String> params = new HashMap<>();
        // With no stored user the list is still requested, and the user id sent is "-1".
        params.put("simpleUserId", mUserBean != null ? mUserBean.getUserId() : "-1");
        params.put("pageNow", String.valueOf(page));
        // The shared page-size constant keeps this list paging in the same steps as the other
        // order lists.
        params.put("pageSize", String.valueOf(Constants.DEFAULT_PAGE_SIZE));
        mOrderModel.requestOrderList(params);
    }

    /**
     * 请求确认摄影师到达
     *
     * @param orderId 订单ID
     */
    @Override
    public void requestConfirmPhotographerCame(String orderId) {
        // Every action request sends the same two keys, userId and ordersId; only the model method
        // called differs.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUserBean.getUserId());
        params.put("ordersId", orderId);
        // The outcome comes back through showConfirmPhotographerCameResult.
        mOrderModel.requestConfirmPhotographerCame(params);
    }

    /**
     * 请求尾款支付
     *
     * @param orderId 订单ID
     */
    @Override
    public void requestReceivables(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUserBean.getUserId());
        params.put("ordersId", orderId);
        // The outcome comes back through showReceivablesResult.
        mOrderModel.requestReceivables(params);
    }

    /**
     * 请求拍摄结束
     *
     * @param orderId 订单ID
     */
    @Override
    public void requestShotFinish(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUserBean.getUserId());
        params.put("ordersId", orderId);
        // The outcome comes back through showShotFinishResult.
        mOrderModel.requestShotFinish(params);
    }

    /**
     * 请求取消订单
     *
     * @param orderId 订单ID
     */
    @Override
    public void requestCancelOrder(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUserBean.getUserId());
        params.put("ordersId", orderId);
        // The outcome comes back through showCancelOrderResult.
        mOrderModel.requestCancelOrder(params);
    }

    /**
     * 请求取消退单
     *
     * @param orderId 订单ID
     */
    @Override
    public void requestCancelReturnOrder(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUserBean.getUserId());
        params.put("ordersId", orderId);
        // The outcome comes back through showCancelReturnOrderResult.
        mOrderModel.requestCancelReturnOrder(params);
    }

    /**
     * 请求确认更换摄影师
     *
     * @param orderId 订单ID
     */
    @Override
    public void requestConfirmPhotographer(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUserBean.getUserId());
        params.put("ordersId", orderId);
        // The outcome comes back through showConfirmPhotographerResult.
        mOrderModel.requestConfirmPhotographer(params);
    }

    /**
     * 请求取消更换摄影师
     *
     * @param orderId 订单ID
     */
    @Override
    public void requestCancelPhotographer(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUserBean.getUserId());
        params.put("ordersId", orderId);
        // The outcome comes back through showCancelPhotographerResult.
        mOrderModel.requestCancelPhotographer(params);
    }

    /**
     * 显示订单列表
     *
     * @param orderBean 订单列表信息
     */
    @Override
    public void showOrderList(OrderBean orderBean) {
        mOrderView.showOrderList(orderBean);
    }

    /**
     * 显示确认摄影师到达结果
     *
     * @param result 到达结果
     */
    @Override
    public void showConfirmPhotographerCameResult(String result) {
        mOrderView.showConfirmPhotographerCameResult(result);
    }

    /**
     * 显示支付结果
     *
     * @param result 支付结果
     */
    @Override
    public void showReceivablesResult(String result) {
        mOrderView.showReceivablesResult(result);
    }

    /**
     * 显示拍摄结束结果
     *
     * @param result 拍摄结果
     */
    @Override
    public void showShotFinishResult(String result) {
        mOrderView.showShotFinishResult(result);
    }

    /**
     * 显示取消订单结果
     *
     * @param result 取消结果
     */
    @Override
    public void showCancelOrderResult(String result) {
        mOrderView.showCancelOrderResult(result);
    }

    /**
     * 显示取消退单结果
     *
     * @param result 取消退单结果
     */
    @Override
    public void showCancelReturnOrderResult(String result) {
        mOrderView.showCancelReturnOrderResult(result);
    }

    /**
     * 显示更换摄影师结果
     *
     * @param result 更换结果
     */
    @Override
    public void showConfirmPhotographerResult(String result) {
        mOrderView.showConfirmPhotographerResult(result);
    }

    /**
     * 显示取消更换摄影师结果
     *
     * @param result 取消更换摄影师结果
     */
    @Override
    public void showCancelPhotographerResult(String result) {
        mOrderView.showCancelPhotographerResult(result);
    }

    /** 错误 */
    @Override
    public void error() {
        mOrderView.showErrorView();
    }

    /** 获取数据为空 */
    @Override
    public void empty() {
        mOrderView.showEmptyView();
    }

    @Override
    public void finish() {
        // Hides the indicator that requestOrderList shows; none of the action requests show one
        // here.
        mOrderView.hideLoading();
    }

    @Override
    public void detachView() {
        // Once cleared, the forwarding methods above must no longer be called, because each uses
        // the field without a null check.
        mOrderView = null;
    }
}
