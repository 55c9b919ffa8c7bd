/*
 * Holds a single hangTime string, as listed in the sample above.
 */
package com.garnero.community.bean;

public class PendingOrderTimeItemBean {
    /**
     * hangTime : string
     */

    private String hangTime;


    public String getHangTime() {
        return hangTime;
    }

    public void setHangTime(String hangTime) {
        this.hangTime = hangTime;
    }

}
