/*
 * Holds one restaurant entry for the home screen: Gson fills it from JSON through the
 * @SerializedName keys, and ActiveAndroid stores it as a row of a SQLite table through the @Column
 * fields. The static query getNearByRestaurants reads rows back by their stored distance. Most
 * accessors pass field values straight through, but a few reshape them: cuisine text is rewritten
 * on read, distance is formatted to two decimals, and the integer flags vendorClosed and
 * isFavouriteInt are turned into booleans. Fields without @Column exist only in memory and come
 * back null or zero when a row is reloaded.
 */
package com.app.foodmandu.model;

import com.activeandroid.query.Select;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Each instance maps to one row of the HomeSubCategoryDTO table; implementing Cloneable is what
 * lets the clone override below succeed instead of throwing.
 */
@Table(name = "HomeSubCategoryDTO")
public class HomeSubCategoryDTO extends Model implements Serializable, Cloneable {
    @SerializedName("ClosingTime")
    @Column
    private String closingTime;

    @SerializedName("CuisineTags")
    @Column
    private String cuisine;

    @Column
    private String CuisineTypeLabel;

    @SerializedName("DeliveryCharge")
    @Column
    private DeliveryCharge deliveryCharge;

    @SerializedName("DeliveryDistanceStr")
    private String deliveryDistanceString;

    @Column
    private int DisplayOrder;

    @SerializedName("Distance")
    @Column
    private double distance;

    @SerializedName("DeliveryDuration")
    @Column
    private String estimatedTime;

    /**
     * Stored apart from isFavouriteInt; setFavourite and setIsFavouriteInt each change only their
     * own field, so the two flags can disagree.
     */
    @Column
    private boolean isFavourite;

    /**
     * JSON "IsFavorite" arrives here as a number, and getIsFavouriteInt treats only 1 as true.
     */
    @SerializedName("IsFavorite")
    @Column
    private int isFavouriteInt;

    @SerializedName("IsFeatured")
    @Column
    private boolean isFeatured;

    /**
     * Starts at 0 whenever nothing assigns it, which getVendorClosed reads as open.
     */
    @Column
    private int vendorClosed = 0; //used int (sqlite supports boolean via 1 and 0)

    /**
     * Boxed, so it stays null until setHomeCategoryId runs or a stored value is loaded; unboxing
     * the getter's result in that state throws NullPointerException.
     */
    @Column
    private Long homeCategoryId;

    @Column
    private String Image;

    @SerializedName("LocationLng")
    @Column
    private double locationLang;

    @SerializedName("LocationLat")
    @Column
    private double locationLat;

    @SerializedName("VendorCoverImageName")
    @Column
    private String Logo;

    @Column
    private double minOrderAmount;

    @SerializedName("Name")
    @Column
    private String Name;

    @SerializedName("OpeningHours")
    @Column
    private String openingHours;

    @SerializedName("OpeningTime")
    @Column
    private String openingTime;

    @SerializedName("Price")
    @Column
    private double Price;

    @SerializedName("PromoText")
    @Column
    private String promoText;

    @Column
    private String recurringDays;

    @Column
    private int recurringOrderAvailability;

    @Column
    private String recurringOrderMaxDate;

    @SerializedName("ShortName")
    @Column
    private String ShortName;

    @SerializedName("type")
    @Column
    private String Type;

    @Column
    private String vendorCloseLabel;

    @SerializedName("Id")
    @Column
    private int VendorId;

    @Column
    private String VendorKeyword;

    @SerializedName("Address1")
    @Column
    private String VendorLocation;

    @Column
    private String VendorName;

    @Column
    private String vendorNotice;

    @Column
    private String vendorNoticeColor;

    /**
     * dormeNix and dormeNixString come only from JSON and are never written to the table.
     */
    @SerializedName("DormeNix")
    private String dormeNix;

    @SerializedName("DormeNixStr")
    private String dormeNixString;

    /**
     * An ordinary stored int column, separate from the row id that ActiveAndroid's Model keeps for
     * itself.
     */
    @Column
    private int _Id;

    /**
     * Returns stored entries whose distance column is below 2. A count of 0 means no limit, and
     * any other count becomes the SQL LIMIT: with 8 matching rows, a count of 5 gives 5 rows and a
     * count of 0 gives all 8. Without an ORDER BY, which rows a limit keeps follows SQLite's scan
     * order.
     */
    public static List<HomeSubCategoryDTO> getNearByRestaurants(int count) {
        if (count == 0) {
            return new Select().from(HomeSubCategoryDTO.class).where("distance < ?", 2).execute();
        }

        return new Select().from(HomeSubCategoryDTO.class).where("distance < ?", 2).limit(count).execute();
    }

    /**
     * Object.clone copies every field, including those inherited from Model. deliveryCharge and
     * the strings are shared references, not duplicated. CloneNotSupportedException cannot arise
     * here because the class implements Cloneable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getClosingTime() {
        return closingTime;
    }

    /**
     * Rewrites the stored field on every read, turning each comma into " |": "Pizza,Burger"
     * becomes "Pizza |Burger", and "Pizza, Burger" becomes "Pizza | Burger". Later calls change
     * nothing because no commas remain, but saving after a read stores the rewritten text.
     */
    public String getCuisine() {
        if (cuisine != null) {
            cuisine = cuisine.replace(",", " |");
        }

        return cuisine;
    }

    public String getCuisineTypeLabel() {
        return CuisineTypeLabel;
    }

    public DeliveryCharge getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getDeliveryDistanceString() {
        return deliveryDistanceString;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public double getDistance() {
        return distance;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public boolean getFavourite() {
        return isFavourite;
    }

    public boolean getFeatured() {
        return isFeatured;
    }

    /**
     * Always two decimals, using DecimalFormat's default half-even rounding: 1.5 gives "1.50" and
     * 0.456 gives "0.46". The decimal mark follows the default locale.
     */
    public String getFormattedDistance() {
        DecimalFormat df = new DecimalFormat("0.00");

        return df.format(getDistance());
    }

    public Long getHomeCategoryId() {
        return homeCategoryId;
    }

    public String getImage() {
        return Image;
    }

    /**
     * Only exactly 1 counts as favourite; 0, 2 or -1 all give false.
     */
    public boolean getIsFavouriteInt() {
        return isFavouriteInt == 1;
    }

    public double getLocationLang() {
        return locationLang;
    }

    public double getLocationLat() {
        return locationLat;
    }

    public String getLogo() {
        return Logo;
    }

    public double getMinOrderAmount() {
        return minOrderAmount;
    }

    public String getName() {
        return Name;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public double getPrice() {
        return Price;
    }

    public String getPromoText() {
        return promoText;
    }

    public String getRecurringDays() {
        return recurringDays;
    }

    public String getRecurringOrderMaxDate() {
        return recurringOrderMaxDate;
    }

    public String getShortName() {
        return ShortName;
    }

    public String getType() {
        return Type;
    }

    public String getVendorCloseLabel() {
        return vendorCloseLabel;
    }

    /**
     * Same rule applied to vendorClosed: only 1 means closed, so any other number reads as open.
     */
    public boolean getVendorClosed() {
        return isVendorClosed() == 1;
    }

    public int getVendorId() {
        return VendorId;
    }

    public String getVendorKeyword() {
        return VendorKeyword;
    }

    public String getVendorLocation() {
        return VendorLocation;
    }

    public String getVendorNotice() {
        return vendorNotice;
    }

    public String getVendorNoticeColor() {
        return vendorNoticeColor;
    }

    public String getDormeNix() {
        return dormeNix;
    }

    public String getDormeNixString() {
        return dormeNixString;
    }

    public int get_Id() {
        return _Id;
    }

    /**
     * Returns the raw stored int rather than a boolean, so callers decide which values mean
     * available.
     */
    public int isRecurringOrderAvailability() {
        return recurringOrderAvailability;
    }

    /**
     * Raw stored value; getVendorClosed is the boolean view of it.
     */
    public int isVendorClosed() {
        return vendorClosed;
    }

    public void setClosingTime(String closingTime) {
        this.closingTime = closingTime;
    }

    public void setCuisine(String cuisine) {
        this.cuisine = cuisine;
    }

    public void setCuisineTypeLabel(String cuisineTypeLabel) {
        CuisineTypeLabel = cuisineTypeLabel;
    }

    public void setDeliveryCharge(DeliveryCharge deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setDeliveryDistanceString(String deliveryDistanceString) {
        this.deliveryDistanceString = deliveryDistanceString;
    }

    public void setDisplayOrder(int displayOrder) {
        DisplayOrder = displayOrder;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public void setFavourite(boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

    public void setFeatured(boolean featured) {
        isFeatured = featured;
    }

    public void setHomeCategoryId(Long homeCategoryId) {
        this.homeCategoryId = homeCategoryId;
    }

    public void setImage(String image) {
        Image = image;
    }

    /**
     * Writes 1 or 0 so getIsFavouriteInt reads back the same boolean; isFavourite is left
     * untouched.
     */
    public void setIsFavouriteInt(boolean isFavourite) {
        if (isFavourite) {
            this.isFavouriteInt = 1;
        } else {
            this.isFavouriteInt = 0;
        }
    }

    public void setLocationLang(double locationLang) {
        this.locationLang = locationLang;
    }

    public void setLocationLat(double locationLat) {
        this.locationLat = locationLat;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public void setMinOrderAmount(double minOrderAmount) {
        this.minOrderAmount = minOrderAmount;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setPromoText(String promoText) {
        this.promoText = promoText;
    }

    public void setRecurringDays(String recurringDays) {
        this.recurringDays = recurringDays;
    }

    public void setRecurringOrderAvailability(int recurringOrderAvailability) {
        this.recurringOrderAvailability = recurringOrderAvailability;
    }

    public void setRecurringOrderMaxDate(String recurringOrderMaxDate) {
        this.recurringOrderMaxDate = recurringOrderMaxDate;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setVendorCloseLabel(String vendorCloseLabel) {
        this.vendorCloseLabel = vendorCloseLabel;
    }

    /**
     * Accepts any int, but only 1 makes getVendorClosed report closed.
     */
    public void setVendorClosed(int vendorClosed) {
        this.vendorClosed = vendorClosed;
    }

    public void setVendorId(int vendorId) {
        VendorId = vendorId;
    }

    public void setVendorKeyword(String vendorKeyword) {
        VendorKeyword = vendorKeyword;
    }

    public void setVendorLocation(String vendorLocation) {
        VendorLocation = vendorLocation;
    }

    public void setVendorNotice(String vendorNotice) {
        this.vendorNotice = vendorNotice;
    }

    public void setVendorNoticeColor(String vendorNoticeColor) {
        this.vendorNoticeColor = vendorNoticeColor;
    }

    public void setDormeNix(String dormeNix) {
        this.dormeNix = dormeNix;
    }

    public void setDormeNixString(String dormeNixString) {
        this.dormeNixString = dormeNixString;
    }

    public void set_Id(int _Id) {
        this._Id = _Id;
    }
}
