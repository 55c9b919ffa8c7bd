/*
 * Contract for requesting the process mode and placing an order.
 */
package com.garnero.community.model.home;

import java.util.Map;

public interface IPlaceOrderModel {

    void requestProcessMode();

    void requestPlaceOrder(Map<String, String> params);
}
