/*
 * Requests a photographer's works list from R.string.opus_list_url and routes the parsed OpusBean
 * to an OpusListPresenter. After requestOpusList posts, the success, failure and finish overrides
 * call the presenter's showOpusList, empty, error or finish.
 */
package com.garnero.community.model.photographer;

import com.alibaba.fastjson.JSON;
import com.garnero.community.R;
import com.garnero.community.bean.OpusBean;
import com.garnero.community.model.BasicModel;
import com.garnero.community.presenter.photographer.OpusListPresenter;

import java.util.Map;

/**
 * 摄影师作品请求数据接口实现
 *
 */

public class OpusListModel extends BasicModel implements IOpusListModel {
    private OpusListPresenter mPresenter;

    public OpusListModel(OpusListPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void requestOpusList(Map<String, String> params) {
        super.post(R.string.opus_list_url, params);
    }

    @Override
    protected void success(String result) {
        // An "error" reply, compared ignoring case, is skipped and no presenter method is called.
        if (!result.equalsIgnoreCase("error")) {
            OpusBean opusBean = JSON.parseObject(result, OpusBean.class);
            // Null or empty records go to empty, so showOpusList only ever receives at least one
            // record.
            if (opusBean.getRecords() != null && opusBean.getRecords().size() > 0) {
                mPresenter.showOpusList(opusBean);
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
