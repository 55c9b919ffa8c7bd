/*
 * Sends the push token post and passes the flag-less success result and completion to the
 * presenter. Failure keeps the base class's empty hook.
 */
package com.garnero.community.model;

import com.garnero.community.R;
import com.garnero.community.presenter.IMainPresenter;

import java.util.Map;

public class MainModel extends BasicModel implements IMainModel {

    private IMainPresenter mPresenter;

    public MainModel(IMainPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void requestPushToken(Map<String, String> params) {
        super.post(R.string.push_device_token_url, params);
    }

    @Override
    protected void success(String result) {
        mPresenter.showPushResult(result);
    }

    @Override
    protected void finish() {
        mPresenter.finish();
    }
}
