/*
 * Callback a view implements to receive PendingOrderTimeItemBean entries, the times a photographer
 * can take orders.
 */
package com.garnero.community.view.photographer;

import com.garnero.community.bean.PendingOrderTimeItemBean;
import com.garnero.community.view.BasicView;

import java.util.List;

public interface IPendingOrderTimeView extends BasicView {

    /**
     * 展示摄影师可接单时间
     * @param list
     */
    void showPendingOrderTimeList(List<PendingOrderTimeItemBean> list);
}
