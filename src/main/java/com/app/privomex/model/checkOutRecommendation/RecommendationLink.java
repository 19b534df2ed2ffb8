/*
 * Carries the target of a recommendation entry as type and action strings plus vendor, menu and
 * category ids, all plain values set in the constructor and exposed through getters and setters.
 */
package com.app.foodmandu.model.checkOutRecommendation;

import java.io.Serializable;

public class RecommendationLink implements Serializable {

    private String action;
    /**
     * A long, while vendor and menu ids are int, matching the long category id that CategoryItem
     * stores.
     */
    private long categoryId;
    private int menuId;
    private String type;
    private int vendorId;

    /**
     * Parameters run type, action, vendorId, menuId, categoryId; swapping the two int ids still
     * compiles, so callers must keep this order.
     */
    public RecommendationLink(String type, String action, int vendorId, int menuId, long categoryId) {
        this.type = type;
        this.action = action;
        this.vendorId = vendorId;
        this.menuId = menuId;
        this.categoryId = categoryId;
    }

    public String getAction() {
        return this.action;
    }

    public long getCategoryId() {
        return this.categoryId;
    }

    public int getMenuId() {
        return this.menuId;
    }

    public String getType() {
        return this.type;
    }

    public int getVendorId() {
        return this.vendorId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }
}
