/*
 * View contract receiving an order placement result string and a process mode bean.
 */
package com.garnero.community.view.home;

import com.garnero.community.bean.ProcessModeBean;
import com.garnero.community.view.BasicView;

public interface IPlaceOrderView extends BasicView {
    void showPlaceOrderResult(String result);
    void showProcessModeResult(ProcessModeBean mode);
}
