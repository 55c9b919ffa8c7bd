/*
 * Performs every order-screen request and routes each reply to the matching presenter callback.
 * Each request method stamps its own flag into the caller's params map and posts to its own URL
 * resource. success then compares requestFlag against the same eight constants, in branch order,
 * to pick a handler. Only the list reply is parsed; all other replies reach the presenter as raw
 * text. failure and finish are passed on unchanged.
 */
package com.garnero.community.model.order;

import com.alibaba.fastjson.JSON;
import com.garnero.community.R;
import com.garnero.community.bean.OrderBean;
import com.garnero.community.model.BasicModel;
import com.garnero.community.presenter.order.OrderPresenter;

import java.util.Map;

public class OrderModel extends BasicModel implements IOrderModel {
    /**
     * Each flag value is distinct, so the equalsIgnoreCase chain in success matches at most one
     * branch. A new request needs both a new constant and a new branch there.
     */
    private final String REQUEST_FLAG_DEFAULT = "default";
    private final String REQUEST_FLAG_CONFIRM_CAME = "confirm_came";
    private final String REQUEST_FLAG_RECEIVABLES = "receivables";
    private final String REQUEST_FLAG_SHOT_FINISH = "shot_finish";
    private final String REQUEST_FLAG_CANCEL_ORDER = "cancel_order";
    private final String REQUEST_FLAG_CANCEL_RETURN_ORDER = "cancel_return_order";
    private final String REQUEST_FLAG_CONFIRM_PHOTOGRAPHER = "confirm_photographer";
    private final String REQUEST_FLAG_CANCEL_PHOTOGRAPHER = "cancel_photographer";

    private OrderPresenter mPresenter;

    public OrderModel(OrderPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void requestOrderList(Map<String, String> params) {
        // This writes into the caller's own map and replaces any earlier "flag" value. If the same
        // map is later passed to another request method, it carries that method's flag instead.
        params.put("flag",REQUEST_FLAG_DEFAULT);
        super.post(R.string.order_list_url, params);
    }
    @Override
    public void requestConfirmPhotographerCame(Map<String, String> params) {
        params.put("flag",REQUEST_FLAG_CONFIRM_CAME);
        super.post(R.string.order_confirm_photographer_came_url,params);
    }

    @Override
    public void requestReceivables(Map<String, String> params) {
        params.put("flag",REQUEST_FLAG_RECEIVABLES);
        super.post(R.string.order_receivables_url,params);
    }

    @Override
    public void requestShotFinish(Map<String, String> params) {
        params.put("flag",REQUEST_FLAG_SHOT_FINISH);
        super.post(R.string.order_shot_finish_url,params);
    }

    @Override
    public void requestCancelOrder(Map<String, String> params) {
        params.put("flag",REQUEST_FLAG_CANCEL_ORDER);
        super.post(R.string.order_cancel_url,params);
    }

    @Override
    public void requestCancelReturnOrder(Map<String,String> params) {
        params.put("flag",REQUEST_FLAG_CANCEL_RETURN_ORDER);
        super.post(R.string.order_cancel_return_order_url,params);
    }


    @Override
    public void requestConfirmPhotographer(Map<String, String> params) {
        params.put("flag",REQUEST_FLAG_CONFIRM_PHOTOGRAPHER);
        super.post(R.string.order_confirm_photographer_url,params);
    }

    @Override
    public void requestCancelPhotographer(Map<String, String> params) {
        params.put("flag",REQUEST_FLAG_CANCEL_PHOTOGRAPHER);
        super.post(R.string.order_cancel_photographer_url,params);
    }


    @Override
    protected void success(String result, String requestFlag) {
        // For example, a request sent with "default" lands here. A reply whose flag matches none
        // of the eight, such as "refund", falls through every branch, and no callback runs.
        if(requestFlag.equalsIgnoreCase(REQUEST_FLAG_DEFAULT)) {
            // A list reply of "error", in any letter case, triggers neither empty nor
            // showOrderList.
            if(!result.equalsIgnoreCase("error")) {
                OrderBean orderBean = JSON.parseObject(result,OrderBean.class);
                // A null or zero-size records list is reported as empty rather than shown, so
                // showOrderList here always receives at least one record.
                if(orderBean.getRecords() == null || orderBean.getRecords().size() == 0) {
                    mPresenter.empty();
                }
                else {
                    mPresenter.showOrderList(orderBean);
                }
            }
        }
        else if(requestFlag.equalsIgnoreCase(REQUEST_FLAG_CONFIRM_CAME)){
            // From this branch down, the raw result, including an "error" body, goes straight to
            // the presenter to interpret.
            mPresenter.showConfirmPhotographerCameResult(result);
        }
        else if(requestFlag.equalsIgnoreCase(REQUEST_FLAG_RECEIVABLES)){
            mPresenter.showReceivablesResult(result);
        }
        else if(requestFlag.equalsIgnoreCase(REQUEST_FLAG_SHOT_FINISH)){
            mPresenter.showShotFinishResult(result);
        }
        else if(requestFlag.equalsIgnoreCase(REQUEST_FLAG_CANCEL_ORDER)){
            mPresenter.showCancelOrderResult(result);
        }
        else if(requestFlag.equalsIgnoreCase(REQUEST_FLAG_CANCEL_RETURN_ORDER)){
            mPresenter.showCancelReturnOrderResult(result);
        }
        else if(requestFlag.equalsIgnoreCase(REQUEST_FLAG_CONFIRM_PHOTOGRAPHER)){
            mPresenter.showConfirmPhotographerResult(result);
        }
        else if(requestFlag.equalsIgnoreCase(REQUEST_FLAG_CANCEL_PHOTOGRAPHER)){
            mPresenter.showCancelPhotographerResult(result);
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
