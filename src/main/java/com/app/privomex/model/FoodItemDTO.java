/*
 * Holds one product as read from JSON whose keys are capitalised, such as ProductId, Name and
 * Price, with a getter and setter per field. All fields are boxed types, so a key missing from the
 * JSON leaves null rather than 0 or false.
 */
package com.app.foodmandu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FoodItemDTO {

    @SerializedName("CategoryId")
    @Expose
    private Integer categoryId;
    @SerializedName("IsFavouriteProduct")
    @Expose
    private Boolean isFavouriteProduct;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("OldPrice")
    @Expose
    private Double oldPrice;
    /**
     * Unboxing a null price, for example double p = dto.getPrice(), throws NullPointerException,
     * so check for null first.
     */
    @SerializedName("Price")
    @Expose
    private Double price;
    @SerializedName("ProductDesc")
    @Expose
    private String productDesc;
    /**
     * Product id; the same value appears as foodId on Food.
     */
    @SerializedName("ProductId")
    @Expose
    private Integer productId;

    public Integer getCategoryId() {
        return categoryId;
    }

    public Boolean getIsFavouriteProduct() {
        return isFavouriteProduct;
    }

    public String getName() {
        return name;
    }

    public Double getOldPrice() {
        return oldPrice;
    }

    public Double getPrice() {
        return price;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setIsFavouriteProduct(Boolean isFavouriteProduct) {
        this.isFavouriteProduct = isFavouriteProduct;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldPrice(Double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }
}
