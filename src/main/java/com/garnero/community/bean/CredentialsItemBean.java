/*
 * Plain holder for one credential entry: its credential id, its attachment id and its image URL.
 * All three are kept as strings, even though the sample above shows the ids as numbers, so callers
 * must parse them if they need numbers.
 */
package com.garnero.community.bean;

public class CredentialsItemBean {
    /**
     * qualificationId : 0
     * accessoryId : 0
     * imgUrl : string
     */

    private String qualificationId;//证件编号
    private String accessoryId;//附件id
    private String imgUrl;//图片地址


    public String getQualificationId() {
        return qualificationId;
    }

    public void setQualificationId(String qualificationId) {
        this.qualificationId = qualificationId;
    }

    public String getAccessoryId() {
        return accessoryId;
    }

    public void setAccessoryId(String accessoryId) {
        this.accessoryId = accessoryId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
