/*
 * Holds one restaurant entry of a search result as Gson reads it from JSON. Each field is filled
 * from the key named in its SerializedName, and the Expose marks let a Gson instance that requires
 * them still include every field. Plain getters and setters hand the values through with no checks
 * or copying.
 */
package com.app.foodmandu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestaurantSearchDTO {

    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("DisplayOrder")
    @Expose
    private Integer displayOrder;
    /**
     * Stays null, not empty, when the JSON has no "Items" key or it is null, so callers must check
     * before iterating.
     */
    @SerializedName("Items")
    @Expose
    private List<FoodItemDTO> foodItemDTOs = null;
    @SerializedName("Logo")
    @Expose
    private String logo;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("ShortName")
    @Expose
    private String shortName;
    /**
     * This Integer wrapper, like DisplayOrder, stays null when its key is missing, and unboxing it
     * to int then throws.
     */
    @SerializedName("VendorId")
    @Expose
    private Integer vendorId;



    public String getAddress() {
        return address;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public List<FoodItemDTO> getFoodItemDTOs() {
        return foodItemDTOs;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public Integer getVendorId() {
        return vendorId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setFoodItemDTOs(List<FoodItemDTO> foodItemDTOs) {
        this.foodItemDTOs = foodItemDTOs;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setVendorId(Integer vendorId) {
        this.vendorId = vendorId;
    }
}
