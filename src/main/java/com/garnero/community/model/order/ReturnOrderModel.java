/*
 * Loads the list of return reasons and submits a return request, telling the replies apart by the
 * flag written into the params map. Reason replies are parsed as a JSON array of
 * ReturnOrderReasonBean. The return reply is passed on as raw text.
 */
package com.garnero.community.model.order;

import com.alibaba.fastjson.JSON;
import com.garnero.community.R;
import com.garnero.community.bean.ReturnOrderReasonBean;
import com.garnero.community.model.BasicModel;
import com.garnero.community.presenter.order.IReturnOrderPresenter;

import java.util.List;
import java.util.Map;

public class ReturnOrderModel extends BasicModel implements IReturnOrderModel{
    private final String REQUEST_FLAG_REASON = "reason";
    private final String REQUEST_FLAG_RETURN = "return";

    private IReturnOrderPresenter mPresenter;

    public ReturnOrderModel(IReturnOrderPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void requestReturnOrderReasonList(Map<String, String> params) {
        params.put("flag",REQUEST_FLAG_REASON);
        super.post(R.string.return_order_reason_list_url,params);
    }

    @Override
    public void requestReturnOrder(Map<String, String> params) {
        // The map must be non-null and writable, because put adds the flag before posting.
        params.put("flag",REQUEST_FLAG_RETURN);
        super.post(R.string.return_order_url,params);
    }

    @Override
    protected void success(String result,String flag) {
        // Any flag other than "reason", not just "return", takes the else branch; a reply flagged
        // "other", for instance, would reach showReturnOrderResult.
        if(flag.equalsIgnoreCase(REQUEST_FLAG_REASON)) {
            // A reasons reply of "error" yields no list callback.
            if(!result.equalsIgnoreCase("error")) {
                List<ReturnOrderReasonBean> list = JSON.parseArray(result,ReturnOrderReasonBean.class);
                mPresenter.showReturnOrderReasonList(list);
            }
        }
        else {
            mPresenter.showReturnOrderResult(result);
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
