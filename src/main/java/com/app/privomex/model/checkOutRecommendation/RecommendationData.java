/*
 * Holds one serializable group of recommendations: an id, a title, its list of items and a display
 * order, all set through the constructor and replaceable through setters.
 */
package com.app.foodmandu.model.checkOutRecommendation;

import java.io.Serializable;
import java.util.List;

public class RecommendationData implements Serializable {

    private int displayOrder;
    private int id;
    /**
     * Stored as passed in, not copied, so later changes made through the caller's reference or
     * through getItems show up in this object.
     */
    private List<RecommendationItem> items;
    private String title;

    public RecommendationData(int id, String title, List<RecommendationItem> items, int displayOrder) {
        this.id = id;
        this.title = title;
        this.items = items;
        this.displayOrder = displayOrder;
    }

    public int getDisplayOrder() {
        return this.displayOrder;
    }

    public int getId() {
        return this.id;
    }

    public List<RecommendationItem> getItems() {
        return this.items;
    }

    public String getTitle() {
        return this.title;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItems(List<RecommendationItem> list) {
        this.items = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
