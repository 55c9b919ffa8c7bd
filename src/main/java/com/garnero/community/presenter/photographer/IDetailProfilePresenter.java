/*
 * Contract pairing a profile request by id with the callback that shows the result.
 */
package com.garnero.community.presenter.photographer;

import com.garnero.community.bean.PhotographerDetailBean;

/**
 * 摄影师个人信息Presenter接口
 */
public interface IDetailProfilePresenter {
    void requestDetailProfile(String id);

    void showDetailProfile(PhotographerDetailBean bean);
}
