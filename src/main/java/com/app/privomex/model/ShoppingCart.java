/*
 * Keeps one persisted cart row per vendor: fields marked as columns are stored through
 * ActiveAndroid, while the Gson names let the same object be filled from JSON. The static helpers
 * query or delete rows by the vendor id held in mRestaurantId. Opening hours and the item list
 * have no column, so they live only in memory and come back empty from a database load. Field
 * changes reach storage only when save() is called.
 */
package com.app.foodmandu.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Table(name = "ShoppingCart")
public class ShoppingCart extends Model {

    @Column

    @SerializedName("ShoppingCartId")
    int shoppingCartId;

    /**
     * Every static lookup and delete keys on this column by its field name, so renaming the field
     * breaks their where clauses.
     */
    @Column
    @SerializedName("VendorId")
    public String mRestaurantId;

    @Column
    @SerializedName("VendorName")
    String vendorName;

    @Column
    @SerializedName("VendorType")
    String vendorType;

    @Column
    double totalPrice;

    /**
     * Stored as a float, so getItemCount truncates it: 2.7 reads as 2.
     */
    @Column
    float itemCount;

    @Column
    @SerializedName("VendorLogo")
    String vendorLogo;

    @Column
    @SerializedName("VendorLocation")
    String vendorAddress;


    /**
     * Not a column, so it is set only from JSON or through the setter.
     */
    @SerializedName("OpeningHours")
    String deliveryHour;

    @SerializedName("ShoppingCartItems")
    List<CartItem> cartItemList;

    public ShoppingCart() {
    }

    /**
     * Saves at once, so the row exists right away with only the vendor id filled in.
     */
    public ShoppingCart(String mRestaurantId) {

        this.mRestaurantId = mRestaurantId;

        this.save();
    }


    public static void deleteAll() {
        new Delete().from(ShoppingCart.class).execute();
    }

    /**
     * Removes every row with this id, including duplicates.
     */
    public static void deleteByRestaurantId(String mRestaurantId) {
        new Delete().from(ShoppingCart.class).where("mRestaurantId = ?", mRestaurantId).execute();
    }


    /**
     * Returns only the first matching row, so a duplicate vendor id hides the later rows.
     */
    public static ShoppingCart findByRestaurantId(String mRestaurantId) {
        return new Select().from(
                ShoppingCart.class).where("mRestaurantId= ?", mRestaurantId).executeSingle();
    }

    /**
     * The query has no ordering, so which cart counts as first is not fixed.
     */
    public static ShoppingCart findFirst() {
        return new Select().from(ShoppingCart.class).executeSingle();
    }


    public static List<ShoppingCart> getAll() {
        return new Select().from(ShoppingCart.class).execute();
    }

    public static int getTotalCarts() {
        return new Select().from(ShoppingCart.class).count();
    }

    public List<CartItem> getCartItemList() {
        return cartItemList;
    }

    public String getDeliveryHour() {
        return deliveryHour;
    }

    public int getItemCount() {
        return (int) itemCount;
    }

    public int getShoppingCartId() {
        return shoppingCartId;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getVendorAddress() {
        return vendorAddress;
    }

    public String getVendorLogo() {
        return vendorLogo;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getVendorType() {
        return vendorType;
    }

    public String getmRestaurantId() {
        return mRestaurantId;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void incrementItemCount() {
        // Changes only the in-memory value; call save() to keep it.
        itemCount++;
    }

    public void setCartItemList(List<CartItem> cartItemList) {
        this.cartItemList = cartItemList;
    }

    public void setDeliveryHour(String deliveryHour) {
        this.deliveryHour = deliveryHour;
    }

    public void setItemCount(float itemCount) {
        this.itemCount = itemCount;
    }

    public void setShoppingCartId(int shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    // Adds to the current total unless it is still zero
    public void setTotalPrice(double totalPrice) {
        // A total of 0 then calls with 5 and 3 give 5, then 8.
        if(this.totalPrice == 0.0d) {
            this.totalPrice = totalPrice;
        } else {
            this.totalPrice += totalPrice;
        }
    }

    public void setVendorAddress(String vendorAddress) {
        this.vendorAddress = vendorAddress;
    }

    public void setVendorLogo(String vendorLogo) {
        this.vendorLogo = vendorLogo;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setVendorType(String vendorType) {
        this.vendorType = vendorType;
    }

    public void setmRestaurantId(String mRestaurantId) {

        this.mRestaurantId = mRestaurantId;
    }
}
