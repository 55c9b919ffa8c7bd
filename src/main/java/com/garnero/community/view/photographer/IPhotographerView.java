package com.garnero.community.view.photographer;

import com.garnero.community.bean.PhotographerBean;
import com.garnero.community.view.BasicView;

/**
 * 摄影师列表
 */
public interface IPhotographerView extends BasicView {

    /**
     * 显示摄影师列表
     * @param photographerBean
     */
    void showPhotographerList(PhotographerBean photographerBean);
}
