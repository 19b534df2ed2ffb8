/*
 * ActiveAndroid model for items stored in the ReferenceItem table, whose primary key column is
 * _id. Rows form a tree through the referenceItemId column, which holds the id of a parent row;
 * getHomeSubCategoryDTOs and getReferenceItemsFromDb both read children by matching that column.
 * The in-memory referenceItemList is not a column, so nested items reach the database only as
 * their own rows with referenceItemId set. Static helpers clear the whole table and look up a Link
 * by its linkId.
 */
package com.app.foodmandu.model;

import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.List;

@Table(name = "ReferenceItem", id = "_id")
public class ReferenceItem extends Model implements Serializable {

    @Column
    private int displayOrder;
    @Column
    private String extraInfo1;
    @Column
    private String extraInfo2;
    @Column
    private int featured;

    /**
     * Issues a delete with no where clause, so every row of the table is removed, not only the
     * children of one item.
     */
    public static void deleteAll() {
        new Delete().from(ReferenceItem.class).execute();
    }

    /**
     * Mapped to the column HomeCategoryId rather than the field name; it is public as well as
     * having a getter and setter.
     */
    @Column(name = "HomeCategoryId", onDelete = Column.ForeignKeyAction.CASCADE)
    public Long homeCategorydtoId;
    @Column
    private String imageUrl;
    @Column
    private int layoutItemId;
    @Column
    private long linkId;
    @Column
    private String logo;

    /**
     * Queries the Link table, not this one, and returns the first row whose linkId matches, or
     * null when none does.
     */
    public static Link getLinkInfo(long linkId) {
        return new Select()
                .from(Link.class)
                .where("linkId = ?", linkId).executeSingle();
    }

    @Column
    private int menuId;
    /**
     * Holds the id of the parent ReferenceItem row, the value both child queries filter on.
     */
    @Column(name = "referenceItemId")
    private Long referenceItemId;
    private List<ReferenceItem> referenceItemList;
    @Column
    private String subtitle1;
    @Column
    private String subtitle2;
    @Column
    private String subtitle3;
    @Column
    private String title;
    @Column
    private String type;
    @Column
    private int vendorId;

    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getExtraInfo1() {
        return extraInfo1;
    }

    public String getExtraInfo2() {
        return extraInfo2;
    }

    public int getFeatured() {
        return featured;
    }

    public Long getHomeCategorydtoId() {
        return homeCategorydtoId;
    }

    /**
     * Selects the rows whose referenceItemId equals this item's own id, sorted by displayOrder
     * from low to high; for example children with displayOrder 3, 1, 2 come back as 1, 2, 3. The
     * column is prefixed with the table name from Cache so it stays unambiguous in the generated
     * SQL.
     */
    public List<ReferenceItem> getHomeSubCategoryDTOs() {
        return new Select()
                .from(ReferenceItem.class)
                .where(Cache.getTableName(ReferenceItem.class) + ".referenceItemId" + "=?",
                        getId()).
                        orderBy("displayOrder ASC").
                        execute();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLayoutItemId() {
        return layoutItemId;
    }

    public long getLinkId() {
        return linkId;
    }

    public String getLogo() {
        return logo;
    }

    public int getMenuId() {
        return menuId;
    }

    public Long getReferenceItemId() {
        return referenceItemId;
    }

    public List<ReferenceItem> getReferenceItemList() {
        return referenceItemList;
    }

    public String getSubtitle1() {
        return subtitle1;
    }

    public String getSubtitle2() {
        return subtitle2;
    }

    public String getSubtitle3() {
        return subtitle3;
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

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setExtraInfo1(String extraInfo1) {
        this.extraInfo1 = extraInfo1;
    }

    public void setExtraInfo2(String extraInfo2) {
        this.extraInfo2 = extraInfo2;
    }

    public void setFeatured(int featured) {
        this.featured = featured;
    }

    public void setHomeCategorydtoId(Long homeCategorydtoId) {
        this.homeCategorydtoId = homeCategorydtoId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLayoutItemId(int layoutItemId) {
        this.layoutItemId = layoutItemId;
    }

    public void setLinkId(long linkId) {
        this.linkId = linkId;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setReferenceItemId(Long referenceItemId) {
        this.referenceItemId = referenceItemId;
    }

    public void setReferenceItemList(List<ReferenceItem> referenceItemList) {
        this.referenceItemList = referenceItemList;
    }

    public void setSubtitle1(String subtitle1) {
        this.subtitle1 = subtitle1;
    }

    public void setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
    }

    public void setSubtitle3(String subtitle3) {
        this.subtitle3 = subtitle3;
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

    /**
     * Same parent filter as getHomeSubCategoryDTOs but for any given id, without the table prefix
     * or any ordering, so rows come back in whatever order SQLite returns them.
     */
    public static List<ReferenceItem> getReferenceItemsFromDb(long id) {
        return new Select()
                .from(ReferenceItem.class)
                .where("referenceItemId " + "= ?", id)
                .execute();
    }
}
