/*
 * Loads the signed-in user's current orders one page at a time and relays the outcome to the
 * attached view. requestOrderList shows a loading indicator, builds form parameters and hands them
 * to the model. The model was built with this presenter, so it reports back through showOrderList,
 * empty or error, and then finish to hide the indicator. The user is read once at construction,
 * and that user's id goes out with every page request.
 */
package com.garnero.community.presenter.my;

import com.garnero.community.R;
import com.garnero.community.bean.OrderBean;
import com.garnero.community.bean.UserBean;
import com.garnero.community.model.my.CurrentOrderModel;
import com.garnero.community.model.my.ICurrentOrderModel;
import com.garnero.community.presenter.BasicPresenter;
import com.garnero.community.utils.Constants;
import com.garnero.community.view.my.ICurrentOrderView;

import java.util.HashMap;
import java.util.Map;

/**
 * 当前订单逻辑类
 */
public class CurrentOrderPresenter extends BasicPresenter<ICurrentOrderView> implements ICurrentOrderPresenter {

    /**
     * Target of every callback below; attachView sets it and detachView clears it.
     */
    private ICurrentOrderView mCurrentOrderView;
    private ICurrentOrderModel mCurrentOrderModel;
    private UserBean mUserBean;

    public CurrentOrderPresenter(ICurrentOrderView currentOrderView) {
        attachView(currentOrderView);

        mCurrentOrderModel = new CurrentOrderModel(this);
        // Read once here; requestOrderList uses this reference rather than fetching the user
        // again.
        mUserBean = UserBean.getUserBean();
    }


    @Override
    public void attachView(ICurrentOrderView view) {
        mCurrentOrderView = view;
    }

    /**
     * 请求订单列表
     *
     * @param page 页码
     */
    @Override
    public void requestOrderList(int page) {
        mCurrentOrderView.showLoading(R.string.common_loading_message);

        Map<String, String> params = new HashMap<>();
        params.put("simpleUserId", mUserBean.getUserId());
        // The status filter goes out as one comma-separated string under a single key.
        String orderStatus = "10,11,12,13,20,21,22,23,24,4,50,504,1130,2030,2130,31,32,20430";
        params.put("ordersStatus", orderStatus);
        params.put("pageNow", String.valueOf(page));
        params.put("pageSize", String.valueOf(Constants.DEFAULT_PAGE_SIZE));
        // The model was given this presenter, so its outcome comes back through showOrderList,
        // empty, error and finish.
        mCurrentOrderModel.requestOrderList(params);
    }

    /**
     * 显示订单列表
     *
     * @param orderBean 订单列表信息
     */
    @Override
    public void showOrderList(OrderBean orderBean) {
        mCurrentOrderView.showOrderList(orderBean);
    }

    /** 错误 */
    @Override
    public void error() {
        mCurrentOrderView.showErrorView();
    }

    /** 获取数据为空 */
    @Override
    public void empty() {
        mCurrentOrderView.showEmptyView();
    }

    @Override
    public void finish() {
        mCurrentOrderView.hideLoading();
    }

    @Override
    public void detachView() {
        // Once cleared, the forwarding methods above must no longer be called, because each uses
        // the field without a null check.
        mCurrentOrderView = null;
    }
}
