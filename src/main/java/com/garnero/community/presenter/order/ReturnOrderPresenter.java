/*
 * Handles returning an order in two steps: first it loads the list of return reasons, then it
 * submits a return with the chosen reason and free text. Both requests show a loading indicator
 * and hand form parameters to the return model. The model calls back showReturnOrderReasonList or
 * showReturnOrderResult, and also error and finish, which hides the indicator. The user is read
 * when the return is submitted, not at construction.
 */
package com.garnero.community.presenter.order;

import com.garnero.community.R;
import com.garnero.community.bean.ReturnOrderReasonBean;
import com.garnero.community.bean.UserBean;
import com.garnero.community.model.order.IReturnOrderModel;
import com.garnero.community.model.order.ReturnOrderModel;
import com.garnero.community.presenter.BasicPresenter;
import com.garnero.community.view.order.IReturnOrderView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 退单逻辑处理类
 */
public class ReturnOrderPresenter extends BasicPresenter<IReturnOrderView> implements IReturnOrderPresenter {

    private IReturnOrderView mReturnOrderView;
    private IReturnOrderModel mReturnOrderModel;

    public ReturnOrderPresenter(IReturnOrderView returnOrderView) {
        attachView(returnOrderView);

        mReturnOrderModel = new ReturnOrderModel(this);
    }


    @Override
    public void attachView(IReturnOrderView view) {
        mReturnOrderView = view;
    }

    /**
     * 请求退单原因列表
     */
    @Override
    public void requestReturnOrderReasonList() {
        mReturnOrderView.showLoading(R.string.common_loading_message);

        Map<String, String> params = new HashMap<>();
        // The reason list is requested with type fixed to "2". The same literal is sent as
        // userType when the return is submitted.
        params.put("type", "2");
        mReturnOrderModel.requestReturnOrderReasonList(params);
    }

    /**
     * 请求退单
     *
     * @param orderId    订单ID
     * @param reasonId   退单原因ID
     * @param reasonText 退单原因描述
     */
    @Override
    public void requestReturnOrder(String orderId, String reasonId, String reasonText) {
        mReturnOrderView.showLoading(R.string.order_returning);

        Map<String, String> params = new HashMap<>();
        // Every key here carries the unordersFormMap. prefix, unlike the keys of the other order
        // requests, so any new or renamed key needs the same prefix.
        params.put("unordersFormMap.userId", UserBean.getUserBean().getUserId());
        params.put("unordersFormMap.ordersId", orderId);
        // reasonId is expected to be an id taken from the list that requestReturnOrderReasonList
        // loaded.
        params.put("unordersFormMap.unorderInfoId", reasonId);
        params.put("unordersFormMap.userType", "2");
        params.put("unordersFormMap.info", reasonText);
        mReturnOrderModel.requestReturnOrder(params);
    }

    /**
     * 显示退单原因列表
     *
     * @param list 退单原因列表
     */
    @Override
    public void showReturnOrderReasonList(List<ReturnOrderReasonBean> list) {
        mReturnOrderView.showReturnOrderReasonList(list);
    }

    /**
     * 显示退单结果
     *
     * @param result 退单结果
     */
    @Override
    public void showReturnOrderResult(String result) {
        mReturnOrderView.showReturnOrderResult(result);
    }

    /** 错误 */
    @Override
    public void error() {
        mReturnOrderView.showErrorView();
    }

    /** 请求结束 */
    @Override
    public void finish() {
        mReturnOrderView.hideLoading();
    }

    @Override
    public void detachView() {
        // Once cleared, the forwarding methods above must no longer be called, because each uses
        // the field without a null check.
        mReturnOrderView = null;
    }
}
