package com.garnero.community.presenter.home;

import com.garnero.community.bean.EventBean;
import com.garnero.community.bean.EventDeviceBean;

import java.util.List;

/**
 * WholePackActivity逻辑接口
 *
 */

public interface IWholePackPresenter {
    /**
     * 请求全案活动
     */
    void requestEventList();
    /**
     * 显示请求到的全案活动数据
     * @param eventBeanList 请求的全案活动数据
     */
    void showEventList(List<EventBean> eventBeanList);
    /**
     * 请求某个活动中的设备
     * @param productId 活动ID
     */
    void requestDeviceList(String productId);
    /**
     * 显示请求到的设备列表数据
     * @param eventDeviceBeanList 设备列表数据
     */
    void showDeviceList(List<EventDeviceBean> eventDeviceBeanList);
    /**
     * 请求出现错误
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
