/*
 * Callback a view implements to receive one OpusBean holding the photographic works to list.
 */
package com.garnero.community.view.photographer;

import com.garnero.community.bean.OpusBean;
import com.garnero.community.view.BasicView;

public interface IOpusListView extends BasicView {

    /**
     * 显示摄影作品列表
     * @param opusBean
     */
    public void showOpusList(OpusBean opusBean);

}
