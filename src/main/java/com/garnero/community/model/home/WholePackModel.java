/*
 * Loads an event list and a device list through two posts tagged with distinct flag values.
 * Whichever reply arrives is parsed by its response flag into an EventBean or EventDeviceBean list
 * for the presenter. Both requests share the base class callback, so the flag is what keeps the
 * two replies apart.
 */
package com.garnero.community.model.home;

import com.alibaba.fastjson.JSON;
import com.garnero.community.R;
import com.garnero.community.bean.EventBean;
import com.garnero.community.bean.EventDeviceBean;
import com.garnero.community.model.BasicModel;
import com.garnero.community.presenter.home.IWholePackPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WholePackModel extends BasicModel implements IWholePackModel {

    private final String REQUEST_FLAG_EVENT = "event_list";
    private final String REQUEST_FLAG_DEVICE = "device_list";

    private IWholePackPresenter mPresenter;

    public WholePackModel(IWholePackPresenter wholePackPresenter) {
        mPresenter = wholePackPresenter;
    }

    @Override
    public void requestEventList() {
        Map<String, String> params = new HashMap<>();
        params.put("flag", REQUEST_FLAG_EVENT);
        super.post(R.string.event_list_url, params);
    }

    @Override
    public void requestDeviceList(Map<String, String> params) {
        // The caller's map receives the flag, so it must be non-null and mutable.
        params.put("flag", REQUEST_FLAG_DEVICE);
        super.post(R.string.whole_pace_device_list_url, params);
    }

    @Override
    protected void success(String result, String requestFlag) {
        // An error reply is ignored for both flags, leaving only finish to reach the presenter. A
        // flag matching neither constant is ignored too.
        if (!result.equalsIgnoreCase("error")) {
            if (requestFlag.equalsIgnoreCase(REQUEST_FLAG_EVENT)) {
                List<EventBean> eventBeanList = JSON.parseArray(result, EventBean.class);
                if (eventBeanList == null || eventBeanList.size() <= 0) {
                    mPresenter.empty();
                } else {
                    mPresenter.showEventList(eventBeanList);
                }
            } else if (requestFlag.equalsIgnoreCase(REQUEST_FLAG_DEVICE)) {
                List<EventDeviceBean> eventDeviceBeanList = JSON.parseArray(result, EventDeviceBean.class);
                // Unlike the event list, the device list is passed on even when it is null or
                // empty.
                mPresenter.showDeviceList(eventDeviceBeanList);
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
