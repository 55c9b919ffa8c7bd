/*
 * Fetches an order's status, parses the reply into an OrderStatusBean and passes it to the
 * presenter. Failure and completion are passed on to the presenter's error and finish.
 */
package com.garnero.community.model.order;

import com.alibaba.fastjson.JSON;
import com.garnero.community.R;
import com.garnero.community.bean.OrderStatusBean;
import com.garnero.community.model.BasicModel;
import com.garnero.community.presenter.order.IOrderStatusPresenter;

import java.util.Map;

public class OrderStatusModel extends BasicModel implements IOrderStatusModel {
    private IOrderStatusPresenter mPresenter;

    public OrderStatusModel(IOrderStatusPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void requestOrderStatus(Map<String, String> params) {
        // The params map is posted unchanged; no flag is added, because success here takes only
        // the result.
        super.post(R.string.order_status_url,params);
    }

    @Override
    protected void success(String result) {
        // A body of "error" produces no showOrderStatus call.
        if(!result.equalsIgnoreCase("error")) {
            OrderStatusBean bean = JSON.parseObject(result,OrderStatusBean.class);
            mPresenter.showOrderStatus(bean);
        }
    }

    @Override
    protected void failure() {
        mPresenter.error();
    }

    @Override
    protected void finish() {
        mPresenter.finish();
    }
}
