/*
 * ActiveAndroid model for a slider entry: an image, a title, a keyword, target menu and vendor ids
 * and an action type. With no @Table annotation the table name comes from ActiveAndroid's default
 * for the class. deleteAll empties that table with no filter.
 */
package com.app.foodmandu.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.query.Delete;

import java.io.Serializable;

public class ResItemSlider extends Model implements Serializable, Cloneable {

    /**
     * Stored under the column HomeCategoryId; it is public and has no getter or setter here.
     */
    @Column(name = "HomeCategoryId", onDelete = Column.ForeignKeyAction.CASCADE)
    public Long homeCategorydtoId;

    public static void deleteAll(){
        new Delete().from(ResItemSlider.class).execute();
    }

    @Column
    String homeCategoryTitle;
    @Column
    String keyword;
    @Column
    String sliderImage;
    @Column
    int targetMenuId;
    @Column
    int targetVendorId;
    @Column
    String actionType;

    /**
     * Delegates to Object.clone, giving a shallow copy: strings are shared and the row id held by
     * Model is copied too, so the clone refers to the same row.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The accessor pair is named action while the field and its column are actionType.
     */
    public String getAction() {
        return actionType;
    }

    public String getHomeCategoryTitle() {
        return homeCategoryTitle;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getSliderImage() {
        return sliderImage;
    }

    public int getTargetMenuId() {
        return targetMenuId;
    }

    public int getTargetVendorId() {
        return targetVendorId;
    }

    public void setAction(String actionType) {
        this.actionType = actionType;
    }

    public void setHomeCategoryTitle(String homeCategoryTitle) {
        this.homeCategoryTitle = homeCategoryTitle;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSliderImage(String sliderImage) {
        this.sliderImage = sliderImage;
    }

    public void setTargetMenuId(int targetMenuId) {
        this.targetMenuId = targetMenuId;
    }

    public void setTargetVendorId(int targetVendorId) {
        this.targetVendorId = targetVendorId;
    }

}
