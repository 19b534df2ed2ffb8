/*
 * Plain serializable holder for one recommendation block: an id, a title, a list of Food items, a
 * link title and a dialog flag. Fields are filled either all at once by the five-argument
 * constructor or one by one through setters after the empty constructor.
 */
package com.app.foodmandu.model;

import java.io.Serializable;
import java.util.List;

public class ProductRecommendation implements Serializable {
    private int id;
    private String title;
    private List<Food> foodList;
    private boolean showDialog;

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    private String linkTitle;

    public ProductRecommendation() {
    }

    public ProductRecommendation(int id, String title, List<Food> foodList, boolean showDialog, String linkTitle) {
        this.id = id;
        this.title = title;
        // The caller's list is kept by reference, not copied, so later changes to it show through
        // getFoodList().
        this.foodList = foodList;
        this.showDialog = showDialog;
        this.linkTitle = linkTitle;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setFoodList(List<Food> foodList) {
        this.foodList = foodList;
    }

    public List<Food> getFoodList() {
        return foodList;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    /**
     * Read accessor for the flag, named without a get prefix; it is false unless the constructor
     * or setShowDialog set it.
     */
    public boolean showDialog() {
        return showDialog;
    }
}
