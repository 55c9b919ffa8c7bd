/*
 * Fetches a team's credential list from R.string.credentials_list_url and hands the parsed
 * CredentialsBean to a CredentialsListPresenter. requestCredentialsList starts the post. The
 * success, failure and finish overrides then choose between the list, the empty state or the error
 * state, and end the request.
 */
package com.garnero.community.model.photographer;

import com.alibaba.fastjson.JSON;
import com.garnero.community.R;
import com.garnero.community.bean.CredentialsBean;
import com.garnero.community.model.BasicModel;
import com.garnero.community.presenter.photographer.CredentialsListPresenter;

import java.util.Map;

/**
 * 团队证书列表请求数据接口数据处理实现类
 *
 */

public class CredentialsListModel extends BasicModel implements ICredentialsListModel {
    private CredentialsListPresenter mPresenter;

    public CredentialsListModel(CredentialsListPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void requestCredentialsList(Map<String, String> params) {
        super.post(R.string.credentials_list_url, params);
    }

    @Override
    protected void success(String result) {
        // A body of "error", in any letter case, leads to no presenter call from success.
        if (!result.equalsIgnoreCase("error")) {
            CredentialsBean credentialsBean = JSON.parseObject(result, CredentialsBean.class);
            // Records must be non-null and non-empty to be shown. A records list of size 0 leads
            // to empty().
            if (credentialsBean.getRecords() != null && credentialsBean.getRecords().size() > 0) {
                mPresenter.showCredentialsList(credentialsBean);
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
