package com.garnero.community.presenter.home;

import com.garnero.community.bean.ReleaseCategoryBean;

import java.util.List;

/**
 * ReleaseActivity 界面逻辑接口类
 */

public interface IReleasePresenter {
    /**
     * 请求发布需求类别数据
     */
    void requestCategoryList();
    /**
     * 显示请求到的发布需求类别数据
     * @param releaseCategoryBeanList 发布需求类别数据
     */
    void showCategoryList(List<ReleaseCategoryBean> releaseCategoryBeanList);
    /**
     * 发布需求
     * @param categoryId 需求类别ID
     * @param contact 联系人
     * @param tel 联系方式
     */
    void requestRelease(String categoryId, String contact, String tel);
    /**
     * 显示发布结果
     * @param result 发布结果
     */
    void showReleaseResult(String result);
    /**
     * 出现错误
     */
    void error();
    /**
     * 结束
     */
    void finish();
}
