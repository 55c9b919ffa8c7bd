package com.garnero.community.bean;

import java.util.List;

/**
 * 已选设备，经 EventBus（事件码 0）传给 PlaceOrderMoreActivity
 * <p>
 * Client side only. Each entry reads "parentName:childId:childName:count".
 */
public class DeviceSelectedBean {

    private List<String> categoryList;

    public List<String> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<String> categoryList) {
        this.categoryList = categoryList;
    }
}
