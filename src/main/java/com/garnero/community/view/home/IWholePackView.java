package com.garnero.community.view.home;

import com.garnero.community.bean.EventBean;
import com.garnero.community.bean.EventDeviceBean;
import com.garnero.community.view.BasicView;

import java.util.List;

/**
 * 用于显示集合事件信息
 */

public interface IWholePackView extends BasicView {

    /**
     * 显示事件信息
     */
    void showEventList(List<EventBean> list);

    /**
     * 显示设备信息
     */
    void showDeviceList(List<EventDeviceBean> list);

}
