/*
 * Runs the whole-package screen in two steps. requestEventList loads the event list, then
 * requestDeviceList fetches the devices of one product. Both go through a WholePackModel, whose
 * callbacks show the lists, the empty or error state and the end of loading on the IWholePackView
 * held in mView.
 */
package com.garnero.community.presenter.home;

import com.garnero.community.bean.EventBean;
import com.garnero.community.bean.EventDeviceBean;
import com.garnero.community.model.home.IWholePackModel;
import com.garnero.community.model.home.WholePackModel;
import com.garnero.community.presenter.BasicPresenter;
import com.garnero.community.view.home.IWholePackView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WholePackActivity逻辑接口实现
 *
 */

public class WholePackPresenter extends BasicPresenter<IWholePackView> implements IWholePackPresenter {
    private IWholePackView mView;
    private IWholePackModel mWholePackModel;

    public WholePackPresenter(IWholePackView view) {
        attachView(view);
        mWholePackModel = new WholePackModel(this);
    }

    @Override
    public void attachView(IWholePackView view) {
        mView = view;
    }

    @Override
    public void requestEventList() {
        // Only the event list request shows a loading indicator. requestDeviceList posts without
        // one.
        mView.showLoading(0);
        mWholePackModel.requestEventList();
    }

    @Override
    public void requestDeviceList(String productId) {
        Map<String, String> params = new HashMap<>();
        // productId is the chosen product's pId; it is sent unchanged as the single parameter.
        params.put("productId", productId);
        // A new parameter map is built for each call, so requests for different products share no
        // state.
        mWholePackModel.requestDeviceList(params);
    }

    @Override
    public void showEventList(List<EventBean> eventBeanList) {
        mView.showEventList(eventBeanList);
    }

    @Override
    public void showDeviceList(List<EventDeviceBean> eventDeviceBeanList) {
        mView.showDeviceList(eventDeviceBeanList);
    }

    @Override
    public void error() {
        mView.showErrorView();
    }

    @Override
    public void empty() {
        mView.showEmptyView();
    }

    @Override
    public void finish() {
        // The same finish serves both requests, so it only hides loading and does not tell them
        // apart.
        mView.hideLoading();
    }

    @Override
    public void detachView() {
        // After detach, any callbacks still to come would use a null view.
        mView = null;
    }
}
