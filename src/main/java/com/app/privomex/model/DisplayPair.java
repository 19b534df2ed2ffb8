/*
 * Plain holder pairing a type string with a layout id and a display order number, each readable
 * and replaceable through getters and setters.
 */
package com.app.foodmandu.model;

public class DisplayPair {
    private int layoutId;

    private String type;

    private int displayOrder;

    /**
     * Parameter order is type, layoutId, displayOrder, unlike the field order, so the two int
     * arguments are easy to swap.
     */
    public DisplayPair(String type, int layoutId,int displayOrder) {
        this.type = type;
        this.layoutId = layoutId;
        this.displayOrder = displayOrder;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }
}
