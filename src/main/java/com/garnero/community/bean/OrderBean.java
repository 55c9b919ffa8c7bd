/*
 * Wraps the list of OrderItemBean records.
 */
package com.garnero.community.bean;

import java.util.List;

public class OrderBean {


    private List<OrderItemBean> records;


    public List<OrderItemBean> getRecords() {
        return records;
    }

    public void setRecords(List<OrderItemBean> records) {
        this.records = records;
    }

}
