/*
 * Drives the device list screen. requestDeviceList shows loading and asks a DeviceListModel for
 * data. The model's callbacks, showDeviceList, empty, error and finish, are forwarded to the
 * IDeviceListView held in mDeviceListView, which attachView sets and detachView clears.
 */
package com.garnero.community.presenter.home;

import com.garnero.community.bean.DeviceBean;
import com.garnero.community.model.home.DeviceListModel;
import com.garnero.community.model.home.IDeviceListModel;
import com.garnero.community.presenter.BasicPresenter;
import com.garnero.community.view.home.IDeviceListView;

import java.util.List;

/**
 * DeviceListActivity逻辑接口实现类
 *
 */

public class DeviceListPresenter extends BasicPresenter<IDeviceListView> implements IDeviceListPresenter {
    private IDeviceListView mDeviceListView;
    private IDeviceListModel mDeviceListModel;

    public DeviceListPresenter(IDeviceListView deviceListView) {
        attachView(deviceListView);
        // The model gets this presenter as the target of its callbacks, after the view is already
        // attached.
        mDeviceListModel = new DeviceListModel(this);
    }

    @Override
    public void attachView(IDeviceListView view) {
        mDeviceListView = view;
    }

    @Override
    public void requestDeviceList() {
        // Loading is shown before the request, so the finish callback has an indicator to hide.
        mDeviceListView.showLoading(0);
        mDeviceListModel.requestDeviceList();
    }

    @Override
    public void showDeviceList(List<DeviceBean> deviceBeanList) {
        mDeviceListView.showDeviceList(deviceBeanList);
    }

    @Override
    public void error() {
        mDeviceListView.showErrorView();
    }

    @Override
    public void empty() {
        mDeviceListView.showEmptyView();
    }

    @Override
    public void finish() {
        mDeviceListView.hideLoading();
    }

    @Override
    public void detachView() {
        // After this, any later callback would dereference a null view, so detach only once no
        // request is pending.
        mDeviceListView = null;
    }
}
