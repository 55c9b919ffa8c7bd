/*
 * Callbacks for a return-order screen: one receives the selectable return reasons, the other the
 * text result of submitting a return.
 */
package com.garnero.community.view.order;

import com.garnero.community.bean.ReturnOrderReasonBean;
import com.garnero.community.view.BasicView;

import java.util.List;

public interface IReturnOrderView extends BasicView {

    /**
     * 展示退单原因列表
     *
     * @param list
     */
    void showReturnOrderReasonList(List<ReturnOrderReasonBean> list);

    /**
     * 展示退单的结果
     *
     * @param resultInfo
     */
    void showReturnOrderResult(String resultInfo);
}
