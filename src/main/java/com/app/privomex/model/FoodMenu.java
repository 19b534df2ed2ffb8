/*
 * Pairs one Category with one Food as a mutable, serializable value; serializing it requires both
 * referenced objects to be serializable too.
 */
package com.app.foodmandu.model;

import java.io.Serializable;

public class FoodMenu implements Serializable{


    private Category category;
    private  Food food;


    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public Food getFood() {
        return food;
    }

    public void setFood(Food food) {
        this.food = food;
    }

    /**
     * Neither argument is checked, so either field may be null.
     */
    public FoodMenu(Category category, Food food) {
        this.category = category;
        this.food = food;
    }
}
