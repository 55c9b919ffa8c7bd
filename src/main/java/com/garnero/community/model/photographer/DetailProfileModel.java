/*
 * Loads the detail record of a photographer or studio from R.string.photographer_detail_url and
 * passes the parsed PhotographerDetailBean to a DetailProfilePresenter. requestDetailProfile
 * starts the post, success parses and shows the result, and finish ends the request. Only success
 * and finish are overridden, and there is no empty check.
 */
package com.garnero.community.model.photographer;

import com.alibaba.fastjson.JSON;
import com.garnero.community.R;
import com.garnero.community.bean.PhotographerDetailBean;
import com.garnero.community.model.BasicModel;
import com.garnero.community.presenter.photographer.DetailProfilePresenter;

import java.util.Map;

/**
 * 摄影师/摄影机构详细信息数据处理实现类
 *
 */

public class DetailProfileModel extends BasicModel implements IDetailProfileModel {
    private DetailProfilePresenter mPresenter;

    public DetailProfileModel(DetailProfilePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void requestDetailProfile(Map<String, String> params) {
        super.post(R.string.photographer_detail_url, params);
    }

    @Override
    protected void success(String result) {
        // An "error" body, in any case, is skipped. Any other body is parsed and shown without
        // checking its content.
        if (!result.equalsIgnoreCase("error")) {
            PhotographerDetailBean bean = JSON.parseObject(result, PhotographerDetailBean.class);
            mPresenter.showDetailProfile(bean);
        }
    }

    @Override
    protected void finish() {
        mPresenter.finish();
    }
}
