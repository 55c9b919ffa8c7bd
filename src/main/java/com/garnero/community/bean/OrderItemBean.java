/*
 * Plain holder for one order record: the people involved, the status, the times, a phone number,
 * the shooting address, cost and organization, and the order id and code. Every field is a String
 * with a matching getter and setter. Values that look numeric, such as cameramanUserId and
 * shootCost, are stored as text, so any arithmetic or comparison needs the caller to parse them
 * first.
 */
package com.garnero.community.bean;

public class OrderItemBean {

    /**
     * cameramanUserId : 0
     * cuser : string
     * cuhPath : string
     * ordersStatus : string
     * suser : string
     * createTime : string
     * info : string
     * cuserPhone : string
     * shootAddress : string
     * shootCost : string
     */

    private String cameramanUserId;
    private String cuser;
    private String cuhPath;
    private String ordersStatus;
    private String suser;
    private String createTime;
    private String info;
    private String cuserPhone;
    private String shootAddress;
    private String shootCost;
    /**
     * shootOrg, id, ordersCode and shootTime are not listed in the sample above, but they are
     * handled the same way as the other fields.
     */
    private String shootOrg;

    private String id;
    private String ordersCode;
    private String shootTime;


    public String getCameramanUserId() {
        return cameramanUserId;
    }

    public void setCameramanUserId(String cameramanUserId) {
        this.cameramanUserId = cameramanUserId;
    }

    public String getCuser() {
        return cuser;
    }

    public void setCuser(String cuser) {
        this.cuser = cuser;
    }

    public String getCuhPath() {
        return cuhPath;
    }

    public void setCuhPath(String cuhPath) {
        this.cuhPath = cuhPath;
    }

    /**
     * The status is free text; nothing in this class limits it to a fixed set of values.
     */
    public String getOrdersStatus() {
        return ordersStatus;
    }

    public void setOrdersStatus(String ordersStatus) {
        this.ordersStatus = ordersStatus;
    }

    public String getSuser() {
        return suser;
    }

    public void setSuser(String suser) {
        this.suser = suser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCuserPhone() {
        return cuserPhone;
    }

    public void setCuserPhone(String cuserPhone) {
        this.cuserPhone = cuserPhone;
    }

    public String getShootAddress() {
        return shootAddress;
    }

    public void setShootAddress(String shootAddress) {
        this.shootAddress = shootAddress;
    }

    public String getShootCost() {
        return shootCost;
    }

    public void setShootCost(String shootCost) {
        this.shootCost = shootCost;
    }

    public String getShootOrg() {
        return shootOrg;
    }

    public void setShootOrg(String shootOrg) {
        this.shootOrg = shootOrg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrdersCode() {
        return ordersCode;
    }

    public void setOrdersCode(String ordersCode) {
        this.ordersCode = ordersCode;
    }

    public String getShootTime() {
        return shootTime;
    }

    public void setShootTime(String shootTime) {
        this.shootTime = shootTime;
    }

    /**
     * Prints only eight fields: cuser, ordersStatus, suser, createTime, cuserPhone, id, ordersCode
     * and shootTime. It leaves out cameramanUserId, cuhPath, info, shootAddress, shootCost and
     * shootOrg.
     */
    @Override
    public String toString() {
        return "OrderItemBean{" +
                "cuser='" + cuser + '\'' +
                ", ordersStatus='" + ordersStatus + '\'' +
                ", suser='" + suser + '\'' +
                ", createTime='" + createTime + '\'' +
                ", cuserPhone='" + cuserPhone + '\'' +
                ", id='" + id + '\'' +
                ", ordersCode='" + ordersCode + '\'' +
                ", shootTime='" + shootTime + '\'' +
                '}';
    }
}
