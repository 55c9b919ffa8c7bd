/*
 * Wraps the list of PhotographerDetailBean records.
 */
package com.garnero.community.bean;

import java.util.List;

public class PhotographerBean {


    private List<PhotographerDetailBean> records;

    public List<PhotographerDetailBean> getRecords() {
        return records;
    }

    public void setRecords(List<PhotographerDetailBean> records) {
        this.records = records;
    }

}
