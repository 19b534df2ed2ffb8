/*
 * Stores home-screen sections as ActiveAndroid rows in HomeCategoryItems, whose id column is
 * renamed HomeCategoryId, and offers static lookups by display order, id, title and type. Instance
 * methods use that id to fetch the ReferenceItem and ResItemSlider rows whose HomeCategoryId
 * column points back at this row. List lookups order by DisplayOrder ascending, and getAll and
 * getFeatured hand back shallow clones rather than the queried objects. Where clauses take column
 * names from FieldName constants, so those constants must keep matching the field names.
 */
package com.app.foodmandu.model;

import android.database.sqlite.SQLiteException;


import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The id attribute names the primary key column HomeCategoryId, and getId() reads it; child tables
 * join on a column with that same name.
 */
@Table(id = "HomeCategoryId", name = "HomeCategoryItems")
public class HomeCategoryItems extends Model implements Serializable, Cloneable {

    @Column
    private String Title;
    @Column
    private String tagLine;
    @Column
    private String ratio;
    @Column
    private String Icon;

    /**
     * Constant names are concatenated into SQL as column names, so renaming one changes the query.
     */
    public enum FieldName {
        HomeCategoryId, TYPE, DisplayOrder, Title, Type,
    }

    /**
     * Boxed so the column can be null; getSeeMoreSettingId maps null to 0.
     */
    @Column
    private Long seeMoreSettingId;

    public long getSeeMoreSettingId() {
        return seeMoreSettingId == null ? 0L : seeMoreSettingId;
    }

    public void setSeeMoreSettingId(long seeMoreSettingId) {
        this.seeMoreSettingId = seeMoreSettingId;
    }

    /**
     * Together with Type, lets getCategoryByType(type, layoutID) pick one row per layout.
     */
    @Column
    int layoutId;

    /**
     * A SQLiteException is swallowed, leaving the table as it was and giving the caller no signal.
     */
    public static void deleteAll() {
        try {
            new Delete().from(HomeCategoryItems.class).execute();
        } catch (SQLiteException ignored) {
        }
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    @Column
    private String Type;
    @Column
    private int DisplayOrder;




    @Column
    private String CuisineTypeLabel;

    @Column
    private String Image;

    public HomeCategoryItems() {

    }

    /**
     * Returns the first row with this DisplayOrder, or null when none exists.
     */
    public static HomeCategoryItems getHomeCategoryByDisplayOrder(int displayOrder) {
        return new Select().from(HomeCategoryItems.class).where(FieldName.DisplayOrder + " COLLATE NOCASE =?", displayOrder).executeSingle();
    }

    public String getCuisineTypeLabel() {
        return CuisineTypeLabel;
    }

    public void setCuisineTypeLabel(String cuisineTypeLabel) {
        CuisineTypeLabel = cuisineTypeLabel;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }
    /**
     * Each row is copied with clone, so assigning fields on the returned objects does not change
     * the objects the query produced.
     */
    private static List<HomeCategoryItems> getAll() {
        ArrayList<HomeCategoryItems> clonedList = new ArrayList<>();
        for (HomeCategoryItems f: new Select().from(HomeCategoryItems.class).orderBy(HomeCategoryItems.FieldName.DisplayOrder+ " ASC").<HomeCategoryItems>execute()) {
            HomeCategoryItems clone = null;
            try {
                clone = (HomeCategoryItems) f.clone();
                clonedList.add(clone);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return clonedList;
    }

    /**
     * Runs the same ordered query as getAll and returns clones of every row.
     */
    public static List<HomeCategoryItems> getFeatured() {
        ArrayList<HomeCategoryItems> clonedList = new ArrayList<>();
        for (HomeCategoryItems f: new Select().from(HomeCategoryItems.class).orderBy(HomeCategoryItems.FieldName.DisplayOrder+ " ASC").<HomeCategoryItems>execute()) {
            HomeCategoryItems clone = null;
            try {
                clone = (HomeCategoryItems) f.clone();
                clonedList.add(clone);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return clonedList;
    }

    /**
     * GROUP BY vendorId collapses the children to one row per vendor.
     */
    public List<ReferenceItem> getGroupedHomeSubCategoryDTOs() {
        return new Select().from(ReferenceItem.class).where(Cache.getTableName(ReferenceItem.class) + ".HomeCategoryId=?", getId()).orderBy("displayOrder ASC").groupBy("vendorId").execute();
    }

    /**
     * Object.clone copies fields one by one, so String references are shared and the copy keeps
     * the same id.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * With the flag set, rows whose featured value is 0 are dropped in place via the iterator,
     * which avoids ConcurrentModificationException; for featured values 0, 1, 2 only 1 and 2
     * remain.
     */
    public List<ReferenceItem> getHomeSubCategoryDTOs(boolean checkCuisineFeatured) {
        List<ReferenceItem> subCategoryList = new Select().from(ReferenceItem.class).where(Cache.getTableName(ReferenceItem.class) + ".HomeCategoryId=?", getId()).orderBy("displayOrder ASC").execute();
        if (checkCuisineFeatured) {
            Iterator<ReferenceItem> iterator = subCategoryList.iterator();
            while (iterator.hasNext()) {
                ReferenceItem referenceItem = iterator.next();
                if (referenceItem.getFeatured() == 0) {
                    iterator.remove();
                }

            }
        }
        return subCategoryList;
    }

    /**
     * Position 0 is the lowest DisplayOrder; a position outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public static HomeCategoryItems getCategoryByPosition(int position) {
        List<HomeCategoryItems> categories = getAll();
        return categories.get(position);
    }

    public static HomeCategoryItems getCategoryById(long id) {
        return new Select().from(HomeCategoryItems.class).where(FieldName.HomeCategoryId + "=?", id).executeSingle();
    }

    /**
     * Case-insensitive match, so "offers" finds a row titled "Offers"; null when none matches.
     */
    public static HomeCategoryItems getCategoryByTitle(String title) {
        return new Select().from(HomeCategoryItems.class).where(FieldName.Title + " COLLATE NOCASE =?", title).executeSingle();
    }

    /**
     * Never returns null: without a match it returns a new, unsaved instance with empty title and
     * tagline, whose getId() is null.
     */
    public static HomeCategoryItems getCategoryByType(String type) {
        HomeCategoryItems homeCategoryItem = new Select().from(HomeCategoryItems.class).where(HomeCategoryItems.FieldName.Type + " COLLATE NOCASE =?", type).executeSingle();
        if (homeCategoryItem == null) {
            homeCategoryItem = new HomeCategoryItems();
            homeCategoryItem.setTitle("");
            homeCategoryItem.setTagLine("");
        }
        return homeCategoryItem;
    }

    /**
     * Unlike the one-argument form, returns null when no row matches both type and layoutId.
     */
    public static HomeCategoryItems getCategoryByType(String type, int layoutID) {
        return new Select().from(HomeCategoryItems.class).where(HomeCategoryItems.FieldName.Type + " COLLATE NOCASE =?", type).and("layoutId =?", layoutID).executeSingle();
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getTitle() {
        return Title;
    }

    /**
     * Maps the literal text "null" to an empty string; title must not be null, since equals is
     * called on it.
     */
    public void setTitle(String title) {
        Title = title.equals("null") ? "" : title;
    }

    public String getTagLine() {
        return tagLine;
    }

    /**
     * Null-safe: the literal "null" becomes empty, while a real null is stored unchanged.
     */
    public void setTagLine(String tagLine) {
        this.tagLine = "null".equals(tagLine) ? "" : tagLine;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        DisplayOrder = displayOrder;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * On SQLiteException the list stays empty, so the result is an empty list rather than an
     * error.
     */
    public static ArrayList<DisplayPair> getDisplayOrderList() {
        ArrayList<DisplayPair> displayPairs = new ArrayList<DisplayPair>();
        List<HomeCategoryItems> homeCategories = new ArrayList<>();
        try {
            homeCategories = new Select().from(HomeCategoryItems.class).orderBy("DisplayOrder ASC").execute();
        } catch (SQLiteException ignored) {

        }
        for (int i = 0; i < homeCategories.size(); i++) {
            displayPairs.add(new DisplayPair(homeCategories.get(i).getType(), homeCategories.get(i).getLayoutId(), homeCategories.get(i).getDisplayOrder()));
        }
        return displayPairs;
    }

    /**
     * Static lookup by any id, typically the value from getSeeMoreSettingId; null when no
     * SeeMoreSetting row matches.
     */
    public static SeeMoreSetting getsettings(long id) {
        return new Select().from(SeeMoreSetting.class).where("seeMoreSettingId = ?", id).executeSingle();
    }

    /**
     * Sliders whose HomeCategoryId equals this row's id, in database order.
     */
    public List<ResItemSlider> getSliders() {
        return new Select().from(ResItemSlider.class).where(com.activeandroid.Cache.getTableName(ResItemSlider.class) + ".HomeCategoryId=?", getId()).execute();
    }
}
