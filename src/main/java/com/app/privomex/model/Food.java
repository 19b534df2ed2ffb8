/*
 * Represents a menu item that is both a Gson-mapped JSON object and an ActiveAndroid row in the
 * Food table, with static helpers that read, count and delete those rows. Fields marked @Column
 * are stored in the table, while unannotated ones such as type, categoryId, keyword, oldAmount,
 * oldQuantity and state live only on the object and come back at their defaults after a save and
 * reload. The constructors each fill a different subset of fields and leave the rest at 0, false
 * or null. The static methods build Select or Delete queries against columns named after the
 * fields, chiefly foodId and restaurantId.
 */
package com.app.foodmandu.model;


import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Extending Model gives each instance its own auto id column, which is separate from foodId.
 */
@Table(name = "Food")
public class Food extends Model implements Serializable {

    /**
     * Product id from the JSON key productId; every static lookup and delete below matches on this
     * column, not on the Model id.
     */
    @Column
    @SerializedName("productId")
    int foodId;
    @Column
    @SerializedName("name")
    String name;
    @Column
    double price;
    @Column
    double oldprice;
    @Column
    String description;
    @Column
    boolean isFavourite;
    @Column
    String foodImage;
    @Column
    String foodgridImage;
    @Column
    float quantity;
    /**
     * Holds whatever the JSON key attributesXml carries.
     */
    @Column
    @SerializedName("attributesXml")
    String comment;
    /**
     * Read from the JSON key amount and set on its own; nothing in this class derives it from
     * price and quantity.
     */
    @Column
    @SerializedName("amount")
    double totalPrice;
    @Column
    boolean isVatApplicable;
    /**
     * Kept as text, so any arithmetic on it needs parsing by the caller.
     */
    @Column
    String serviceCharge;

    String type;
    @Column
    String restaurantId;
    @Column
    float minimumOrderAmount;
    @Column
    int productDeliveryTargetId;
    @Column
    String quantityInfo;

    /**
     * Not persisted, like type above.
     */
    String deliveryScheduleIcon;
    @Column
    boolean showItemImage;
    @Column
    boolean available;
    @Column
    String categoryTree;

    /**
     * Not persisted either.
     */
    String itemDisplayTag;


    String categoryId;
    String keyword;

    /**
     * oldAmount and oldQuantity are not columns, so they survive Java serialization of the object
     * but not a round trip through the table.
     */
    @SerializedName("oldAmount")
    float oldAmount;

    @SerializedName("oldQuantity")
    int oldQuantity;

    /**
     * Unrelated to the persisted description field; only JSON and the thirteen-argument
     * constructor fill it.
     */
    @SerializedName("mDescription")
    String mDescription;
    @SerializedName("state")
    String state;
    public String getCategoryId() {
        return categoryId;
    }

    public int getOldQuantity() {
        return oldQuantity;
    }

    public void setOldQuantity(int oldQuantity) {
        this.oldQuantity = oldQuantity;
    }

    public String getDeliveryScheduleIcon() {
        return deliveryScheduleIcon;
    }

    public void setDeliveryScheduleIcon(String deliveryScheduleIcon) {
        this.deliveryScheduleIcon = deliveryScheduleIcon;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public float getOldAmount() {
        return oldAmount;
    }

    public void setOldAmount(float oldAmount) {
        this.oldAmount = oldAmount;
    }

    /**
     * Returns the primitive field boxed; the matching setter unboxes its argument, so
     * setAvailable(null) throws NullPointerException.
     */
    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    /**
     * Same boxing rule as getAvailable: passing null to setShowItemImage throws
     * NullPointerException.
     */
    public Boolean getShowItemImage() {
        return showItemImage;
    }

    public void setShowItemImage(Boolean showItemImage) {
        this.showItemImage = showItemImage;
    }

    public String getItemDisplayTag() {
        return itemDisplayTag;
    }

    public void setItemDisplayTag(String itemDisplayTag) {
        this.itemDisplayTag = itemDisplayTag;
    }

    public int getProductDeliveryTargetId() {
        return productDeliveryTargetId;
    }

    public void setProductDeliveryTargetId(int productDeliveryTargetId) {
        this.productDeliveryTargetId = productDeliveryTargetId;
    }

    public String getQuantityInfo() {
        return quantityInfo;
    }

    public void setQuantityInfo(String quantityInfo) {
        this.quantityInfo = quantityInfo;
    }

    public String getCategoryTree() {
        return categoryTree;
    }

    /**
     * Ignores null, empty and the literal text "null", keeping the previous value; for example
     * after setCategoryTree("a>b") a later setCategoryTree("null") leaves "a>b" in place.
     */
    public void setCategoryTree(String categoryTree) {
        if (categoryTree != null && !categoryTree.isEmpty() && !categoryTree.equals("null")) {
            this.categoryTree = categoryTree;
        }
    }

    public boolean isVatApplicable() {
        return isVatApplicable;
    }

    public void setVatApplicable(boolean vatApplicable) {
        isVatApplicable = vatApplicable;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public float getMinimumOrderAmount() {
        return minimumOrderAmount;
    }

    public void setMinimumOrderAmount(float minimumOrderAmount) {
        this.minimumOrderAmount = minimumOrderAmount;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(String mRestaurantId) {
        this.restaurantId = mRestaurantId;
    }

    public int getFoodId() {
        return foodId;
    }

    public void setFoodId(int foodId) {
        this.foodId = foodId;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public String getFoodImage() {
        return foodImage;
    }

    public float getQuantity() {
        return quantity;
    }

    public String getComment() {
        return comment;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getType() {
        return type;
    }

    public void setType(String mType) {
        this.type = mType;
    }

    public void setName(String mName) {
        this.name = mName;
    }

    public void setPrice(double mPrice) {
        this.price = mPrice;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public void setFoodImage(String foodImage) {
        this.foodImage = foodImage;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getOldprice() {
        return oldprice;
    }

    public void setOldprice(double oldprice) {
        this.oldprice = oldprice;
    }

    /**
     * This pair and setFoodGridImage/getFoodGridImage below read and write the same foodgridImage
     * field, so either spelling can be used.
     */
    public String getFoodgridImage() {
        return foodgridImage;
    }

    public void setFoodgridImage(String foodgridImage) {
        this.foodgridImage = foodgridImage;
    }

    public String getFoodGridImage() {
        return foodgridImage;
    }

    public void setFoodGridImage(String foodgridImage) {
        this.foodgridImage = foodgridImage;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Fills identity, prices, favourite flag and both image URLs; quantity, totals and restaurant
     * data stay at defaults.
     */
    public Food(int foodId, String name, double price, double oldPrice, String description, boolean isFavourite, String foodimage, String foodglidimage) {
        this.foodId = foodId;
        this.name = name;
        this.price = price;
        this.oldprice = oldPrice;
        this.description = description;
        this.isFavourite = isFavourite;
        this.foodImage = foodimage;
        this.foodgridImage = foodglidimage;

    }

    /**
     * Fills category id, prices, favourite flag and display flags; quantity, totals and restaurant
     * id stay at defaults.
     */
    public Food(String cat_id, int foodId, String name, double price, String description, boolean isFavourite, double old_price, int available, boolean isGarrentyApplicable, boolean showItemImage) {
        this.categoryId = cat_id;
        this.foodId = foodId;
        this.name = name;
        this.price = price;
        this.description = description;
        this.isFavourite = isFavourite;
        this.oldprice = old_price;
        this.productDeliveryTargetId = available;
        this.available = isGarrentyApplicable;
        this.showItemImage = showItemImage;

    }

    /**
     * No-argument constructor that ActiveAndroid and Gson use to create instances before filling
     * fields.
     */
    public Food() {
    }

    public String getmDescription() {
        return mDescription;
    }

    public void setmDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    /**
     * Fills the pricing and ordering fields: quantity, comment, total price, VAT flag, service
     * charge, restaurant id and minimum order amount.
     */
    public Food(int foodId, String name, double price, String description, boolean isFavourite, float quantity, String comment, double totalPrice, boolean isVatApplicable, String serviceCharge, String mRestaurantId, float mMininmumOrderAmount) {
        this.foodId = foodId;
        this.name = name;
        this.price = price;
        this.description = description;
        this.isFavourite = isFavourite;
        this.quantity = quantity;
        this.comment = comment;
        this.totalPrice = totalPrice;
        this.isVatApplicable = isVatApplicable;
        this.serviceCharge = serviceCharge;
        this.restaurantId = mRestaurantId;
        this.minimumOrderAmount = mMininmumOrderAmount;
    }

    /**
     * Also fills oldQuantity, oldAmount, mDescription and state, none of which are persisted by
     * save.
     */
    public Food(int foodId, String name, double price, String description, float quantity, String comment, double totalPrice, String mRestaurantId, int productDeliveryTargetId, int oldQuantity, float oldAmount, String mDescription, String state) {
        this.foodId = foodId;
        this.name = name;
        this.price = price;
        this.description = description;
        this.quantity = quantity;
        this.comment = comment;
        this.totalPrice = totalPrice;
        this.restaurantId = mRestaurantId;
        this.productDeliveryTargetId = productDeliveryTargetId;
        this.oldQuantity = oldQuantity;
        this.oldAmount = oldAmount;
        this.mDescription = mDescription;
        this.state = state;
    }

    /**
     * Returns every stored row, in whatever order the database yields without an ORDER BY.
     */
    public static List<Food> getAll() {
        return new Select()
                .from(Food.class)
                .execute();
    }

    /**
     * Exact string match on restaurantId; an empty list when nothing matches.
     */
    public static List<Food> getFoodByRestaurantid(String restaurantid) {
        return new Select().from(Food.class).where("restaurantId = ?", restaurantid).execute();
    }

    /**
     * Returns the first row with this foodId, or null when there is none.
     */
    public static Food getFoodById(int id) {
        return new Select().from(Food.class)
                .where("foodId = ?", id)
                .executeSingle();
    }

    /**
     * Counts rows with SQL COUNT rather than loading them.
     */
    public static int size() {
        return new Select()
                .from(Food.class)
                .count();
    }

    /**
     * Removes every row with this foodId, so duplicates go too; does nothing when none match.
     */
    public static void deleteByItemId(int id) {
        new Delete()
                .from(Food.class)
                .where("foodId = ?", id)
                .execute();

    }

    /**
     * Removes every row whose restaurantId column equals the bound value.
     */
    public static void deleteByRestaurantId(int mRestaurantId) {
        new Delete()
                .from(Food.class)
                .where("restaurantId = ?", mRestaurantId)
                .execute();
    }

    /**
     * Clears the whole Food table.
     */
    public static void deleteAll() {
        new Delete()
                .from(Food.class)
                .execute();
    }

}
