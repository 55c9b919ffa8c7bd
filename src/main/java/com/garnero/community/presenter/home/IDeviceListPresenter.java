package com.garnero.community.presenter.home;

import com.garnero.community.bean.DeviceBean;

import java.util.List;

/**
 * DeviceListActivity逻辑接口
 *
 */

public interface IDeviceListPresenter {
    /**
     * 请求套餐列表数据
     */
    void requestDeviceList();
    /**
     * 显示请求到的套餐列表数据
     * @param deviceBeanList 请求到的数据
     */
    void showDeviceList(List<DeviceBean> deviceBeanList);
    /**
     * 请求过程中出现错误
     */
    void error();
    /**
     * 空数据
     */
    void empty();
    /**
     * 请求结束
     */
    void finish();
}
