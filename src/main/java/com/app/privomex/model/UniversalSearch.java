/*
 * Groups one restaurant's search match: its id, an int icon value, its name and location, and the
 * list of UniversalSearchFood entries found for it. Values are set through the constructor or
 * setters and are read back unchanged.
 */
package com.app.foodmandu.model;

import java.util.ArrayList;

public class UniversalSearch {
    private int restaurantId;
    /**
     * A plain int with no range check here.
     */
    private int resturantIcon;
    private String resturantName;
    private String resturantLocation;
    /**
     * The constructor and setter keep the caller's list itself rather than a copy, so later
     * changes to that list show through getUniversalSearchFoods, and a null list is stored as
     * null.
     */
    private ArrayList<UniversalSearchFood> universalSearchFoods;

    public UniversalSearch(int restaurantId, int resturantIcon, String resturantName, String resturantLocation, ArrayList<UniversalSearchFood> universalSearchFoods) {
        this.restaurantId = restaurantId;
        this.resturantIcon = resturantIcon;
        this.resturantName = resturantName;
        this.resturantLocation = resturantLocation;
        this.universalSearchFoods = universalSearchFoods;
    }


    public int getRestaurantId() {
        return restaurantId;
    }

    public int getResturantIcon() {
        return resturantIcon;
    }

    public String getResturantLocation() {
        return resturantLocation;
    }

    public String getResturantName() {
        return resturantName;
    }

    public ArrayList<UniversalSearchFood> getUniversalSearchFoods() {
        return universalSearchFoods;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void setResturantIcon(int resturantIcon) {
        this.resturantIcon = resturantIcon;
    }

    public void setResturantLocation(String resturantLocation) {
        this.resturantLocation = resturantLocation;
    }

    public void setResturantName(String resturantName) {
        this.resturantName = resturantName;
    }

    public void setUniversalSearchFoods(ArrayList<UniversalSearchFood> universalSearchFoods) {
        this.universalSearchFoods = universalSearchFoods;
    }
}
