/*
 * Lists the user's past orders page by page and deletes single orders, relaying both results to
 * the view. Each request shows its own loading message, builds form parameters and hands them to
 * the model. The model reports back through showOrderList or showDeleteResult, and also through
 * empty and error. finish hides the indicator that either request showed. The user id for the list
 * comes from the user captured at construction.
 */
package com.garnero.community.presenter.my;

import com.garnero.community.R;
import com.garnero.community.bean.OrderBean;
import com.garnero.community.bean.UserBean;
import com.garnero.community.model.my.HistoryOrderModel;
import com.garnero.community.model.my.IHistoryOrderModel;
import com.garnero.community.presenter.BasicPresenter;
import com.garnero.community.utils.Constants;
import com.garnero.community.view.my.IHistoryOrderView;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的历史订单逻辑类
 */
public class HistoryOrderPresenter extends BasicPresenter<IHistoryOrderView> implements IHistoryOrderPresenter {

    private IHistoryOrderView mHistoryOrderView;
    private IHistoryOrderModel mHistoryOrderModel;
    private UserBean mUserBean;

    public HistoryOrderPresenter(IHistoryOrderView historyOrderView) {
        attachView(historyOrderView);

        mHistoryOrderModel = new HistoryOrderModel(this);
        mUserBean = UserBean.getUserBean();
    }

    @Override
    public void attachView(IHistoryOrderView view) {
        mHistoryOrderView = view;
    }

    /**
     * 请求订单列表
     *
     * @param page 页码
     */
    @Override
    public void requestOrderList(int page) {
        mHistoryOrderView.showLoading(R.string.common_loading_message);

        Map<String, String> params = new HashMap<>();
        params.put("simpleUserId", mUserBean.getUserId());
        // This filter is a shorter fixed set of status codes than the current-order list uses,
        // again sent as one comma-separated string.
        params.put("ordersStatus", "5,45,505,5045");
        params.put("pageNow", String.valueOf(page));
        // The shared page-size constant keeps this list paging in the same steps as the other
        // order lists.
        params.put("pageSize", String.valueOf(Constants.DEFAULT_PAGE_SIZE));
        mHistoryOrderModel.requestOrderList(params);
    }

    /**
     * 请求删除订单
     *
     * @param orderId 订单ID
     */
    @Override
    public void requestDelete(String orderId) {
        // A separate deleting message tells this indicator apart from the one shown while the list
        // loads.
        mHistoryOrderView.showLoading(R.string.deleting);

        Map<String, String> params = new HashMap<>();
        // Only the order id is sent; unlike the list request, the delete carries no user id.
        params.put("ordersId", orderId);
        mHistoryOrderModel.requestDelete(params);
    }

    /**
     * 显示订单列表
     *
     * @param orderBean 订单列表信息
     */
    @Override
    public void showOrderList(OrderBean orderBean) {
        mHistoryOrderView.showOrderList(orderBean);
    }

    /**
     * 显示删除结果
     *
     * @param result 删除结果
     */
    @Override
    public void showDeleteResult(String result) {
        mHistoryOrderView.showDeleteResult(result);
    }

    /** 错误 */
    @Override
    public void error() {
        mHistoryOrderView.showErrorView();
    }

    /** 获取数据为空 */
    @Override
    public void empty() {
        mHistoryOrderView.showEmptyView();
    }

    /** 请求结束 */
    @Override
    public void finish() {
        mHistoryOrderView.hideLoading();
    }

    @Override
    public void detachView() {
        // Once cleared, the forwarding methods above must no longer be called, because each uses
        // the field without a null check.
        mHistoryOrderView = null;
    }
}
