/*
 * Contract for requesting the device list without parameters.
 */
package com.garnero.community.model.home;

/**
 * 获取设备列表
 */
public interface IDeviceListModel {

    void requestDeviceList();
}
