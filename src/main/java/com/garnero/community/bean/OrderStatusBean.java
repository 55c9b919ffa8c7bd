/*
 * Plain holder for an order's current status, the user and editor names and phone numbers, and
 * ordersLifes, the list of progress steps held as OrderStatusItemBean entries.
 */
package com.garnero.community.bean;

import java.util.List;

public class OrderStatusBean {
        /**
        * ordersStatus : string
        * cuser : string
        * filmcutterName : string
        * cuserPhone : string
        * filmcutterPhone : string
        */
    //订单信息
    private String ordersStatus;//订单状态
    private String cuser;//用户
    private String filmcutterName;//剪辑师名字
    private String cuserPhone;//用户电话
    private String filmcutterPhone;//剪辑师电话
    /**
     * 订单进度列表
     */

    private List<OrderStatusItemBean> ordersLifes;

    /**
     * Returns the stored list itself, so changes the caller makes show up in this bean; it is null
     * until it is set.
     */
    public List<OrderStatusItemBean> getOrdersLifes() {
        return ordersLifes;
    }

    public void setOrdersLifes(List<OrderStatusItemBean> ordersLifes) {
        this.ordersLifes = ordersLifes;
    }

    /**
     * This is the status of the whole order; each progress entry in ordersLifes carries its own
     * ordersStatus as well.
     */
    public String getOrdersStatus() {
        return ordersStatus;
    }

    public void setOrdersStatus(String ordersStatus) {
        this.ordersStatus = ordersStatus;
    }

    public String getCuser() {
        return cuser;
    }

    public void setCuser(String cuser) {
        this.cuser = cuser;
    }

    public String getCuserPhone() {
        return cuserPhone;
    }

    public void setCuserPhone(String cuserPhone) {
        this.cuserPhone = cuserPhone;
    }

    public String getFilmcutterName() {
        return filmcutterName;
    }

    public void setFilmcutterName(String filmcutterName) {
        this.filmcutterName = filmcutterName;
    }

    public String getFilmcutterPhone() {
        return filmcutterPhone;
    }

    public void setFilmcutterPhone(String filmcutterPhone) {
        this.filmcutterPhone = filmcutterPhone;
    }
}
