/*
 * Wraps the list of OpusItemBean records.
 */
package com.garnero.community.bean;

import java.util.List;

public class OpusBean {


    private List<OpusItemBean> records;

    public List<OpusItemBean> getRecords() {
        return records;
    }

    public void setRecords(List<OpusItemBean> records) {
        this.records = records;
    }

}
