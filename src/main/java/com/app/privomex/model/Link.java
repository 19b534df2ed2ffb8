/*
 * Stores one link record as a row of the ActiveAndroid table Link and can also be filled from JSON
 * by Gson. Each record pairs an action and a type string with numeric vendor, category, order,
 * menu, product and menu-category ids, plus a layout name, keyword and URL. Ids that are never set
 * read as 0. deleteAll clears the whole table in one statement.
 */
package com.app.foodmandu.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The id attribute names the primary key column linkId instead of the library's default name.
 */
@Table(name = "Link", id = "linkId")
public class Link extends Model implements Serializable {

    /**
     * Fields are public, so callers can change them without the setters below; both routes end up
     * on the same stored columns.
     */
    @Column
    public String action;

    /**
     * The JSON key is "vendorId" while the column keeps the field name vendor_id; every other
     * field uses its own name on both sides.
     */
    @Column
    @SerializedName("vendorId")
    public long vendor_id;

    @Column
    public long category_id;

    @Column
    public long orderId;

    @Column
    public long menu_id;

    @Column
    public long productId;

    @Column
    public long menuCategoryId;

    @Column
    public String layoutName;

    @Column
    public String keyword;

    @Column
    public String type;

    @Column
    public String url;

    /**
     * Deletes every Link row with no condition and leaves Link objects already in memory
     * unchanged.
     */
    public static void deleteAll() {
        new Delete().from(Link.class).execute();
    }

    public String getAction() {
        return action;
    }

    public long getCategory_id() {
        return category_id;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public long getMenuCategoryId() {
        return menuCategoryId;
    }

    public long getMenu_id() {
        return menu_id;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getProductId() {
        return productId;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public long getVendor_id() {
        return vendor_id;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public void setMenuCategoryId(long menuCategoryId) {
        this.menuCategoryId = menuCategoryId;
    }

    public void setMenu_id(long menu_id) {
        this.menu_id = menu_id;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVendor_id(long vendor_id) {
        this.vendor_id = vendor_id;
    }
}
