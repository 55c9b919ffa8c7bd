package com.garnero.community.bean;

/**
 * 产品套餐的选项（event_child_array 的一项）
 * <p>
 * Client side only: name is the option text, checked its state, id the product id copied from the
 * event's productVos.
 */
public class EventSelectedBean {

    private String name;
    private boolean checked;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
