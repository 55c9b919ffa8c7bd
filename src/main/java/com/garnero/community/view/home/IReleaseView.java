/*
 * View contract with two callbacks: one delivers the category list, the other a release result
 * text.
 */
package com.garnero.community.view.home;

import com.garnero.community.bean.ReleaseCategoryBean;
import com.garnero.community.view.BasicView;

import java.util.List;

public interface IReleaseView extends BasicView {

    /**
     * 返回分类信息
     */
    void showCategoryList(List<ReleaseCategoryBean> list);

    /**
     * 返回上报结果
     */
    void showReleaseResult(String text);
}
