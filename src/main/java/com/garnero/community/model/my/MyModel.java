/*
 * Asks the server for its current time and hands the parsed ServerTimeBean to the presenter.
 */
package com.garnero.community.model.my;

import com.alibaba.fastjson.JSON;
import com.garnero.community.R;
import com.garnero.community.bean.ServerTimeBean;
import com.garnero.community.model.BasicModel;
import com.garnero.community.presenter.my.IMyPresenter;

public class MyModel extends BasicModel implements IMyModel{
    private IMyPresenter mPresenter;

    public MyModel(IMyPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void requestServerTime() {
        // No parameters are sent, so null is passed in place of a map.
        super.post(R.string.get_server_time_url,null);
    }

    @Override
    protected void success(String result) {
        // A body of "error" leaves the presenter uncalled.
        if(!result.equalsIgnoreCase("error")) {
            ServerTimeBean bean = JSON.parseObject(result,ServerTimeBean.class);
            mPresenter.showServerTime(bean);
        }
    }

}
