/*
 * Contract for loading order history and deleting orders using parameter maps.
 */
package com.garnero.community.model.my;

import java.util.Map;

public interface IHistoryOrderModel {
    void requestOrderList(Map<String,String> params);

    void requestDelete(Map<String,String> params);
}
