package com.garnero.community.bean;

/**
 * 发布信息的类别
 * <p>
 * JSON: {"id":"..","type":".."}; type is the label shown on the tag, id is sent back on release.
 */
public class ReleaseCategoryBean {

    private String id;
    private String type;//类别名称

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
