/*
 * Serializable menu category carrying an id, name, item count, flags, description, icon, url and
 * an optional list of food menus. Grid availability is not a field of its own. isGridViewAvailable
 * and setGridViewAvailable forward to the GridListMode object that each instance creates at
 * construction and exposes through getGridListMode.
 */
package com.app.foodmandu.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of a Category succeeds only if GridListMode and every FoodMenu in the list
 * are themselves Serializable.
 */
public class Category implements Serializable {
    /**
     * Created by the field initializer, so it exists after either constructor and is shared with
     * anyone holding the reference that getGridListMode returns.
     */
    private final GridListMode gridListMode = new GridListMode();
    private String name;
    private String id;
    private int totalItems;
    private boolean checkStatus;
    private String categoryDesc;
    private ArrayList<FoodMenu> foodMenus;
    private String defaultView;

    private String icon;
    private String url;
    private boolean hidden;

    /**
     * Leaves foodMenus and defaultView null. categoryDesc, icon and url have no setters, so only
     * this constructor can fill them.
     */
    public Category(String id, String name, int totalItems, boolean checkStatus, boolean hidden, String categoryDesc, String icon, String url) {
        this.name = name;
        this.id = id;
        this.totalItems = totalItems;
        this.checkStatus = checkStatus;
        this.hidden = hidden;
        this.categoryDesc = categoryDesc;
        this.icon = icon;
        this.url = url;

    }

    public Category() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isGridViewAvailable() {
        return gridListMode.isGridViewAvailable();
    }

    public void setGridViewAvailable(boolean isAvailable) {
        gridListMode.setGridViewAvailable(isAvailable);
    }

    public GridListMode getGridListMode() {
        return gridListMode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public boolean isCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(boolean isChecked) {
        this.checkStatus = isChecked;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public ArrayList<FoodMenu> getFoodMenus() {
        return foodMenus;
    }

    public void setFoodMenus(ArrayList<FoodMenu> foodMenus) {
        this.foodMenus = foodMenus;
    }

    public String getDefaultView() {
        return defaultView;
    }

    public void setDefaultView(String defaultView) {
        this.defaultView = defaultView;
    }


    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

}
