/*
 * Holds a shopping cart summary parsed by Gson: notice texts, the vendor, a product
 * recommendation, the totals list, the cart's food items and a flag for the rider tip section. Key
 * matching is case sensitive, so "vendor" and "totals" must arrive lowercase while "NoticeText"
 * keeps its capitals. No field carries Expose, so a Gson instance that requires it would skip them
 * all.
 */
package com.app.foodmandu.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShoppingCartTotalMain {

    @SerializedName("NoticeText")
    private String noticeText;

    @SerializedName("DoNotCallText")
    private String  doNotCall;

    @SerializedName("vendor")
    private Vendor vendor;

    @SerializedName("recommendation")
    private ProductRecommendation productRecommendation;
    /**
     * Null when the "totals" key is absent, and nothing here checks the list's length.
     */
    @SerializedName("totals")
    private List<ShoppingCartTotals> shoppingCartTotalsList;

    public ProductRecommendation getProductRecommendation() {
        return productRecommendation;
    }

    public void setProductRecommendation(ProductRecommendation productRecommendation) {
        this.productRecommendation = productRecommendation;
    }

    public List<Food> getShoppingCartItems() {
        return shoppingCartItems;
    }

    public void setShoppingCartItems(List<Food> shoppingCartItems) {
        this.shoppingCartItems = shoppingCartItems;
    }

    /**
     * Gson binds by field name, not by position, so declaring this below its accessors changes
     * nothing.
     */
    @SerializedName("shoppingCartItems")
    private List<Food> shoppingCartItems;

    public String getDoNotCall() {
        return doNotCall;
    }

    public String getNoticeText() {
        return noticeText;
    }

    public Vendor getVendor() {
        return vendor;
    }


    public void setDoNotCall(String doNotCall) {
        this.doNotCall = doNotCall;
    }

    public void setNoticeText(String noticeText) {
        this.noticeText = noticeText;
    }

    public void setVendor(Vendor vendor) {
        this.vendor = vendor;
    }

    public List<ShoppingCartTotals> getShoppingCartTotalsList() {
        return shoppingCartTotalsList;
    }

    public void setShoppingCartTotalsList(List<ShoppingCartTotals> shoppingCartTotalsList) {
        this.shoppingCartTotalsList = shoppingCartTotalsList;
    }

    /**
     * As a primitive, a missing or null key leaves this false rather than null.
     */
    @SerializedName("ShowRiderTipSection")
    private boolean showRiderTipSection;

    public boolean isShowRiderTipSection() {
        return showRiderTipSection;
    }

    public void setShowRiderTipSection(boolean showRiderTipSection) {
        this.showRiderTipSection = showRiderTipSection;
    }
}
