package com.garnero.community.bean;

/**
 * 首页轮播图
 * <p>
 * JSON: {"imgUrl":".."}. imgUrl is relative to ROOT_URL or a full http address, as ImageLoader
 * expects.
 */
public class BannerBean {

    private String imgUrl;//图片地址

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
