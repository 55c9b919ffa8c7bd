package com.garnero.community.model.order;

import java.util.Map;

/**
 * Requests the status of a single order.
 */
public interface IOrderStatusModel {
    void requestOrderStatus(Map<String,String> params);
}
