/*
 * Requests a photographer's pending shoot schedule from R.string.pending_order_time_list_url and
 * reports it to an IPendingOrderTimePresenter. Unlike the other list models here, the body is a
 * bare JSON array, read with parseArray into PendingOrderTimeItemBean items. success, failure and
 * finish then map to showPendingOrderTime, empty, error and finish.
 */
package com.garnero.community.model.photographer;

import com.alibaba.fastjson.JSON;
import com.garnero.community.R;
import com.garnero.community.bean.PendingOrderTimeItemBean;
import com.garnero.community.model.BasicModel;
import com.garnero.community.presenter.photographer.IPendingOrderTimePresenter;

import java.util.List;
import java.util.Map;

/**
 * 摄影师待拍时间表请求数据接口实现
 *
 */

public class PendingOrderTimeModel extends BasicModel implements IPendingOrderTimeModel {
    private IPendingOrderTimePresenter mPresenter;

    public PendingOrderTimeModel(IPendingOrderTimePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void requestPendingOrderTime(Map<String, String> params) {
        super.post(R.string.pending_order_time_list_url, params);
    }

    @Override
    protected void success(String result) {
        // A body of "error", in any case, skips parsing and calls nothing.
        if (!result.equalsIgnoreCase("error")) {
            List<PendingOrderTimeItemBean> beanList = JSON.parseArray(result, PendingOrderTimeItemBean.class);
            // The parsed list itself is checked, not a records field: a null list or a size of 0
            // goes to empty.
            if (beanList != null && beanList.size() > 0) {
                mPresenter.showPendingOrderTime(beanList);
            } else {
                mPresenter.empty();
            }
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
