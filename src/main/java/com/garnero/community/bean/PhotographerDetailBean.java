/*
 * Carries one photographer's identity, avatar path and order statistics to the screens that show
 * them. Because it implements Serializable and is passed inside an Intent, any field added later
 * must itself be Serializable or marked transient.
 */
package com.garnero.community.bean;

import java.io.Serializable;

/**
 * 摄影师信息
 * <p>
 * Passed between screens under the extra "bean", hence Serializable. JSON: {"userId":"..",
 * "userRealName":"..","userHead":"..","qualificationNumber":3,"wordsNumber":12,
 * "completeOrders":40,"goodRate":98}. userHead is relative to ROOT_URL.
 */
public class PhotographerDetailBean implements Serializable {

    private String userId;//摄影师id
    private String userRealName;//姓名
    private String userHead;//头像
    /**
     * The four counts are ints, so a key missing from the reply leaves 0 rather than null, and
     * screens can print them without a null check.
     */
    private int qualificationNumber;//证件数
    private int wordsNumber;//作品数
    private int completeOrders;//完成订单数
    /**
     * A whole percent as sent, so 98 is shown as 98%; no scaling is needed before display.
     */
    private int goodRate;//好评率（百分比）

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public int getQualificationNumber() {
        return qualificationNumber;
    }

    public void setQualificationNumber(int qualificationNumber) {
        this.qualificationNumber = qualificationNumber;
    }

    public int getWordsNumber() {
        return wordsNumber;
    }

    public void setWordsNumber(int wordsNumber) {
        this.wordsNumber = wordsNumber;
    }

    public int getCompleteOrders() {
        return completeOrders;
    }

    public void setCompleteOrders(int completeOrders) {
        this.completeOrders = completeOrders;
    }

    public int getGoodRate() {
        return goodRate;
    }

    public void setGoodRate(int goodRate) {
        this.goodRate = goodRate;
    }
}
