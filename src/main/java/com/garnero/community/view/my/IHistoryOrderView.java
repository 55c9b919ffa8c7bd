package com.garnero.community.view.my;

import com.garnero.community.bean.OrderBean;
import com.garnero.community.view.BasicView;

/**
 * 加载显示历史订单
 */

public interface IHistoryOrderView extends BasicView {

    /**
     * 显示订单数据
     */
    void showOrderList(OrderBean orderBean);

    /**
     * 显示删除结果
     */
    void showDeleteResult(String result);
}
