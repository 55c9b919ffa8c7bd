package com.garnero.community.presenter.my;

import com.garnero.community.bean.ServerTimeBean;

/**
 * 我的逻辑处理接口
 */
public interface IMyPresenter {

    /**
     * 请求当前服务器时间
     */
    void requestServerTime();

    /**
     * 显示当前服务器时间
     *
     * @param bean 当前服务器时间
     */
    void showServerTime(ServerTimeBean bean);
}
