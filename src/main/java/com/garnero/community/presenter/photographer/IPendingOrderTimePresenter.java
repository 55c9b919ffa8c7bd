package com.garnero.community.presenter.photographer;

import com.garnero.community.bean.PendingOrderTimeItemBean;

import java.util.List;

public interface IPendingOrderTimePresenter {

    /**
     * 请求待定时间列表
     *
     * @param userId  摄影师ID
     * @param pageNum 页数
     */
    void requestPendingOrderTime(String userId, int pageNum);

    /**
     * 显示待定时间列表
     *
     * @param beanList 待定订单列表
     */
    void showPendingOrderTime(List<PendingOrderTimeItemBean> beanList);

    /**
     * Model callbacks: empty for no results, error for a failed request, finish for the end of
     * loading.
     */
    void empty();

    void error();

    void finish();
}
