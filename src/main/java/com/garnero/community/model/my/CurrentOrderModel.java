/*
 * Fetches the current order list and turns each reply into one presenter callback.
 * requestOrderList posts the caller's parameters, and success parses the body into an OrderBean,
 * then reports either an empty list or the orders. failure and finish pass straight through to the
 * presenter's error and finish.
 */
package com.garnero.community.model.my;

import com.alibaba.fastjson.JSON;
import com.garnero.community.R;
import com.garnero.community.bean.OrderBean;
import com.garnero.community.model.BasicModel;
import com.garnero.community.presenter.my.CurrentOrderPresenter;

import java.util.Map;

public class CurrentOrderModel extends BasicModel implements ICurrentOrderModel{
    private CurrentOrderPresenter mPresenter;

    public CurrentOrderModel(CurrentOrderPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void requestOrderList(Map<String, String> params) {
        super.post(R.string.order_list_url,params);
    }

    @Override
    protected void success(String result) {
        // A body equal to "error", in any letter case, leads to no presenter call from success.
        if(!result.equalsIgnoreCase("error")) {
            OrderBean orderBean = JSON.parseObject(result,OrderBean.class);
            if(orderBean.getRecords() == null || orderBean.getRecords().size() == 0)
            {
                mPresenter.empty();
                return;
            }
            mPresenter.showOrderList(orderBean);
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
