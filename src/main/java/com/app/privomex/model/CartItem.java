/*
 * Cart line that is stored as an ActiveAndroid row and, through its Gson annotations, read from or
 * written to JSON. Items are persisted with the inherited save, then found or removed by product
 * or by cart through the static queries. Those queries name their columns after the fields,
 * because @Column here gives no explicit name. Everything else is plain getters and setters over
 * the mapped fields.
 */
package com.app.foodmandu.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartItem extends Model {

    @SerializedName("tags")
    private String tags;

    @Column
    @Expose
    @SerializedName("DateTime")
    private String dateTime;
    @Column
    @Expose
    @SerializedName("Description")
    private String description;
    @Column
    @Expose
    @SerializedName("Image")
    private String image;
    @Column
    @Expose
    @SerializedName("IsBeverage")
    private Boolean isBeverage;
    @Column
    @Expose
    @SerializedName("IsFavourite")
    private Integer isFavourite;
    @Column
    @Expose
    @SerializedName("Name")
    private String name;
    @Column
    @Expose
    @SerializedName("Note")
    private String note;
    /**
     * Kept in a field named pricee but mapped to the JSON key Price, and reached through getPrice
     * and setPrice.
     */
    @Column
    @Expose
    @SerializedName("Price")
    private Double pricee;
    /**
     * Primitive int, so an item built without this value holds 0 rather than null.
     */
    @Column
    @Expose
    @SerializedName("ProductDeliveryTargetId")
    private int productDeliveryTargetId;
    @Column
    @Expose
    @SerializedName("ProductId")
    private Integer productId;
    @Column
    @Expose
    @SerializedName("Quantity")
    private Integer quantity;
    @Column
    @Expose
    @SerializedName("RowNumber")
    private Integer rowNumber;
    @Column
    @Expose
    @SerializedName("ShoppingCartId")
    private Integer shoppingCartId;
    @Column
    @Expose
    @SerializedName("ShoppingCartItemId")
    private Integer shoppingCartItemId;
    @Column
    @SerializedName("showItemImage")
    private boolean showItemImage;
    @Column
    @SerializedName("quantityInfo")
    private String quantityInfo;
    @Column
    @SerializedName("available")
    private boolean available;

    /**
     * Removes every CartItem row, whatever cart it belongs to.
     */
    public static void deleteAll() {
        new Delete().from(CartItem.class).execute();
    }

    /**
     * Deletes all rows whose shoppingCartId column equals cartId; rows of other carts are
     * untouched.
     */
    public static void deleteByShoppingCart(int cartId) {
        new Delete().from(CartItem.class).where("shoppingCartId = ?", cartId).execute();
    }

    /**
     * Deletes every row holding this productId, across all carts.
     */
    public static void deleteCartByProductId(int productId) {
        new Delete().from(CartItem.class).where("productId = ?", productId).execute();
    }

    /**
     * Returns one row with this productId, or null when none matches. If several carts hold the
     * product, only one of them comes back.
     */
    public static CartItem getCartByProductId(int productId) {
        return new Select().from(CartItem.class).where("productId = ?", productId).executeSingle();
    }

    /**
     * Loads every stored row, from all carts, into a list.
     */
    public static List<CartItem> getAll() {
        return new Select().from(CartItem.class).execute();

    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Boolean getIsBeverage() {
        return isBeverage;
    }

    public void setIsBeverage(Boolean isBeverage) {
        this.isBeverage = isBeverage;
    }

    public Integer getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(Integer isFavourite) {
        this.isFavourite = isFavourite;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Double getPrice() {
        return pricee;
    }

    public void setPrice(Double pricee) {
        this.pricee = pricee;
    }

    public int getProductDeliveryTargetId() {
        return productDeliveryTargetId;
    }

    public void setProductDeliveryTargetId(int productDeliveryTargetId) {
        this.productDeliveryTargetId = productDeliveryTargetId;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getRowNumber() {
        return rowNumber;
    }

    public void setRowNumber(Integer rowNumber) {
        this.rowNumber = rowNumber;
    }

    public Integer getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(Integer shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public Integer getShoppingCartItemId() {
        return shoppingCartItemId;
    }

    public void setShoppingCartItemId(Integer shoppingCartItemId) {
        this.shoppingCartItemId = shoppingCartItemId;
    }

    /**
     * The field is a primitive boolean, so this getter never returns null, and passing null to the
     * setter throws a NullPointerException on unboxing.
     */
    public Boolean getShowItemImage() {
        return showItemImage;
    }

    public void setShowItemImage(Boolean showItemImage) {
        this.showItemImage = showItemImage;
    }

    /**
     * Same boxing as above: the value defaults to false and setAvailable rejects null.
     */
    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public String getQuantityInfo() {
        return quantityInfo;
    }

    public void setQuantityInfo(String quantityInfo) {
        this.quantityInfo = quantityInfo;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
