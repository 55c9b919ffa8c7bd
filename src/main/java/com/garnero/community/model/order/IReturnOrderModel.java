package com.garnero.community.model.order;

import java.util.Map;

/**
 * Loads the reasons for returning an order, then submits the return.
 */
public interface IReturnOrderModel {
    void requestReturnOrderReasonList(Map<String,String> params);
    void requestReturnOrder(Map<String,String> params);
}
