/*
 * Holds one product under an activity: its id, two coded values and its description, all kept as
 * Strings, so any key missing from the reply leaves its field null.
 */
package com.garnero.community.bean;

/**
 * 活动下的产品
 * <p>
 * JSON: {"pId":"..","zBigOrSmall":"1|2","zSorH":"1|2","info":".."}. fastjson maps these keys
 * through getpId/setpId, getzBigOrSmall/setzBigOrSmall and getzSorH/setzSorH.
 */
public class EventChildBean {

    private String pId;//产品id
    /**
     * Kept as a String, so compare it with "1" or "2" as text rather than as a number.
     */
    private String zBigOrSmall;
    private String zSorH;
    private String info;//产品说明

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getzBigOrSmall() {
        return zBigOrSmall;
    }

    public void setzBigOrSmall(String zBigOrSmall) {
        this.zBigOrSmall = zBigOrSmall;
    }

    public String getzSorH() {
        return zSorH;
    }

    public void setzSorH(String zSorH) {
        this.zSorH = zSorH;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
