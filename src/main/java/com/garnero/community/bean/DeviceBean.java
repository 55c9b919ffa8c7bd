/*
 * Node of a device tree: each item has an id, a name, an optional list of child items of the same
 * type, and a checked flag that marks whether it is selected.
 */
package com.garnero.community.bean;

import java.util.List;

public class DeviceBean {
    private String eqiumentId;
    private String eqiumentName;
    /**
     * Children have the same type as their parent, so the items form a tree; the list stays null
     * until it is set.
     */
    private List<DeviceBean> childEqiument;
    private boolean checked; // 是否被选中

    public String getEqiumentId() {
        return eqiumentId;
    }

    public void setEqiumentId(String eqiumentId) {
        this.eqiumentId = eqiumentId;
    }

    public String getEqiumentName() {
        return eqiumentName;
    }

    public void setEqiumentName(String eqiumentName) {
        this.eqiumentName = eqiumentName;
    }

    public List<DeviceBean> getChildEqiument() {
        return childEqiument;
    }

    public void setChildEqiument(List<DeviceBean> childEqiument) {
        this.childEqiument = childEqiument;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        // Children are printed through the list's toString, which calls this method on each child,
        // so nested levels print recursively.
        return "DeviceBean{" +
                "eqiumentId='" + eqiumentId + '\'' +
                ", eqiumentName='" + eqiumentName + '\'' +
                ", childEqiument=" + childEqiument +
                ", checked=" + checked +
                '}';
    }
}
