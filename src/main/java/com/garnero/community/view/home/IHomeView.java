/*
 * View contract that receives the banner list to show, plus base view states.
 */
package com.garnero.community.view.home;

import com.garnero.community.bean.BannerBean;
import com.garnero.community.view.BasicView;

import java.util.List;

public interface IHomeView extends BasicView {
    void showBannerList(List<BannerBean> bannerList);
}
