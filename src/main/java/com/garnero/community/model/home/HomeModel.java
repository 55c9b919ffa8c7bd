/*
 * Requests the banner list with no parameters and maps the flag-less reply to BannerBean items, an
 * empty state, an error or completion on the home presenter.
 */
package com.garnero.community.model.home;

import com.alibaba.fastjson.JSON;
import com.garnero.community.R;
import com.garnero.community.bean.BannerBean;
import com.garnero.community.model.BasicModel;
import com.garnero.community.presenter.home.HomePresenter;

import java.util.List;

public class HomeModel extends BasicModel implements IHomeModel {

    private HomePresenter mHomePresenter;

    public HomeModel(HomePresenter homePresenter) {
        mHomePresenter = homePresenter;
    }

    @Override
    public void requestBannerList() {
        super.post(R.string.banner_list_url, null);
    }

    @Override
    protected void success(String result) {
        // The text error, ignoring case, and a null or zero-length parsed list both show the empty
        // state. A reply carrying a flag goes to the two-argument success, which is not overridden
        // here.
        if (result.equalsIgnoreCase("error")) {
            mHomePresenter.empty();
        } else {
            List<BannerBean> bannerBeanList = JSON.parseArray(result, BannerBean.class);
            if (bannerBeanList == null || bannerBeanList.size() == 0) {
                mHomePresenter.empty();
            } else {
                mHomePresenter.showBannerList(bannerBeanList);
            }
        }
    }

    @Override
    protected void failure() {
        mHomePresenter.error();
    }

    @Override
    protected void finish() {
        mHomePresenter.finish();
    }
}
