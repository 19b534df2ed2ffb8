/*
 * Stores category rows in a local SQLite table through ActiveAndroid and reads them back for
 * display. Static helpers clear the table, load rows sorted by displayOrder, look one up by
 * category id, and filter the sorted list by the HOME or MENU text in placements. Placements and
 * vendors are kept as comma-joined strings; the setters append to the current text, so each
 * expects a fresh empty field, and getVendors parses the text back into ints.
 */
package com.app.foodmandu.model.listener;

import app.support.CommonUtils;

import android.database.sqlite.SQLiteException;


import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.app.foodmandu.model.ResItemSlider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

@Table(name = "CategoryItem")
public class CategoryItem extends Model implements Serializable {

    @Column
    private long categoryid;

    @Column
    private int displayOrder;

    @Column
    private boolean featured;

    @Column
    private String icon;

    @Column
    private String menuIcon;

    /**
     * Starts as an empty string rather than null, so the filters can call isEmpty and contains on
     * in-memory objects.
     */
    @Column
    private String placements = "";

    @Column
    private String title;

    @Column
    private String vendors = "";

    /**
     * Catches any failure and only prints it, so callers get no signal when clearing fails.
     */
    public static void deleteAll() {
        try {
            new Delete().from(CategoryItem.class).execute();
        } catch (SQLiteException sqliteException) {
            sqliteException.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * On SQLiteException returns an empty list, so the placement filters still get a list to
     * iterate; other exceptions propagate.
     */
    public static List<CategoryItem> getAll() {
        try {
            return new Select()
                    .distinct()
                    .from(CategoryItem.class)
                    .orderBy("displayOrder ASC")
                    .execute();
        } catch (SQLiteException exception) {
            return new ArrayList<>();
        }
    }

    /**
     * executeSingle gives the first matching row, or null when no row has this category id.
     */
    public static CategoryItem getById(long categoryId) {
        return new Select().from(CategoryItem.class)
                .where("categoryid = ?", categoryId)
                .executeSingle();
    }

    public static List<CategoryItem> getFeaturedinHome() {
        List<CategoryItem> allCategories = getAll();
        Iterator<CategoryItem> iterator = allCategories.iterator();
        while (iterator.hasNext()) {
            CategoryItem categoryItem = iterator.next();
            // Matches by substring on the joined text, so "HOME,MENU" keeps the row here and in
            // getFeaturedinSide; removing through the iterator avoids
            // ConcurrentModificationException.
            if (categoryItem.getPlacements().isEmpty() || !categoryItem.getPlacements().contains("HOME")) {
                iterator.remove();
            }
        }
        return allCategories;
    }

    public static List<CategoryItem> getFeaturedinSide() {
        List<CategoryItem> allCategories = getAll();
        Iterator<CategoryItem> iterator = allCategories.iterator();
        while (iterator.hasNext()) {
            CategoryItem categoryItem = iterator.next();
            if (categoryItem.getPlacements().isEmpty() || !categoryItem.getPlacements().contains("MENU")) {
                iterator.remove();
            }
        }
        return allCategories;
    }

    /**
     * No distinct or ordering, unlike getAll.
     */
    public static List<CategoryItem> getTitles() {
        return new Select()
                .from(CategoryItem.class)
                .execute();
    }

    public long getCategoryId() {
        return this.categoryid;
    }

    public int getDisplayOrder() {
        return this.displayOrder;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getMenuIcon() {
        return this.menuIcon;
    }

    public String getPlacements() {
        return this.placements;
    }

    /**
     * Matches the slider table's HomeCategoryId against this row's database id from getId, not
     * against categoryid.
     */
    public List<ResItemSlider> getSliders() {
        return new Select().from(ResItemSlider.class)
                .where(Cache.getTableName(ResItemSlider.class) + ".HomeCategoryId=?",
                        getId())
                .execute();
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Example: "12,7" splits into {"12","7"} and gives {12, 7}; a non-numeric piece throws
     * NumberFormatException.
     */
    public int[] getVendors() {
        if (this.vendors.isEmpty()) {
            return new int[0];
        }
        String[] split = this.vendors.split(",");
        int[] vendorsArray = new int[split.length];
        for (int i = 0; i < split.length; i++) {
            vendorsArray[i] = Integer.valueOf(split[i]);
        }
        return vendorsArray;
    }

    public boolean isFeatured() {
        return this.featured;
    }

    public void setCategoryId(long categoryId) {
        this.categoryid = categoryId;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMenuIcon(String menuIcon) {
        this.menuIcon = menuIcon;
    }

    /**
     * No trailing comma: ["HOME","MENU"] appended to "" gives "HOME,MENU"; optString turns a
     * missing element into an empty string.
     */
    public void setPlacements(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            if (i == array.length() - 1) {
                placements += array.optString(i);
            } else {
                placements += array.optString(i) + ",";
            }
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Same joining: [3,5] gives "3,5".
     */
    public void setVendors(List<Integer> list) {
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                vendors += String.valueOf(list.get(i));
            } else {
                vendors += String.valueOf(list.get(i)) + ",";
            }
        }
    }

    /**
     * The last element is appended directly; earlier ones go through CommonUtils.appendStrings
     * with a comma.
     */
    public void setPlacements(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                placements += list.get(i);
            } else {
                placements = CommonUtils.appendStrings(list.get(i), ",", new StringBuilder().append(placements));
            }
        }
    }

    public void setVendors(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            if (i == array.length() - 1) {
                // optInt yields 0 for a non-numeric element, so getVendors later reads that vendor
                // as 0.
                vendors += array.optInt(i);
            } else {
                vendors += array.optInt(i) + ",";
            }
        }
    }
}
