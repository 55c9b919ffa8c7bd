/*
 * Fetches the current server time through the model and hands the returned bean to the view. The
 * model is built with this presenter and reports back through showServerTime. No loading indicator
 * is shown on this path.
 */
package com.garnero.community.presenter.my;

import com.garnero.community.bean.ServerTimeBean;
import com.garnero.community.model.my.IMyModel;
import com.garnero.community.model.my.MyModel;
import com.garnero.community.presenter.BasicPresenter;
import com.garnero.community.view.my.IMyView;

/**
 * 我的逻辑处理类
 */
public class MyPresenter extends BasicPresenter<IMyView> implements IMyPresenter {

    private IMyView mView;
    private IMyModel mModel;

    public MyPresenter(IMyView view) {
        attachView(view);

        mModel = new MyModel(this);
    }


    @Override
    public void attachView(IMyView view) {
        mView = view;
    }

    /**
     * 请求服务器时间
     */
    @Override
    public void requestServerTime() {
        // No parameters are built here; the model issues the request by itself.
        mModel.requestServerTime();
    }

    /**
     * 显示服务器时间
     *
     * @param bean 当前服务器时间
     */
    @Override
    public void showServerTime(ServerTimeBean bean) {
        mView.showServerTimeResult(bean);
    }
}
