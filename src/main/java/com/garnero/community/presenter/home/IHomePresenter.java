package com.garnero.community.presenter.home;

import com.garnero.community.bean.BannerBean;

import java.util.List;

/**
 * MainFragment界面逻辑接口
 *
 */

public interface IHomePresenter {
    /**
     * 请求Banner数据
     */
    void requestBannerList();
    /**
     * 显示请求到的Banner数据
     * @param bannerBeanList Banner数据
     */
    void showBannerList(List<BannerBean> bannerBeanList);
}
