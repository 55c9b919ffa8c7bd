/*
 * Requests a photographer list from an endpoint the caller names by string resource id, so this
 * one model can post to any list URL. It reports to a PhotographerPresenter. success parses a
 * PhotographerBean and chooses between showing it and the empty state, while failure and finish
 * forward to error and finish.
 */
package com.garnero.community.model.photographer;

import android.support.annotation.StringRes;

import com.alibaba.fastjson.JSON;
import com.garnero.community.bean.PhotographerBean;
import com.garnero.community.model.BasicModel;
import com.garnero.community.presenter.photographer.PhotographerPresenter;

import java.util.Map;

/**
 * 摄影师请求数据接口实现
 *
 */

public class PhotographerModel extends BasicModel implements IPhotographerModel {
    private PhotographerPresenter mPresenter;

    public PhotographerModel(PhotographerPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void requestPhotographerList(@StringRes int resUrl, Map<String, String> params) {
        super.post(resUrl, params);
    }

    @Override
    protected void success(String result) {
        // Here an "error" body, in any case, is shown as the empty state. The other models in this
        // package make no call for it.
        if (result.equalsIgnoreCase("error")) {
            mPresenter.empty();
        } else {
            PhotographerBean photographerBean = JSON.parseObject(result, PhotographerBean.class);
            // Only a non-null, non-empty records list is shown. For example, zero records also
            // reaches empty.
            if (photographerBean.getRecords() != null && photographerBean.getRecords().size() > 0) {
                mPresenter.showPhotographerList(photographerBean);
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
