package com.garnero.community.model.order;

import java.util.Map;

/**
 * Requests payment for an order.
 */
public interface IPayModel {
    void requestPay(Map<String,String> params);
}
