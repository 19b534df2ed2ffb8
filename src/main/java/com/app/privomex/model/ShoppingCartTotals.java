/*
 * Holds one row of the cart's totals as read from JSON by Gson, with the keys RowId, Label, Value,
 * Code and Description filling the fields; the amount stays a string until getFormattedValue
 * parses it.
 */
package com.app.foodmandu.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShoppingCartTotals implements Serializable {
    @SerializedName("RowId")
    int rowId;

    @SerializedName("Label")
    String label;
    @SerializedName("Value")
    String value;
    @SerializedName("Code")
    String code;
    @SerializedName("Description")
    String description;

    public ShoppingCartTotals(int rowId, String label, String value, String code, String description) {
        this.rowId = rowId;
        this.label = label;
        this.value = value;
        this.code = code;
        this.description = description;
    }


    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
    /**
     * Parses the stored string on each call, so "12.50" gives 12.5; a non-numeric value throws
     * NumberFormatException and a null one throws NullPointerException.
     */
    public Double getFormattedValue(){
        return Double.parseDouble(value);
    }
    public String getLabel() {
        return label;
    }

    public int getRowId() {
        return rowId;
    }

    public String getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
