/*
 * Callback a view implements to receive one PhotographerDetailBean and show that photographer's
 * profile.
 */
package com.garnero.community.view.photographer;

import com.garnero.community.bean.PhotographerDetailBean;
import com.garnero.community.view.BasicView;

public interface IDetailProfileView extends BasicView {


    /**
     * 显示摄影师信息
     *
     * @param bean
     */
    void showProfile(PhotographerDetailBean bean);
}
