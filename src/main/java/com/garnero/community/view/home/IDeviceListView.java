/*
 * View contract that receives a device list alongside the base loading, empty and error states.
 */
package com.garnero.community.view.home;

import com.garnero.community.bean.DeviceBean;
import com.garnero.community.view.BasicView;

import java.util.List;

public interface IDeviceListView extends BasicView {
    /**
     * 返回产品设备列表数据
     */
    void showDeviceList(List<DeviceBean> deviceList);
}
