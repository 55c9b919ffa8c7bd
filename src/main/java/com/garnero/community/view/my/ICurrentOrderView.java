/*
 * View contract handed a single order bean for display.
 */
package com.garnero.community.view.my;

import com.garnero.community.bean.OrderBean;
import com.garnero.community.view.BasicView;

public interface ICurrentOrderView extends BasicView {
    void showOrderList(OrderBean order);
}
