/*
 * Holds one activity of a product package: the name and text shown for it, the products it applies
 * to in productVos, and a selection flag that changes only through setChecked.
 */
package com.garnero.community.bean;

import java.util.List;

/**
 * 产品套餐的活动
 * <p>
 * JSON: {"activityName":"..","activityInfo":"..","productVos":[EventChildBean...]}. checked is
 * selection state kept on the client.
 */
public class EventBean {

    private String activityName;//活动名称
    private String activityInfo;//活动说明
    private List<EventChildBean> productVos;
    /**
     * Defaults to false, so every activity parsed from a reply starts unselected until the client
     * marks it.
     */
    private boolean checked; // 是否被选中

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(String activityInfo) {
        this.activityInfo = activityInfo;
    }

    public List<EventChildBean> getProductVos() {
        return productVos;
    }

    public void setProductVos(List<EventChildBean> productVos) {
        this.productVos = productVos;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
