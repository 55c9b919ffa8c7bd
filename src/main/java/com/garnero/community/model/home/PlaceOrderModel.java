/*
 * Sends two kinds of post, the process mode query and the order itself, each tagged with its own
 * flag value. It routes each reply by its response flag, to a parsed ProcessModeBean or to the raw
 * order result on the presenter.
 */
package com.garnero.community.model.home;

import com.alibaba.fastjson.JSON;
import com.garnero.community.R;
import com.garnero.community.bean.ProcessModeBean;
import com.garnero.community.model.BasicModel;
import com.garnero.community.presenter.home.IPlaceOrderPresenter;

import java.util.HashMap;
import java.util.Map;

public class PlaceOrderModel extends BasicModel implements IPlaceOrderModel {

    /**
     * These values are sent as the flag parameter and compared, ignoring case, with the response
     * flag to tell the two replies apart.
     */
    private final String REQUEST_FLAG_PROCESS_MODE = "process_mode";
    private final String REQUEST_FLAG_PLACE_ORDER = "place_order";

    private IPlaceOrderPresenter mPresenter;

    public PlaceOrderModel(IPlaceOrderPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void requestProcessMode() {
        Map<String, String> params = new HashMap<>();
        params.put("flag", REQUEST_FLAG_PROCESS_MODE);
        super.post(R.string.process_mode_url, params);
    }

    @Override
    public void requestPlaceOrder(Map<String, String> params) {
        // Writes into the caller's map, so the map must be non-null and mutable, and any flag the
        // caller set is replaced.
        params.put("flag", REQUEST_FLAG_PLACE_ORDER);
        super.post(R.string.place_order_url, params);
    }

    @Override
    protected void success(String result, String requestFlag) {
        if (requestFlag.equalsIgnoreCase(REQUEST_FLAG_PROCESS_MODE)) { // 流程图
            // An error reply to the process mode query reaches the presenter only through finish.
            if (!result.equalsIgnoreCase("error")) {
                ProcessModeBean bean = JSON.parseObject(result, ProcessModeBean.class);
                mPresenter.showProcessModeResult(bean);
            }
        } else if (requestFlag.equalsIgnoreCase(REQUEST_FLAG_PLACE_ORDER)) { // 下单结果
            mPresenter.showPlaceOrderResult(result);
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
