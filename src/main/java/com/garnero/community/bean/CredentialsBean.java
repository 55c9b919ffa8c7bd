/*
 * Wraps the list of credential records, each one a CredentialsItemBean.
 */
package com.garnero.community.bean;

import java.util.List;

//证件
public class CredentialsBean {

    private List<CredentialsItemBean> records;

    public List<CredentialsItemBean> getRecords() {
        return records;
    }

    public void setRecords(List<CredentialsItemBean> records) {
        this.records = records;
    }

}
