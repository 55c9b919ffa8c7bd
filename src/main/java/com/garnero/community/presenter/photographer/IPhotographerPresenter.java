package com.garnero.community.presenter.photographer;

import com.garnero.community.bean.PhotographerBean;

/**
 * 摄影师逻辑接口
 */
public interface IPhotographerPresenter {

    /**
     * 请求摄影师列表
     *
     * @param pageNum   请求页数
     * @param searchKey 搜索关键字
     */
    void requestPhotographerList(String userId, int pageNum, String searchKey);

    /**
     * 显示摄影师列表数据
     *
     * @param photographerBean 摄影师列表实体
     */
    void showPhotographerList(PhotographerBean photographerBean);

}
