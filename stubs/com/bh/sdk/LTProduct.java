// Stand-in for the LT SDK's LTProduct (the publisher's SDK, not available): a product to buy.
package com.bh.sdk;

public class LTProduct {
    private String buyNum;
    private String currency;
    private String currencyType;
    private String extension;
    private String gamedDeliverUrl;
    private String price;
    private String productDesc;
    private String productId;
    private String productName;

    public void setBuyNum(String buyNum) { this.buyNum = buyNum; }
    public void setCurrency(String currency) { this.currency = currency; }
    public void setCurrencyType(String currencyType) { this.currencyType = currencyType; }
    public void setExtension(String extension) { this.extension = extension; }
    public void setGamedDeliverUrl(String gamedDeliverUrl) { this.gamedDeliverUrl = gamedDeliverUrl; }
    public void setPrice(String price) { this.price = price; }
    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
    public void setProductId(String productId) { this.productId = productId; }
    public void setProductName(String productName) { this.productName = productName; }

    public String getProductId() { return productId; }

    @Override
    public String toString() {
        return "LTProduct{productId=" + productId + ", productName=" + productName + ", productDesc=" + productDesc + ", price=" + price
                + ", currency=" + currency + ", currencyType=" + currencyType + ", buyNum=" + buyNum + ", extension=" + extension
                + ", gamedDeliverUrl=" + gamedDeliverUrl + "}";
    }
}
