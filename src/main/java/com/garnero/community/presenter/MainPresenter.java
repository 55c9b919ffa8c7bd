/*
 * Sends the push SDK's device token for the current user to the server through a MainModel, then
 * passes the reply and the end of the request to an IMainView. The constructor attaches the view
 * first, then builds the model with this presenter as the target of its callbacks.
 */
package com.garnero.community.presenter;

import com.garnero.community.bean.UserBean;
import com.garnero.community.model.IMainModel;
import com.garnero.community.model.MainModel;
import com.garnero.community.view.IMainView;

import java.util.HashMap;
import java.util.Map;

/**
 * MainActivity接口实现
 *
 */

public class MainPresenter extends BasicPresenter<IMainView> implements IMainPresenter {
    private IMainView mView;
    private IMainModel mModel;

    public MainPresenter(IMainView view) {
        attachView(view);
        mModel = new MainModel(this);
    }

    @Override
    public void attachView(IMainView view) {
        mView = view;
    }

    @Override
    public void requestPushToken(String deviceToken) {
        UserBean userBean = UserBean.getUserBean();
        // With no stored user, nothing is sent and no model request is started.
        if (userBean != null) {
            Map<String, String> params = new HashMap<>();
            // The request carries exactly two parameters: the stored user's id and the token as
            // given.
            params.put("userId", userBean.getUserId());
            params.put("deviceToken", deviceToken);
            mModel.requestPushToken(params);
        }
    }

    @Override
    public void showPushResult(String result) {
        mView.showPushResult(result);
    }

    @Override
    public void finish() {
        // Ending a request only hides the view's loading indicator.
        mView.hideLoading();
    }
}
