/*
 * Posts the device list request with no parameters. It turns the flag-less reply into a DeviceBean
 * list, an empty state, an error or completion on the presenter.
 */
package com.garnero.community.model.home;

import com.alibaba.fastjson.JSON;
import com.garnero.community.R;
import com.garnero.community.bean.DeviceBean;
import com.garnero.community.model.BasicModel;
import com.garnero.community.presenter.home.IDeviceListPresenter;

import java.util.List;

public class DeviceListModel extends BasicModel implements IDeviceListModel {

    private IDeviceListPresenter mPresenter;

    public DeviceListModel(IDeviceListPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void requestDeviceList() {
        super.post(R.string.device_list_url, null);
    }

    @Override
    protected void success(String result) {
        // A result of the text error, in any case, and a parsed list that is null or has no items
        // both end in empty(). Only a reply without a flag reaches this override.
        if (result.equalsIgnoreCase("error")) {
            mPresenter.empty();
        } else {
            List<DeviceBean> deviceBeanList = JSON.parseArray(result, DeviceBean.class);
            if (deviceBeanList == null || deviceBeanList.size() <= 0) {
                mPresenter.empty();
            } else {
                mPresenter.showDeviceList(deviceBeanList);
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
