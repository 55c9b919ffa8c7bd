/*
 * Plain holder for two strings, airlines and serviceTime, with a getter and setter for each;
 * serviceTime is kept as text and is not parsed here.
 */
package com.garnero.community.bean;

public class ServerTimeBean {
    /**
     * airlines : string
     * serviceTime : string
     */

    private String airlines;
    private String serviceTime;

    public String getAirlines() {
        return airlines;
    }

    public void setAirlines(String airlines) {
        this.airlines = airlines;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }
}
