/*
 * Loads banner data for the home screen. requestBannerList shows loading and asks a HomeModel. The
 * model's callbacks, showBannerList, empty, error and finish, are forwarded to the IHomeView held
 * in mHomeView.
 */
package com.garnero.community.presenter.home;

import com.garnero.community.bean.BannerBean;
import com.garnero.community.model.home.HomeModel;
import com.garnero.community.model.home.IHomeModel;
import com.garnero.community.presenter.BasicPresenter;
import com.garnero.community.view.home.IHomeView;

import java.util.List;

/**
 * MainFragment界面逻辑接口实现类
 *
 */

public class HomePresenter extends BasicPresenter<IHomeView> implements IHomePresenter {
    private IHomeView mHomeView;
    private IHomeModel mHomeModel;

    public HomePresenter(IHomeView homeView) {
        attachView(homeView);
        // The model is built with this presenter as its callback target, after the view is
        // attached.
        mHomeModel = new HomeModel(this);
    }

    @Override
    public void attachView(IHomeView view) {
        mHomeView = view;
    }

    @Override
    public void requestBannerList() {
        // Loading starts before the request, so finish can hide it once the model reports the end.
        mHomeView.showLoading(0);
        mHomeModel.requestBannerList();
    }

    @Override
    public void showBannerList(List<BannerBean> bannerBeanList) {
        mHomeView.showBannerList(bannerBeanList);
    }

    @Override
    public void error() {
        mHomeView.showErrorView();
    }

    @Override
    public void empty() {
        mHomeView.showEmptyView();
    }

    @Override
    public void finish() {
        mHomeView.hideLoading();
    }
}
