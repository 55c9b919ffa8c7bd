package com.garnero.community.bean;

/**
 * 购物车商品
 * <p>
 * The whole cart is sent to the server as JSON (productJson), so the bean holds exactly these three
 * fields and no other getter. Callers compare productId with equalsIgnoreCase, so it is always set.
 */
public class ShoppingCartBean {

    private String productId;//商品id
    private String productName;//商品名称
    private String productNumber;//商品数量

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }
}
