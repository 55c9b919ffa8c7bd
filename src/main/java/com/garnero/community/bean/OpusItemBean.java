/*
 * Plain holder for one OpusItemBean record: an attachment id, an image URL and a wordsId. All
 * three are kept as strings, even where the sample shows a number.
 */
package com.garnero.community.bean;

public class OpusItemBean {
    /**
     * accessoryId : 0
     * imgUrl : string
     * wordsId : 0
     */

    private String accessoryId;
    private String imgUrl;
    private String wordsId;


    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getWordsId() {
        return wordsId;
    }

    public void setWordsId(String wordsId) {
        this.wordsId = wordsId;
    }

    public String getAccessoryId() {
        return accessoryId;
    }

    public void setAccessoryId(String accessoryId) {
        this.accessoryId = accessoryId;
    }
}
