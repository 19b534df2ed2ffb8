/*
 * Persists display entries described by a type, title, image, icon, action, vendor id, link id and
 * keyword in the SeeMoreSetting table through ActiveAndroid. The @Table id setting renames the
 * model's primary key column to seeMoreSettingId. deleteAll empties the table, and getLinkInfo
 * resolves a linkId into the matching row of the Link model. Fields are package-private and
 * reached through plain getters and setters.
 */
package com.app.foodmandu.model;

import android.database.sqlite.SQLiteException;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.io.Serializable;

/**
 * The custom id name gives the primary key its own column name seeMoreSettingId instead of
 * ActiveAndroid's default.
 */
@Table(name = "SeeMoreSetting", id = "seeMoreSettingId")
public class SeeMoreSetting extends Model implements Serializable {
    @Column
    String type;
    @Column
    String title;
    @Column
    String image;
    @Column
    String icon;
    @Column
    String action;
    @Column
    int vendorId;
    /**
     * Refers to a Link row; pass this value to getLinkInfo to fetch it.
     */
    @Column
    long linkId;
    @Column
    String keyword;

    /**
     * A SQLiteException is caught and ignored without logging, so a failed clear silently leaves
     * the old rows in place.
     */
    public static void deleteAll() {
        try {
            new Delete().from(SeeMoreSetting.class).execute();
        } catch (SQLiteException ex) {


        }


    }

    /**
     * Queries the Link table, not this one, and returns the first row whose linkId equals id, or
     * null when none matches.
     */
    public static Link getLinkInfo(long id) {
        return new Select().from(Link.class).where("linkId = ?", id).executeSingle();


    }

    public String getAction() {
        return action;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getKeyword() {
        return keyword;
    }

    public long getLinkId() {
        return linkId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getVendorId() {
        return vendorId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLinkId(long linkId) {
        this.linkId = linkId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }
}
