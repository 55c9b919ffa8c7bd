/*
 * Contract for requesting the current order list with string request parameters.
 */
package com.garnero.community.model.my;

import java.util.Map;

public interface ICurrentOrderModel {
    void requestOrderList(Map<String,String> params);

}
