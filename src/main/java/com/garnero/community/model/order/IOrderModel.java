/*
 * Contract for the order screen's network actions: loading the list and each status change, from
 * arrival confirmation to photographer cancellation, all driven by string parameter maps.
 */
package com.garnero.community.model.order;

import java.util.Map;

public interface IOrderModel {
    void requestOrderList(Map<String,String> params);

    void requestConfirmPhotographerCame(Map<String,String> params);

    void requestReceivables(Map<String,String> params);

    void requestShotFinish(Map<String,String> params);

    void requestCancelOrder(Map<String,String> params);

    void requestCancelReturnOrder(Map<String,String> params);

    void requestConfirmPhotographer(Map<String,String> params);

    void requestCancelPhotographer(Map<String,String> params);
}
