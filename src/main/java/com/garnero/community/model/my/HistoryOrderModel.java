/*
 * Requests the order history or deletes an order, and routes each reply by the flag it was sent
 * with. Both request methods write a "flag" entry into the caller's map before posting. success
 * compares requestFlag against those same two constants, so a list reply is parsed while a delete
 * reply goes on as raw text. failure and finish always pass through to the presenter.
 */
package com.garnero.community.model.my;

import com.alibaba.fastjson.JSON;
import com.garnero.community.R;
import com.garnero.community.bean.OrderBean;
import com.garnero.community.model.BasicModel;
import com.garnero.community.presenter.my.HistoryOrderPresenter;

import java.util.Map;

public class HistoryOrderModel extends BasicModel implements IHistoryOrderModel{
    private final String REQUEST_FLAG_LIST = "list";
    private final String REQUEST_FLAG_DELETE = "delete";



    private HistoryOrderPresenter mPresenter;

    public HistoryOrderModel(HistoryOrderPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void requestOrderList(Map<String, String> params) {
        // This overwrites any existing "flag" key, so the map must be non-null and writable.
        params.put("flag", REQUEST_FLAG_LIST);
        super.post(R.string.order_list_url,params);
    }

    @Override
    public void requestDelete(Map<String, String> params) {
        params.put("flag", REQUEST_FLAG_DELETE);
        super.post(R.string.order_delete_url,params);
    }

    @Override
    protected void success(String result,String requestFlag) {
        // A flag that matches neither constant, such as "other", reaches no branch, and the reply
        // is dropped.
        if(requestFlag.equalsIgnoreCase(REQUEST_FLAG_LIST)) {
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
        else if(requestFlag.equalsIgnoreCase(REQUEST_FLAG_DELETE)) {
            mPresenter.showDeleteResult(result);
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
