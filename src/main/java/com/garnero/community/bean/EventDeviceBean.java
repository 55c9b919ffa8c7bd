/*
 * Plain holder of three strings, ePname, eCname and pName, each with its own getter and setter.
 */
package com.garnero.community.bean;

//pName：父器材名称  eCname:器材名称
public class EventDeviceBean {
    private String ePname;
    private String eCname;
    private String pName;

    public String getePname() {
        return ePname;
    }

    public void setePname(String ePname) {
        this.ePname = ePname;
    }

    public String geteCname() {
        return eCname;
    }

    public void seteCname(String eCname) {
        this.eCname = eCname;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }
}
