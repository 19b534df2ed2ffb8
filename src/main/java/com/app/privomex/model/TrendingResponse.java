/*
 * Maps one trending block from JSON with Gson: its display order, its heading and a list of string
 * items.
 */
package com.app.foodmandu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrendingResponse {

    @SerializedName("DisplayOrder")
    @Expose
    private Integer displayOrder;
    @SerializedName("Heading")
    @Expose
    private String heading;
    @SerializedName("Items")
    @Expose
    private List<String> items = null;

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public String getHeading() {
        return heading;
    }

    public List<String> getItems() {
        return items;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
