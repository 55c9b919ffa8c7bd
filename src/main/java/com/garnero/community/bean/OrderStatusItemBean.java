/*
 * One step in an order's progress: when it changed, the order id and the status it reached, all
 * kept as strings.
 */
package com.garnero.community.bean;

//订单进度状态
public class OrderStatusItemBean {
        /**
        * changeTime : string
        * ordersId : 0
        * ordersStatus : string
        */

        private String changeTime;//进度改变时间
        /**
         * Held as a string, though the sample above shows a number.
         */
        private String ordersId;//订单id
        private String ordersStatus;//当前状态

    public String getOrdersStatus() {
        return ordersStatus;
    }

    public void setOrdersStatus(String ordersStatus) {
        this.ordersStatus = ordersStatus;
    }

    public String getOrdersId() {
        return ordersId;
    }

    public void setOrdersId(String ordersId) {
        this.ordersId = ordersId;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }
}
