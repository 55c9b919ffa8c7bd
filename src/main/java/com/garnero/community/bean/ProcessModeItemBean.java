package com.garnero.community.bean;

/**
 * 后期处理方式（图片处理 / 视频剪辑）
 * <p>
 * JSON: {"id":"..","pName":".."}. fastjson maps the key pName through getpName/setpName.
 */
public class ProcessModeItemBean {

    private String id;
    private String pName;//处理方式名称

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }
}
